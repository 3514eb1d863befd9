package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.data.room.entity.CallPlannedState;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

/**
 * Paging source limited to calls in the ACTIVE planned state, read from the local Room database.
 */
public final class GetActiveCallsFromDBUseCase implements IPaginatedDBDataLoader<CallEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetActiveCallsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The state filter is fixed here, so callers cannot ask for other planned states.
     */
    @Override
    public PagingSource<Integer, CallEntity> invoke() {
        return getDatabase().callDao().getState(CallPlannedState.ACTIVE).asPagingSourceFactory().invoke();
    }
}

package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CallEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

/**
 * Pages over all stored calls regardless of planned state. GetActiveCallsFromDBUseCase is the
 * ACTIVE-only variant.
 */
public final class GetCallsFromDBUseCase implements IPaginatedDBDataLoader<CallEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetCallsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * No filter is applied; the DAO's getAll decides order and content.
     */
    @Override
    public PagingSource<Integer, CallEntity> invoke() {
        return getDatabase().callDao().getAll().asPagingSourceFactory().invoke();
    }
}

package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.GuestEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

/**
 * Pages over all stored guests. Unlike the case loaders, it has no parameters to set.
 */
public final class GetCallGuestsFromDBUseCase implements IPaginatedDBDataLoader<GuestEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetCallGuestsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Every invocation returns the DAO's unfiltered getAll source.
     */
    @Override
    public PagingSource<Integer, GuestEntity> invoke() {
        return getDatabase().guestDao().getAll().asPagingSourceFactory().invoke();
    }
}

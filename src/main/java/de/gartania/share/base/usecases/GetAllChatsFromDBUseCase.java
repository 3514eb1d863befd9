package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.ChatGroupEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

/**
 * Pages over every chat group stored in the local database, with no filter.
 */
public final class GetAllChatsFromDBUseCase implements IPaginatedDBDataLoader<ChatGroupEntity>, KoinComponent {
    private final Lazy shareDatabase$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetAllChatsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Takes no parameters, so every invocation asks the DAO for the same full set.
     */
    @Override
    public PagingSource<Integer, ChatGroupEntity> invoke() {
        return getShareDatabase().chatDao().getAll().asPagingSourceFactory().invoke();
    }
}

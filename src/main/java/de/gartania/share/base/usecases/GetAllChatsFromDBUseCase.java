/*
 * Exposes every chat group row in the Room database as a Paging 3 source. Each invoke takes the
 * DAO's unfiltered query and creates a new PagingSource from its factory, since the Paging library
 * needs a new source after each invalidation. The ShareDatabase is resolved from Koin the first
 * time it is needed.
 */
package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.ChatGroupEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;

public final class GetAllChatsFromDBUseCase implements IPaginatedDBDataLoader<ChatGroupEntity>, KoinComponent {
    /**
     * Unsynchronized lazy lookup: the Koin call happens on the first getShareDatabase access, not
     * at construction.
     */
    private final Lazy shareDatabase$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DatabaseInjection(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public PagingSource<Integer, ChatGroupEntity> invoke() {
        // The factory returned by asPagingSourceFactory builds a separate PagingSource on each
        // invocation, so repeated calls never share a source.
        return getShareDatabase().chatDao().getAll().asPagingSourceFactory().invoke();
    }

    // Lazily resolves the ShareDatabase from Koin.
    private static final class DatabaseInjection extends Lambda implements Function0 {
        final Function0 parameters;
        final Qualifier qualifier;
        final KoinComponent component;

        public DatabaseInjection(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            Koin koin = this.component.getKoin();
            // No qualifier or parameters are given, so Koin supplies its default ShareDatabase
            // definition.
            return koin.get(Reflection.getOrCreateKotlinClass(ShareDatabase.class), this.qualifier, this.parameters);
        }
    }
}

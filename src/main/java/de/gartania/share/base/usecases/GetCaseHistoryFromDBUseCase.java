/*
 * Pages the history entries of one case out of the Room database. setCaseId stores the case id,
 * and each invoke reads it, asks the case history DAO for that case's query, and builds a new
 * PagingSource from the resulting factory. The ShareDatabase is resolved from Koin only when first
 * needed.
 */
package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CaseHistoryEntity;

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

public final class GetCaseHistoryFromDBUseCase implements IPaginatedDBDataLoader<CaseHistoryEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DatabaseInjection(this, null, null));
    /**
     * This starts at -1, and invoke passes it to the DAO unchanged, so call setCaseId first for
     * the query to target a real case.
     */
    private int caseId = -1;

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public PagingSource<Integer, CaseHistoryEntity> invoke() {
        // A new PagingSource is created on each call, using whatever caseId holds at that moment.
        return getDatabase().caseHistoryDao().getCaseHistoryWithByCaseId(this.caseId).asPagingSourceFactory().invoke();
    }

    public final void setCaseId(int caseId) {
        // This has no effect on sources already created; only later invoke calls see the new id.
        this.caseId = caseId;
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
            // Koin returns its default ShareDatabase binding, since no qualifier or parameters are
            // given.
            return koin.get(Reflection.getOrCreateKotlinClass(ShareDatabase.class), this.qualifier, this.parameters);
        }
    }
}

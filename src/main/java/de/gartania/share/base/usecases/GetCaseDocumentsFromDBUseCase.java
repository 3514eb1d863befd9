/*
 * Pages the documents of a case out of the Room database, either at the case's top level or inside
 * one parent folder. setParam stores both ids, and each invoke picks the DAO query from them and
 * builds a fresh PagingSource from its factory. The ShareDatabase is looked up in Koin lazily on
 * first use.
 */
package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CaseDocumentEntity;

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

public final class GetCaseDocumentsFromDBUseCase implements IPaginatedDBDataLoader<CaseDocumentEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DatabaseInjection(this, null, null));
    /**
     * This id is used only while parentId is -1.
     */
    private int caseId = -1;
    /**
     * -1 means no parent folder. Any other value switches invoke to the parent-id query and
     * ignores caseId.
     */
    private int parentId = -1;

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // Without a parent folder the top-level documents of the case are loaded.
    @Override
    public PagingSource<Integer, CaseDocumentEntity> invoke() {
        // For example, setParam(7, -1) queries by case 7, while setParam(7, 12) queries by parent
        // 12 and case 7 plays no part.
        return (this.parentId == -1 ? getDatabase().caseDocumentsDao().getCaseDocumentWithByCaseId(this.caseId) : getDatabase().caseDocumentsDao().getCaseDocumentByParentId(this.parentId)).asPagingSourceFactory().invoke();
    }

    /**
     * Call this before invoke: both ids start at -1, and the stored pair is read anew on each
     * invoke.
     */
    public final void setParam(int caseId, int parentId) {
        this.caseId = caseId;
        this.parentId = parentId;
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
            // With a null qualifier and null parameters, Koin returns the default ShareDatabase
            // definition.
            return koin.get(Reflection.getOrCreateKotlinClass(ShareDatabase.class), this.qualifier, this.parameters);
        }
    }
}

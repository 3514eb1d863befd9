package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CaseDocumentEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

public final class GetCaseDocumentsFromDBUseCase implements IPaginatedDBDataLoader<CaseDocumentEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetCaseDocumentsFromDBUseCase$$special$$inlined$inject$1(this, null, null));
    /**
     * Both ids hold -1 until setParam is called. A parentId of -1 selects the case's top level.
     */
    private int caseId = -1;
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
        // Once parentId is set, caseId is not used; only the parent folder selects the documents.
        return (this.parentId == -1 ? getDatabase().caseDocumentsDao().getCaseDocumentWithByCaseId(this.caseId) : getDatabase().caseDocumentsDao().getCaseDocumentByParentId(this.parentId)).asPagingSourceFactory().invoke();
    }

    /**
     * Pass parentId -1 to list the top level of caseId. Call this before invoke, which reads the
     * fields.
     */
    public final void setParam(int caseId, int parentId) {
        this.caseId = caseId;
        this.parentId = parentId;
    }
}

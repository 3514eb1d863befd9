package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CommentEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

public final class GetCaseCommentFromDBUseCase implements IPaginatedDBDataLoader<CommentEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetCaseCommentFromDBUseCase$$special$$inlined$inject$1(this, null, null));
    /**
     * Holds -1 until setParam is called.
     */
    private int caseId = -1;

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Returns the comments of the case set by setParam.
     */
    @Override
    public PagingSource<Integer, CommentEntity> invoke() {
        return getDatabase().commentDao().getByCaseId(this.caseId).asPagingSourceFactory().invoke();
    }

    /**
     * The default stays -1 if never called.
     */
    public final void setParam(int caseId) {
        this.caseId = caseId;
    }
}

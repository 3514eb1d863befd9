package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CaseHistoryEntity;

import androidx.paging.PagingSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

public final class GetCaseHistoryFromDBUseCase implements IPaginatedDBDataLoader<CaseHistoryEntity>, KoinComponent {
    private final Lazy database$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GetCaseHistoryFromDBUseCase$$special$$inlined$inject$1(this, null, null));
    /**
     * Holds -1 until setCaseId is called. invoke queries with whatever id is stored at that
     * moment.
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
     * The id is read when invoke runs, so setCaseId must come first to get the intended case.
     */
    @Override
    public PagingSource<Integer, CaseHistoryEntity> invoke() {
        return getDatabase().caseHistoryDao().getCaseHistoryWithByCaseId(this.caseId).asPagingSourceFactory().invoke();
    }

    public final void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}

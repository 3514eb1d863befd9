package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CaseHistoryEntity;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

public final class GetCaseHistoryFromDBUseCase implements IPaginatedDBDataLoader<CaseHistoryEntity>, c {
    private final i_2 database$delegate = k_2.a(n_2.NONE, new GetCaseHistoryFromDBUseCase$$special$$inlined$inject$1(this, null, null));
    /**
     * Holds -1 until setCaseId is called. invoke queries with whatever id is stored at that
     * moment.
     */
    private int caseId = -1;

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * The id is read when invoke runs, so setCaseId must come first to get the intended case.
     */
    @Override
    public p0<Integer, CaseHistoryEntity> invoke() {
        return getDatabase().caseHistoryDao().getCaseHistoryWithByCaseId(this.caseId);
    }

    public final void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}

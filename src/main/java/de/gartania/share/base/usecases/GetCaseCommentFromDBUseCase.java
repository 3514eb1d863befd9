package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CommentEntity;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

public final class GetCaseCommentFromDBUseCase implements IPaginatedDBDataLoader<CommentEntity>, c {
    private final i_2 database$delegate = k_2.a(n_2.NONE, new GetCaseCommentFromDBUseCase$$special$$inlined$inject$1(this, null, null));
    /**
     * Holds -1 until setParam is called.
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
     * Returns the DAO's getAll source of comments.
     */
    @Override
    public p0<Integer, CommentEntity> invoke() {
        return getDatabase().commentDao().getAll();
    }

    /**
     * Only stores the id for this instance; the default stays -1 if never called.
     */
    public final void setParam(int caseId) {
        this.caseId = caseId;
    }
}

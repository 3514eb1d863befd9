package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CallEntity;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

/**
 * Pages over all stored calls regardless of planned state. GetActiveCallsFromDBUseCase is the
 * ACTIVE-only variant.
 */
public final class GetCallsFromDBUseCase implements IPaginatedDBDataLoader<CallEntity>, c {
    private final i_2 database$delegate = k_2.a(n_2.NONE, new GetCallsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * No filter is applied; the DAO's getAll decides order and content.
     */
    @Override
    public p0<Integer, CallEntity> invoke() {
        return getDatabase().callDao().getAll();
    }
}

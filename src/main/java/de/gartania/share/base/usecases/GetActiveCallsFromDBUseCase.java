package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.data.room.entity.CallPlannedState;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

/**
 * Paging source limited to calls in the ACTIVE planned state, read from the local Room database.
 */
public final class GetActiveCallsFromDBUseCase implements IPaginatedDBDataLoader<CallEntity>, c {
    private final i_2 database$delegate = k_2.a(n_2.NONE, new GetActiveCallsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * The state filter is fixed here, so callers cannot ask for other planned states.
     */
    @Override
    public p0<Integer, CallEntity> invoke() {
        return getDatabase().callDao().getState(CallPlannedState.ACTIVE);
    }
}

package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.GuestEntity;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

/**
 * Pages over all stored guests. Unlike the case loaders, it has no parameters to set.
 */
public final class GetCallGuestsFromDBUseCase implements IPaginatedDBDataLoader<GuestEntity>, c {
    private final i_2 database$delegate = k_2.a(n_2.NONE, new GetCallGuestsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getDatabase() {
        return (ShareDatabase) this.database$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * Every invocation returns the DAO's unfiltered getAll source.
     */
    @Override
    public p0<Integer, GuestEntity> invoke() {
        return getDatabase().guestDao().getAll();
    }
}

package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.ChatGroupEntity;

import e.o.p0;

import j.i_2;
import j.k_2;
import j.n_2;

import m.c.c.c;

/**
 * Pages over every chat group stored in the local database, with no filter.
 */
public final class GetAllChatsFromDBUseCase implements IPaginatedDBDataLoader<ChatGroupEntity>, c {
    private final i_2 shareDatabase$delegate = k_2.a(n_2.NONE, new GetAllChatsFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * Takes no parameters, so every invocation asks the DAO for the same full set.
     */
    @Override
    public p0<Integer, ChatGroupEntity> invoke() {
        return getShareDatabase().chatDao().getAll();
    }
}

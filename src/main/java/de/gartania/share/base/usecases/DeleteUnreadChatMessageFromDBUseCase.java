package de.gartania.share.base.usecases;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity;

import j.i_2;
import j.j0;
import j.k_2;
import j.n_2;
import j.r0.d.m_2;

import m.c.c.c;

public final class DeleteUnreadChatMessageFromDBUseCase implements c {
    private final i_2 shareDatabase$delegate = k_2.a(n_2.NONE, new DeleteUnreadChatMessageFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    /**
     * Deletes by id. Any exception from the DAO comes back as Either.Error rather than being
     * thrown, so callers must inspect the result.
     */
    public final Either<j0> invoke(int id) {
        Either error;
        try {
            getShareDatabase().unreadChatMessageDao().delete(id);
            error = new Either.Success<>(j0.a);
        } catch (Exception e) {
            error = new Either.Error(e);
        }
        return error;
    }

    /**
     * Same contract as the id variant, but matches the whole entity. Exceptions are returned as
     * Either.Error instead of propagating.
     */
    public final Either<j0> invoke(UnreadChatMessageEntity unreadChatMessageEntity) {
        m_2.g(unreadChatMessageEntity, "unreadChatMessageEntity");
        try {
            getShareDatabase().unreadChatMessageDao().delete(unreadChatMessageEntity);
            return new Either.Success<>(j0.a);
        } catch (Exception e) {
            return new Either.Error(e);
        }
    }
}

package de.gartania.share.base.usecases;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;

public final class DeleteUnreadChatMessageFromDBUseCase implements KoinComponent {
    private final Lazy shareDatabase$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeleteUnreadChatMessageFromDBUseCase$$special$$inlined$inject$1(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Deletes by id. Any exception from the DAO comes back as Either.Error rather than being
     * thrown, so callers must inspect the result.
     */
    public final Either<Unit> invoke(int id) {
        Either error;
        try {
            getShareDatabase().unreadChatMessageDao().delete(id);
            error = new Either.Success<>(Unit.INSTANCE);
        } catch (Exception e) {
            error = new Either.Error(e);
        }
        return error;
    }

    /**
     * Same contract as the id variant, but matches the whole entity. Exceptions are returned as
     * Either.Error instead of propagating.
     */
    public final Either<Unit> invoke(UnreadChatMessageEntity unreadChatMessageEntity) {
        Intrinsics.checkNotNullParameter(unreadChatMessageEntity, "unreadChatMessageEntity");
        try {
            getShareDatabase().unreadChatMessageDao().delete(unreadChatMessageEntity);
            return new Either.Success<>(Unit.INSTANCE);
        } catch (Exception e) {
            return new Either.Error(e);
        }
    }
}

/*
 * Deletes unread chat message rows from the Room database, either by id or by entity, and reports
 * the outcome as an Either instead of throwing. The ShareDatabase is fetched from Koin on first
 * use through a lazy delegate, so creating the use case does no lookup. Both overloads catch any
 * Exception from the lookup or the DAO and wrap it in Either.Error. On success they return
 * Either.Success carrying Unit.
 */
package de.gartania.share.base.usecases;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;

public final class DeleteUnreadChatMessageFromDBUseCase implements KoinComponent {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization. If two threads access this delegate for the
     * first time at once, the Koin lookup can run more than once.
     */
    private final Lazy shareDatabase$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DatabaseInjection(this, null, null));

    public final ShareDatabase getShareDatabase() {
        return (ShareDatabase) this.shareDatabase$delegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Any Exception from resolving the database or from the DAO becomes Either.Error, so callers
     * must inspect the result rather than catch.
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
     * The null check runs before the try block, so a null entity throws instead of becoming
     * Either.Error.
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

    // Lazily resolves the ShareDatabase from Koin.
    private static final class DatabaseInjection extends Lambda implements Function0 {
        final Function0 parameters;
        final Qualifier qualifier;
        final KoinComponent component;

        public DatabaseInjection(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            // super(0) declares the arity of a zero-argument function, matching Function0.
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            Koin koin = this.component.getKoin();
            // With the null qualifier and null parameters passed at construction, Koin returns its
            // default ShareDatabase definition.
            return koin.get(Reflection.getOrCreateKotlinClass(ShareDatabase.class), this.qualifier, this.parameters);
        }
    }
}

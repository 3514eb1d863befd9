package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.core.SessionManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$7 extends Lambda<SessionManager>
        implements Function2<Scope, DefinitionParameters, SessionManager> {
    public static final KoinModule$Companion$singleInstanceModule$1$7 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$7();

    KoinModule$Companion$singleInstanceModule$1$7() {
        super(2);
    }

    @Override
    public final SessionManager invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideSessionManager();
    }
}

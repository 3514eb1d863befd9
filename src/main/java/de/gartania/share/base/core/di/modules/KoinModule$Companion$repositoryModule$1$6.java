package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.AuthenticationRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$6 extends Lambda<AuthenticationRepository> implements Function2<Scope, DefinitionParameters, AuthenticationRepository> {
    public static final KoinModule$Companion$repositoryModule$1$6 INSTANCE = new KoinModule$Companion$repositoryModule$1$6();

    KoinModule$Companion$repositoryModule$1$6() {
        super(2);
    }

    @Override
    public final AuthenticationRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AuthenticationRepository();
    }
}

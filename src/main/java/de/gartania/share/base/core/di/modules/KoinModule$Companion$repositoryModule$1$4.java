package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$4 extends Lambda<UserRepository> implements Function2<Scope, DefinitionParameters, UserRepository> {
    public static final KoinModule$Companion$repositoryModule$1$4 INSTANCE = new KoinModule$Companion$repositoryModule$1$4();

    KoinModule$Companion$repositoryModule$1$4() {
        super(2);
    }

    @Override
    public final UserRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new UserRepository();
    }
}

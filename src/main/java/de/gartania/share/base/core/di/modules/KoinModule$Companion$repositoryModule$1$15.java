package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.CallRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$15 extends Lambda<CallRepository> implements Function2<Scope, DefinitionParameters, CallRepository> {
    public static final KoinModule$Companion$repositoryModule$1$15 INSTANCE = new KoinModule$Companion$repositoryModule$1$15();

    KoinModule$Companion$repositoryModule$1$15()
    {
        super(2);
    }

    @Override
    public final CallRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CallRepository();
    }
}

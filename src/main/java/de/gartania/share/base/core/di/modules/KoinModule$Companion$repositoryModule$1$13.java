package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.RequestNewPasswordRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$13 extends Lambda<RequestNewPasswordRepository> implements Function2<Scope, DefinitionParameters, RequestNewPasswordRepository> {
    public static final KoinModule$Companion$repositoryModule$1$13 INSTANCE = new KoinModule$Companion$repositoryModule$1$13();

    KoinModule$Companion$repositoryModule$1$13()
    {
        super(2);
    }

    @Override
    public final RequestNewPasswordRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RequestNewPasswordRepository();
    }
}

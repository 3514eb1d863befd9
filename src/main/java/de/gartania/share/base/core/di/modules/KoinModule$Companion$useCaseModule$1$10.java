package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.usecases.auth.CacheUsernameUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$useCaseModule$1$10 extends Lambda<CacheUsernameUseCase>
        implements Function2<Scope, DefinitionParameters, CacheUsernameUseCase> {
    public static final KoinModule$Companion$useCaseModule$1$10 INSTANCE = new KoinModule$Companion$useCaseModule$1$10();

    KoinModule$Companion$useCaseModule$1$10() {
        super(2);
    }

    @Override
    public final CacheUsernameUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CacheUsernameUseCase();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.service.LicenseService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$10 extends Lambda<LicenseService> implements Function2<Scope, DefinitionParameters, LicenseService> {
    public static final KoinModule$Companion$repositoryModule$1$10 INSTANCE = new KoinModule$Companion$repositoryModule$1$10();

    KoinModule$Companion$repositoryModule$1$10()
    {
        super(2);
    }

    @Override
    public final LicenseService invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LicenseService();
    }
}

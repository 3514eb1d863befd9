package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.LicenseRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$11 extends Lambda<LicenseRepository> implements Function2<Scope, DefinitionParameters, LicenseRepository> {
    public static final KoinModule$Companion$repositoryModule$1$11 INSTANCE = new KoinModule$Companion$repositoryModule$1$11();

    KoinModule$Companion$repositoryModule$1$11()
    {
        super(2);
    }

    @Override
    public final LicenseRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LicenseRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.VersionRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$12 extends Lambda<VersionRepository> implements Function2<Scope, DefinitionParameters, VersionRepository> {
    public static final KoinModule$Companion$repositoryModule$1$12 INSTANCE = new KoinModule$Companion$repositoryModule$1$12();

    KoinModule$Companion$repositoryModule$1$12()
    {
        super(2);
    }

    @Override
    public final VersionRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new VersionRepository();
    }
}

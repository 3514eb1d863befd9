package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.ConfigRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$20 extends Lambda<ConfigRepository> implements Function2<Scope, DefinitionParameters, ConfigRepository> {
    public static final KoinModule$Companion$repositoryModule$1$20 INSTANCE = new KoinModule$Companion$repositoryModule$1$20();

    KoinModule$Companion$repositoryModule$1$20()
    {
        super(2);
    }

    @Override
    public final ConfigRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConfigRepository();
    }
}

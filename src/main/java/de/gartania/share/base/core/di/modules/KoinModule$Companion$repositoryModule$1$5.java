package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.SettingsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$5 extends Lambda<SettingsRepository> implements Function2<Scope, DefinitionParameters, SettingsRepository> {
    public static final KoinModule$Companion$repositoryModule$1$5 INSTANCE = new KoinModule$Companion$repositoryModule$1$5();

    KoinModule$Companion$repositoryModule$1$5() {
        super(2);
    }

    @Override
    public final SettingsRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.ComponentRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$21 extends Lambda<ComponentRepository> implements Function2<Scope, DefinitionParameters, ComponentRepository> {
    public static final KoinModule$Companion$repositoryModule$1$21 INSTANCE = new KoinModule$Companion$repositoryModule$1$21();

    KoinModule$Companion$repositoryModule$1$21()
    {
        super(2);
    }

    @Override
    public final ComponentRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ComponentRepository();
    }
}

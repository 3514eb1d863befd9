package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.viewmodel.WebSocketViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$1 extends Lambda<WebSocketViewModel> implements Function2<Scope, DefinitionParameters, WebSocketViewModel> {
    public static final KoinModule$Companion$repositoryModule$1$1 INSTANCE = new KoinModule$Companion$repositoryModule$1$1();

    KoinModule$Companion$repositoryModule$1$1()
    {
        super(2);
    }

    @Override
    public final WebSocketViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WebSocketViewModel();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$23 extends Lambda<ActiveCallsManagerViewModel> implements Function2<Scope, DefinitionParameters, ActiveCallsManagerViewModel> {
    public static final KoinModule$Companion$repositoryModule$1$23 INSTANCE = new KoinModule$Companion$repositoryModule$1$23();

    KoinModule$Companion$repositoryModule$1$23() {
        super(2);
    }

    @Override
    public final ActiveCallsManagerViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ActiveCallsManagerViewModel();
    }
}

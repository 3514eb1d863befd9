package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.WorkflowRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$7 extends Lambda<WorkflowRepository> implements Function2<Scope, DefinitionParameters, WorkflowRepository> {
    public static final KoinModule$Companion$repositoryModule$1$7 INSTANCE = new KoinModule$Companion$repositoryModule$1$7();

    KoinModule$Companion$repositoryModule$1$7() {
        super(2);
    }

    @Override
    public final WorkflowRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WorkflowRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.SubcomponentRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$22 extends Lambda<SubcomponentRepository> implements Function2<Scope, DefinitionParameters, SubcomponentRepository> {
    public static final KoinModule$Companion$repositoryModule$1$22 INSTANCE = new KoinModule$Companion$repositoryModule$1$22();

    KoinModule$Companion$repositoryModule$1$22() {
        super(2);
    }

    @Override
    public final SubcomponentRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SubcomponentRepository();
    }
}

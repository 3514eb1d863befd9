package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.CaseTypeRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$19 extends Lambda<CaseTypeRepository> implements Function2<Scope, DefinitionParameters, CaseTypeRepository> {
    public static final KoinModule$Companion$repositoryModule$1$19 INSTANCE = new KoinModule$Companion$repositoryModule$1$19();

    KoinModule$Companion$repositoryModule$1$19()
    {
        super(2);
    }

    @Override
    public final CaseTypeRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CaseTypeRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.CaseRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$14 extends Lambda<CaseRepository> implements Function2<Scope, DefinitionParameters, CaseRepository> {
    public static final KoinModule$Companion$repositoryModule$1$14 INSTANCE = new KoinModule$Companion$repositoryModule$1$14();

    KoinModule$Companion$repositoryModule$1$14()
    {
        super(2);
    }

    @Override
    public final CaseRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CaseRepository();
    }
}

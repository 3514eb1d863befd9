package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.TeamRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$17 extends Lambda<TeamRepository> implements Function2<Scope, DefinitionParameters, TeamRepository> {
    public static final KoinModule$Companion$repositoryModule$1$17 INSTANCE = new KoinModule$Companion$repositoryModule$1$17();

    KoinModule$Companion$repositoryModule$1$17()
    {
        super(2);
    }

    @Override
    public final TeamRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TeamRepository();
    }
}

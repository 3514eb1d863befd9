package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.fileManagement.FileRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$18 extends Lambda<FileRepository> implements Function2<Scope, DefinitionParameters, FileRepository> {
    public static final KoinModule$Companion$repositoryModule$1$18 INSTANCE = new KoinModule$Companion$repositoryModule$1$18();

    KoinModule$Companion$repositoryModule$1$18()
    {
        super(2);
    }

    @Override
    public final FileRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FileRepository();
    }
}

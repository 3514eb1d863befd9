package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.DocumentsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$9 extends Lambda<DocumentsRepository> implements Function2<Scope, DefinitionParameters, DocumentsRepository> {
    public static final KoinModule$Companion$repositoryModule$1$9 INSTANCE = new KoinModule$Companion$repositoryModule$1$9();

    KoinModule$Companion$repositoryModule$1$9() {
        super(2);
    }

    @Override
    public final DocumentsRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DocumentsRepository();
    }
}

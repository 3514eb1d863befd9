package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.fileManagement.usecases.UploadCaseDocumentUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$useCaseModule$1$1 extends Lambda<UploadCaseDocumentUseCase>
        implements Function2<Scope, DefinitionParameters, UploadCaseDocumentUseCase> {
    public static final KoinModule$Companion$useCaseModule$1$1 INSTANCE = new KoinModule$Companion$useCaseModule$1$1();

    KoinModule$Companion$useCaseModule$1$1() {
        super(2);
    }

    @Override
    public final UploadCaseDocumentUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new UploadCaseDocumentUseCase();
    }
}

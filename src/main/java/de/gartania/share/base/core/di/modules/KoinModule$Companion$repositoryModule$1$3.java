package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.ProductRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$3 extends Lambda<ProductRepository> implements Function2<Scope, DefinitionParameters, ProductRepository> {
    public static final KoinModule$Companion$repositoryModule$1$3 INSTANCE = new KoinModule$Companion$repositoryModule$1$3();

    KoinModule$Companion$repositoryModule$1$3() {
        super(2);
    }

    @Override
    public final ProductRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProductRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.core.HostSelectionInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$9 extends Lambda<HostSelectionInterceptor>
        implements Function2<Scope, DefinitionParameters, HostSelectionInterceptor> {
    public static final KoinModule$Companion$singleInstanceModule$1$9 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$9();

    KoinModule$Companion$singleInstanceModule$1$9() {
        super(2);
    }

    @Override
    public final HostSelectionInterceptor invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideHostSelectionInterceptor((HttpUrl) scope.get(Reflection.getOrCreateKotlinClass(HttpUrl.class),
                null, null));
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.core.AuthInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$10 extends Lambda<AuthInterceptor> implements Function2<Scope, DefinitionParameters, AuthInterceptor>
{
    public static final KoinModule$Companion$singleInstanceModule$1$10 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$10();
    
    KoinModule$Companion$singleInstanceModule$1$10() {
        super(2);
    }
    
    @Override
    public final AuthInterceptor invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideAuthInterceptor();
    }
}

package de.gartania.share.base.core.di.modules;

import android.app.Application;

import de.gartania.share.base.core.AuthInterceptor;
import de.gartania.share.base.core.HostSelectionInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$5 extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public static final KoinModule$Companion$singleInstanceModule$1$5 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$5();

    KoinModule$Companion$singleInstanceModule$1$5() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideOkHttpClient((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class),
                null, null), (HostSelectionInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HostSelectionInterceptor.class), null, null),
                (AuthInterceptor) scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null));
    }
}

package de.gartania.share.base.core.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$3 extends Lambda<HttpUrl> implements Function2<Scope, DefinitionParameters, HttpUrl>
{
    public static final KoinModule$Companion$singleInstanceModule$1$3 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$3();
    
    KoinModule$Companion$singleInstanceModule$1$3() {
        super(2);
    }
    
    @Override
    public final HttpUrl invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideBaseUrl((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}

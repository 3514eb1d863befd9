package de.gartania.share.base.core.di.modules;

import android.app.Application;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$11 extends Lambda<Picasso> implements Function2<Scope, DefinitionParameters, Picasso>
{
    public static final KoinModule$Companion$singleInstanceModule$1$11 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$11();
    
    KoinModule$Companion$singleInstanceModule$1$11() {
        super(2);
    }
    
    @Override
    public final Picasso invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.providePicasso((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
    }
}

package de.gartania.share.base.core.di.modules;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import retrofit2.Retrofit;

final class KoinModule$Companion$repositoryModule$1$2 extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final KoinModule$Companion$repositoryModule$1$2 INSTANCE = new KoinModule$Companion$repositoryModule$1$2();

    KoinModule$Companion$repositoryModule$1$2()
    {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideRetrofit((HttpUrl) $receiver.get(Reflection.getOrCreateKotlinClass(HttpUrl.class), null, null), (OkHttpClient) $receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), (Moshi) $receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
    }
}

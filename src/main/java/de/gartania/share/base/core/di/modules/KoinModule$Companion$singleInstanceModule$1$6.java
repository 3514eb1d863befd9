package de.gartania.share.base.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$6 extends Lambda<SharedPreferences>
        implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final KoinModule$Companion$singleInstanceModule$1$6 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$6();

    KoinModule$Companion$singleInstanceModule$1$6() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideSharedPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                null, null));
    }
}

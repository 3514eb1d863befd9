package de.gartania.share.base.core.di.modules;

import android.content.Context;

import de.gartania.share.base.data.room.ShareDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$4 extends Lambda<ShareDatabase>
        implements Function2<Scope, DefinitionParameters, ShareDatabase> {
    public static final KoinModule$Companion$singleInstanceModule$1$4 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$4();

    KoinModule$Companion$singleInstanceModule$1$4() {
        super(2);
    }

    @Override
    public final ShareDatabase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.provideRoomDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}

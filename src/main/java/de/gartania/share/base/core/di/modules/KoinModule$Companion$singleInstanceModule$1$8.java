package de.gartania.share.base.core.di.modules;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

final class KoinModule$Companion$singleInstanceModule$1$8 extends Lambda<PeerConnectionFactory>
        implements Function2<Scope, DefinitionParameters, PeerConnectionFactory> {
    public static final KoinModule$Companion$singleInstanceModule$1$8 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$8();

    KoinModule$Companion$singleInstanceModule$1$8() {
        super(2);
    }

    @Override
    public final PeerConnectionFactory invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return KoinModule.Companion.providePeerConnectionFactory((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class),
                null, null), (EglBase) scope.get(Reflection.getOrCreateKotlinClass(EglBase.class), null, null));
    }
}

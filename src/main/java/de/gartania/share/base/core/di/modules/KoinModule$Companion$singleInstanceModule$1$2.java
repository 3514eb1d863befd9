package de.gartania.share.base.core.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import org.webrtc.EglBase;

final class KoinModule$Companion$singleInstanceModule$1$2 extends Lambda<EglBase> implements Function2<Scope, DefinitionParameters, EglBase>
{
    public static final KoinModule$Companion$singleInstanceModule$1$2 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$2();
    
    KoinModule$Companion$singleInstanceModule$1$2() {
        super(2);
    }
    
    @Override
    public final EglBase invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return EglBase.create();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.viewmodel.PushNotificationViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$13 extends Lambda<PushNotificationViewModel> implements Function2<Scope, DefinitionParameters, PushNotificationViewModel>
{
    public static final KoinModule$Companion$singleInstanceModule$1$13 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$13();
    
    KoinModule$Companion$singleInstanceModule$1$13() {
        super(2);
    }
    
    @Override
    public final PushNotificationViewModel invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PushNotificationViewModel();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.viewmodel.AuthViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$12 extends Lambda<AuthViewModel> implements Function2<Scope, DefinitionParameters, AuthViewModel>
{
    public static final KoinModule$Companion$singleInstanceModule$1$12 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$12();
    
    KoinModule$Companion$singleInstanceModule$1$12() {
        super(2);
    }
    
    @Override
    public final AuthViewModel invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AuthViewModel();
    }
}

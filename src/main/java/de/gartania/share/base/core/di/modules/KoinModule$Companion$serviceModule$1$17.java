/*
 * Koin definition for ComponentService: takes Retrofit from the given Scope and returns the
 * implementation of the interface that Retrofit builds.
 */
package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.service.ComponentService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

final class KoinModule$Companion$serviceModule$1$17 extends Lambda<ComponentService> implements Function2<Scope, DefinitionParameters, ComponentService> {
    /**
     * No state is kept, so the single INSTANCE serves every caller.
     */
    public static final KoinModule$Companion$serviceModule$1$17 INSTANCE = new KoinModule$Companion$serviceModule$1$17();

    KoinModule$Companion$serviceModule$1$17() {
        super(2);
    }

    @Override
    public final ComponentService invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup has no qualifier and no parameters, so the unqualified Retrofit is resolved
        // and Koin throws if none exists; the passed parameters are only null-checked.
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        return retrofit.create(ComponentService.class);
    }
}

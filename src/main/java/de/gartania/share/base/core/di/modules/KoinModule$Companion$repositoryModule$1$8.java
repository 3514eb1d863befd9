package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.NotificationsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$8 extends Lambda<NotificationsRepository> implements Function2<Scope, DefinitionParameters, NotificationsRepository> {
    public static final KoinModule$Companion$repositoryModule$1$8 INSTANCE = new KoinModule$Companion$repositoryModule$1$8();

    KoinModule$Companion$repositoryModule$1$8() {
        super(2);
    }

    @Override
    public final NotificationsRepository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NotificationsRepository();
    }
}

package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.ChatRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$repositoryModule$1$16 extends Lambda<ChatRepository> implements Function2<Scope, DefinitionParameters, ChatRepository> {
    public static final KoinModule$Companion$repositoryModule$1$16 INSTANCE = new KoinModule$Companion$repositoryModule$1$16();

    KoinModule$Companion$repositoryModule$1$16()
    {
        super(2);
    }

    @Override
    public final ChatRepository invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ChatRepository();
    }
}

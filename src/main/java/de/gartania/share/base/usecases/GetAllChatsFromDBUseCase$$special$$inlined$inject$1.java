package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.Koin;

// Lazily resolves the ShareDatabase from Koin.
public final class GetAllChatsFromDBUseCase$$special$$inlined$inject$1 extends Lambda implements Function0 {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final KoinComponent $this_inject;

    /**
     * The owning use case passes itself as the component, with a null qualifier and null
     * parameters.
     */
    public GetAllChatsFromDBUseCase$$special$$inlined$inject$1(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    /**
     * The lookup key is the ShareDatabase class together with the stored qualifier and parameters.
     */
    @Override
    public final Object invoke() {
        Koin koin = this.$this_inject.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(ShareDatabase.class), this.$qualifier, this.$parameters);
    }
}

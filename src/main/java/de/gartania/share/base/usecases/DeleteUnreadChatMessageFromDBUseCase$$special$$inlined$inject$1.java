package de.gartania.share.base.usecases;

import de.gartania.share.base.data.room.ShareDatabase;

import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.n_2;

import m.c.c.c;

// Lazily resolves the ShareDatabase from Koin.
public final class DeleteUnreadChatMessageFromDBUseCase$$special$$inlined$inject$1 extends n_2 implements a {
    final a $parameters;
    final m.c.c.k.a $qualifier;
    final c $this_inject;

    /**
     * The owning use case passes itself as the component, with a null qualifier and null
     * parameters.
     */
    public DeleteUnreadChatMessageFromDBUseCase$$special$$inlined$inject$1(c component, m.c.c.k.a qualifier, a parameters) {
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
        m.c.c.a koin = this.$this_inject.getKoin();
        return koin.h().j().g(d0.b(ShareDatabase.class), this.$qualifier, this.$parameters);
    }
}

package de.gartania.share.base.viewmodel;

import com.squareup.picasso.t;

import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.n_2;

import m.c.c.c;

// Resolves the Picasso instance from Koin when the lazy delegate is first read
public final class PicassoInitializer extends n_2 implements a {
    /**
     * The Koin instance is fetched from component on every invoke; it is not captured at
     * construction.
     */
    final c component;
    final a parameters;
    final m.c.c.k.a qualifier;

    public PicassoInitializer(c component, m.c.c.k.a qualifier, a parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The lookup uses the Picasso class t. The qualifier and parameters are passed on as given
        // and may be null.
        return this.component.getKoin().h().j().g(d0.b(t.class), this.qualifier, this.parameters);
    }
}

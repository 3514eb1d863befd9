package de.gartania.share.base.viewmodel;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;

// Resolves the Picasso instance from Koin when the lazy delegate is first read
public final class PicassoInitializer extends Lambda implements Function0 {
    /**
     * The Koin instance is fetched from component on every invoke; it is not captured at
     * construction.
     */
    final KoinComponent component;
    final Function0 parameters;
    final Qualifier qualifier;

    public PicassoInitializer(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The lookup uses the Picasso class. The qualifier and parameters are passed on as given
        // and may be null.
        return this.component.getKoin().get(Reflection.getOrCreateKotlinClass(Picasso.class), this.qualifier, this.parameters);
    }
}

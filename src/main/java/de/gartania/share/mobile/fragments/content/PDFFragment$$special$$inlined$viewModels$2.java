package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.s0;
import androidx.lifecycle.t0;

import j.r0.c.a;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Asks the owner for its store on each invoke. The owner must be a t0, or the cast throws
 * ClassCastException.
 */
public final class PDFFragment$$special$$inlined$viewModels$2
        extends n_2<s0> implements a<s0> {
    final /* synthetic */ a $ownerProducer;

    public PDFFragment$$special$$inlined$viewModels$2(a ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final s0 invoke() {
        s0 viewModelStore = ((t0) this.$ownerProducer.invoke()).getViewModelStore();
        m_2.f(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

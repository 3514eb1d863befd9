package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.r0;

import de.gartania.share.base.core.extensions.ActivityExtKt;

import j.r0.c.a;
import j.r0.d.n_2;

/**
 * Holds no state, so a single INSTANCE is shared. Every invoke asks ActivityExtKt for the factory.
 */
final class PDFFragment$workflowViewModel$2 extends n_2<r0.b> implements a<r0.b> {
    public static final PDFFragment$workflowViewModel$2 INSTANCE = new PDFFragment$workflowViewModel$2();

    PDFFragment$workflowViewModel$2() {
        super(0);
    }

    @Override
    public final r0.b invoke() {
        return ActivityExtKt.getViewModelFactory();
    }
}

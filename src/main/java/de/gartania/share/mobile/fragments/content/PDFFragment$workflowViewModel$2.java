package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.ViewModelProvider;

import de.gartania.share.base.core.extensions.ActivityExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so a single INSTANCE is shared. Every invoke asks ActivityExtKt for the factory.
 */
final class PDFFragment$workflowViewModel$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final PDFFragment$workflowViewModel$2 INSTANCE = new PDFFragment$workflowViewModel$2();

    PDFFragment$workflowViewModel$2() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ActivityExtKt.getViewModelFactory();
    }
}

package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment itself, which makes it the store owner for WorkflowViewModel.
 */
public final class PDFFragment$$special$$inlined$viewModels$1
        extends Lambda<Fragment> implements Function0<Fragment> {
    final /* synthetic */ Fragment $this_viewModels;

    public PDFFragment$$special$$inlined$viewModels$1(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}

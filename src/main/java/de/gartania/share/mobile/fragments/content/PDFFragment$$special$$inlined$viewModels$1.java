package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;

import j.r0.c.a;
import j.r0.d.n_2;

/**
 * Returns the fragment itself, which makes it the store owner for WorkflowViewModel.
 */
public final class PDFFragment$$special$$inlined$viewModels$1
        extends n_2<Fragment> implements a<Fragment> {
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

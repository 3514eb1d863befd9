package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;
import androidx.lifecycle.o0;

import de.gartania.share.base.viewmodel.PDFViewModel;

import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Gives PDFViewModel an owner other than this fragment or the activity, so other fragments passing
 * the same owner can reach it.
 */
public final class PDFFragment$$special$$inlined$mainContentViewModelProvider$1
        extends n_2<o0> implements a<o0> {
    final /* synthetic */ Fragment $this_viewModel;

    public PDFFragment$$special$$inlined$mainContentViewModelProvider$1(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final o0 invoke() {
        Fragment injectFromOwnerViewModel = this.$this_viewModel;
        m.c.c.a scope = m.c.a.a.a.a.a(injectFromOwnerViewModel);
        e_2 activity = injectFromOwnerViewModel.requireActivity();
        m_2.f(activity, "requireActivity()");
        // The view model is scoped to the primary fragment of the navigation host
        Fragment navigationFragment = activity.getSupportFragmentManager().h0(de.gartania.share.mobile.R.id.navigation_fragment);
        // Expects the activity to hold a fragment under navigation_fragment when this runs.
        m_2.e(navigationFragment);
        m_2.f(navigationFragment, "requireActivity().suppor…tion_fragment\n        )!!");
        androidx.fragment.app.m_2 childFragmentManager = navigationFragment.getChildFragmentManager();
        m_2.f(childFragmentManager, "requireActivity().suppor… )!!.childFragmentManager");
        // The owner is whichever child is primary at the moment of this call. A call after
        // navigation can therefore pick a different owner.
        Fragment primaryNavigationFragment = childFragmentManager.y0();
        m_2.e(primaryNavigationFragment);
        m_2.f(primaryNavigationFragment, "requireActivity().suppor…imaryNavigationFragment!!");
        return m.c.a.c.e.a.a(scope, primaryNavigationFragment, d0.b(PDFViewModel.class), null, null);

    }
}

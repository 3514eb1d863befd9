package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;
import androidx.lifecycle.o0;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;

import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Gives the host activity as the store owner of MenuViewModelLeft, the same owner LoadingFragment
 * uses.
 */
public final class PDFFragment$$special$$inlined$mainActivityViewModelProvider$1
        extends n_2<o0> implements a<o0> {
    final /* synthetic */ Fragment $this_viewModel;

    public PDFFragment$$special$$inlined$mainActivityViewModelProvider$1(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final o0 invoke() {

        Fragment injectFromOwnerViewModel = this.$this_viewModel;
        m.c.c.a scope = m.c.a.a.a.a.a(injectFromOwnerViewModel);
        // requireActivity() throws IllegalStateException while the fragment is detached, so this
        // must run only while it is attached.
        e_2 viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
        m_2.f(viewModelStoreOwner, "requireActivity()");
        return m.c.a.c.e.a.a(scope, viewModelStoreOwner, d0.b(MenuViewModelLeft.class), null, null);

    }
}

package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;
import androidx.lifecycle.o0;

import de.gartania.share.base.viewmodel.MenuViewModelRight;

import j.r0.c.a;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Same as the left provider, but for MenuViewModelRight. The host activity is the owner and the
 * scope comes from the fragment.
 */
public final class LoadingFragment$$special$$inlined$mainActivityViewModelProvider$2
        extends n_2<o0> implements a<o0> {
    final /* synthetic */ Fragment $this_viewModel;

    public LoadingFragment$$special$$inlined$mainActivityViewModelProvider$2(Fragment fragment) {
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
        return m.c.a.c.e.a.a(scope, viewModelStoreOwner, d0.b(MenuViewModelRight.class), null, null);

    }
}

package fragments.sidemenus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;

import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Same request as MenuViewModelLeftInitializer: MenuViewModelLeft, with the activity as owner. It
 * requires the fragment to be attached.
 */
public final class MenuViewModelLeftSharedInitializer extends n_2 implements j.r0.c.a {
    final Fragment fragment;

    public MenuViewModelLeftSharedInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        m.c.c.a scope = m.c.a.a.a.a.a(this.fragment);
        FragmentActivity activity = this.fragment.requireActivity();
        m_2.f(activity, "requireActivity()");
        return m.c.a.c.e.a.a(scope, activity, d0.b(MenuViewModelLeft.class), null, null);
    }

}

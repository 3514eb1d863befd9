package fragments.sidemenus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.CasesViewModel;

import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Resolves CasesViewModel with the navigation host's current screen as owner, the same owner
 * CallViewModelInitializer uses.
 */
public final class CasesViewModelInitializer extends n_2 implements j.r0.c.a {
    final Fragment fragment;

    public CasesViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        m.c.c.a scope = m.c.a.a.a.a.a(this.fragment);
        FragmentActivity activity = this.fragment.requireActivity();
        m_2.f(activity, "requireActivity()");
        // The activity must contain a fragment with id navigation_fragment, since its child
        // fragment manager is read next.
        Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
        m_2.e(navigationFragment);
        m_2.f(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");

        FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
        m_2.f(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
        // The owner is the primary navigation fragment at the moment of the first call, not this
        // fragment.
        Fragment primaryFragment = childFragmentManager.getPrimaryNavigationFragment();
        m_2.e(primaryFragment);

        m_2.f(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
        return m.c.a.c.e.a.a(scope, primaryFragment, d0.b(CasesViewModel.class), null, null);
    }

}

package fragments.sidemenus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.CallViewModel;

import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

/**
 * Resolves CallViewModel with the current screen of the navigation host as owner, not this
 * fragment or the activity.
 */
public final class CallViewModelInitializer extends n_2 implements j.r0.c.a {
    final Fragment fragment;

    public CallViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        m.c.c.a scope = m.c.a.a.a.a.a(this.fragment);
        FragmentActivity activity = this.fragment.requireActivity();
        m_2.f(activity, "requireActivity()");
        // The activity must contain a fragment with id navigation_fragment. Its child manager is
        // read on the next step.
        Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
        m_2.e(navigationFragment);
        m_2.f(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");

        FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
        m_2.f(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
        // The owner handed on is whichever fragment is the primary navigation fragment when this
        // first runs.
        Fragment primaryFragment = childFragmentManager.getPrimaryNavigationFragment();
        m_2.e(primaryFragment);

        m_2.f(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
        return m.c.a.c.e.a.a(scope, primaryFragment, d0.b(CallViewModel.class), null, null);
    }

}

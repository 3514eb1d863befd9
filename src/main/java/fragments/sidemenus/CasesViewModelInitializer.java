/*
 * Builds, on the first read of a lazy holder, the CasesViewModel for a fragment. Koin resolves it
 * with the activity's navigation host's primary navigation fragment as the view model owner.
 * Fragments that resolve CasesViewModel against that owner share its case data. The call needs an
 * attached fragment and a host that already has a primary destination, or it throws.
 */
package fragments.sidemenus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.CasesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class CasesViewModelInitializer extends Lambda implements Function0 {
    final Fragment fragment;

    /**
     * Holds the requesting fragment; the superclass argument 0 marks a function that takes no
     * arguments.
     */
    public CasesViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        Koin scope = ComponentCallbackExtKt.getKoin(this.fragment);
        // requireActivity throws IllegalStateException if the fragment is detached, which
        // constrains when the lazy may first be read.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
        Intrinsics.checkNotNull(navigationFragment);
        Intrinsics.checkNotNullExpressionValue(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");

        FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
        // Both this result and the host lookup above are checked for null, so a missing host or an
        // unset primary fragment ends in an exception rather than a view model scoped elsewhere.
        Fragment primaryFragment = childFragmentManager.getPrimaryNavigationFragment();
        Intrinsics.checkNotNull(primaryFragment);

        Intrinsics.checkNotNullExpressionValue(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
        return KoinExtKt.getViewModel(scope, primaryFragment, Reflection.getOrCreateKotlinClass(CasesViewModel.class), null, null);
    }

}

/*
 * Builds, when a lazy holder first asks for it, the CallViewModel for a fragment. Koin resolves it
 * against the primary navigation fragment of the activity's navigation host, not against the
 * requesting fragment. Every fragment that resolves CallViewModel against that same owner
 * therefore shares one call state. The lookup works only once the fragment is attached and the
 * host already shows a destination.
 */
package fragments.sidemenus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.CallViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class CallViewModelInitializer extends Lambda implements Function0 {
    final Fragment fragment;

    /**
     * The fragment is kept only so that invoke can reach its Koin instance and activity; the
     * superclass argument 0 is the function's parameter count.
     */
    public CallViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        Koin scope = ComponentCallbackExtKt.getKoin(this.fragment);
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // lazy must not be read before attachment.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The host is found by id in the activity's support fragment manager; if no fragment has
        // that id, the following null check throws.
        Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
        Intrinsics.checkNotNull(navigationFragment);
        Intrinsics.checkNotNullExpressionValue(navigationFragment, "requireActivity().suppor\u2026tion_fragment\n        )!!");

        FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().suppor\u2026 )!!.childFragmentManager");
        // The owner is whichever fragment the host's child manager marks as primary at call time;
        // when none is marked, the null check throws instead of choosing another owner.
        Fragment primaryFragment = childFragmentManager.getPrimaryNavigationFragment();
        Intrinsics.checkNotNull(primaryFragment);

        Intrinsics.checkNotNullExpressionValue(primaryFragment, "requireActivity().suppor\u2026imaryNavigationFragment!!");
        return KoinExtKt.getViewModel(scope, primaryFragment, Reflection.getOrCreateKotlinClass(CallViewModel.class), null, null);
    }

}

package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.PDFViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

/**
 * Gives PDFViewModel an owner other than this fragment or the activity, so other fragments passing
 * the same owner can reach it.
 */
public final class PDFFragment$$special$$inlined$mainContentViewModelProvider$1
        extends Lambda<ViewModel> implements Function0<ViewModel> {
    final /* synthetic */ Fragment $this_viewModel;

    public PDFFragment$$special$$inlined$mainContentViewModelProvider$1(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModel invoke() {
        Fragment injectFromOwnerViewModel = this.$this_viewModel;
        Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
        FragmentActivity activity = injectFromOwnerViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The view model is scoped to the primary fragment of the navigation host
        Fragment navigationFragment = activity.getSupportFragmentManager().findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment);
        // Expects the activity to hold a fragment under navigation_fragment when this runs.
        Intrinsics.checkNotNull(navigationFragment);
        Intrinsics.checkNotNullExpressionValue(navigationFragment, "requireActivity().suppor…tion_fragment\n        )!!");
        androidx.fragment.app.FragmentManager childFragmentManager = navigationFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().suppor… )!!.childFragmentManager");
        // The owner is whichever child is primary at the moment of this call. A call after
        // navigation can therefore pick a different owner.
        Fragment primaryNavigationFragment = childFragmentManager.getPrimaryNavigationFragment();
        Intrinsics.checkNotNull(primaryNavigationFragment);
        Intrinsics.checkNotNullExpressionValue(primaryNavigationFragment, "requireActivity().suppor…imaryNavigationFragment!!");
        return KoinExtKt.getViewModel(scope, primaryNavigationFragment, Reflection.getOrCreateKotlinClass(PDFViewModel.class), null, null);

    }
}

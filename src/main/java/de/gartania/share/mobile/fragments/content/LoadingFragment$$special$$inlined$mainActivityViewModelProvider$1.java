package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

/**
 * Gives the host activity as the store owner of MenuViewModelLeft, with the scope taken from this
 * fragment.
 */
public final class LoadingFragment$$special$$inlined$mainActivityViewModelProvider$1
        extends Lambda<ViewModel> implements Function0<ViewModel> {
    final /* synthetic */ Fragment $this_viewModel;

    public LoadingFragment$$special$$inlined$mainActivityViewModelProvider$1(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModel invoke() {

        Fragment injectFromOwnerViewModel = this.$this_viewModel;
        Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
        // requireActivity() throws IllegalStateException while the fragment is detached, so this
        // must run only while it is attached.
        FragmentActivity viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(viewModelStoreOwner, "requireActivity()");
        return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);

    }
}

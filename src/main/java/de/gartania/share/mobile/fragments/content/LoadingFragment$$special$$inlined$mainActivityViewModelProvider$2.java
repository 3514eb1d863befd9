package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.MenuViewModelRight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

/**
 * Same as the left provider, but for MenuViewModelRight. The host activity is the owner and the
 * scope comes from the fragment.
 */
public final class LoadingFragment$$special$$inlined$mainActivityViewModelProvider$2
        extends Lambda<ViewModel> implements Function0<ViewModel> {
    final /* synthetic */ Fragment $this_viewModel;

    public LoadingFragment$$special$$inlined$mainActivityViewModelProvider$2(Fragment fragment) {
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
        return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);

    }
}

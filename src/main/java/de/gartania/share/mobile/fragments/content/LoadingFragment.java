/*
 * Resets both side menus to no menu each time the fragment starts. The left and right menu view
 * models come from lazy delegates that look them up through Koin with the hosting activity as the
 * ViewModelStore owner, so repeated lookups from that activity get the same instances. Nothing is
 * resolved in the constructor, because the lookup calls requireActivity. The first lookup happens
 * in onStart, when the fragment is already attached.
 */
package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.MenuTypeLeft;
import de.gartania.share.base.viewmodel.MenuTypeRight;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class LoadingFragment extends Fragment {

    private Fragment viewDataBinding;

    /**
     * Holds only the provider until the first getValue, so building it in the constructor needs no
     * activity.
     */
    private final Lazy menuViewModelLeft$delegate;

    private final Lazy menuViewModelRight$delegate;

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft) menuViewModelLeft$delegate.getValue();
    }

    private final MenuViewModelRight getMenuViewModelRight() {
        return (MenuViewModelRight) menuViewModelRight$delegate.getValue();
    }


    /**
     * Only the delegates are created here, because requireActivity inside the providers throws
     * IllegalStateException while the fragment is not attached.
     */
    public LoadingFragment() {
        menuViewModelLeft$delegate = LazyKt.lazy(new MenuViewModelLeftProvider(this));
        menuViewModelRight$delegate = LazyKt.lazy(new MenuViewModelRightProvider(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background, so both menus are set
        // to None each time the fragment becomes visible.
        getMenuViewModelLeft().registerMenu(MenuTypeLeft.None);
        getMenuViewModelRight().registerMenu(MenuTypeRight.None);
    }

    /**
     * Gets MenuViewModelLeft from Koin, keyed to the activity's ViewModelStore, so the instance
     * outlives this fragment and is shared across the activity.
     */
    private static final class MenuViewModelLeftProvider
            extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;

        public MenuViewModelLeftProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModel invoke() {

            Fragment injectFromOwnerViewModel = this.fragment;
            Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
            // Throws IllegalStateException if the fragment is not attached, so invoke must only
            // run after attachment.
            FragmentActivity viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
            Intrinsics.checkNotNullExpressionValue(viewModelStoreOwner, "requireActivity()");
            return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);

        }
    }

    /**
     * Same lookup as the left provider, for MenuViewModelRight.
     */
    private static final class MenuViewModelRightProvider
            extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;

        public MenuViewModelRightProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModel invoke() {

            Fragment injectFromOwnerViewModel = this.fragment;
            Koin scope = ComponentCallbackExtKt.getKoin(injectFromOwnerViewModel);
            FragmentActivity viewModelStoreOwner = injectFromOwnerViewModel.requireActivity();
            Intrinsics.checkNotNullExpressionValue(viewModelStoreOwner, "requireActivity()");
            return KoinExtKt.getViewModel(scope, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);

        }
    }
}

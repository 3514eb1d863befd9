/*
 * Creates, on a lazy holder's first read, the MenuViewModelLeft that Koin resolves with the
 * fragment's activity as the owner. Every fragment in that activity that resolves it this way
 * shares the menu state, such as the size and button count set by the left call menu.
 */
package fragments.sidemenus;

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

public final class MenuViewModelLeftInitializer extends Lambda implements Function0 {
    final Fragment fragment;

    public MenuViewModelLeftInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModel invoke() {
        // requireActivity fails with IllegalStateException before attachment, so the holder must
        // not be read earlier.
        Koin scope = ComponentCallbackExtKt.getKoin(this.fragment);
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return KoinExtKt.getViewModel(scope, activity, Reflection.getOrCreateKotlinClass(MenuViewModelLeft.class), null, null);
    }

}

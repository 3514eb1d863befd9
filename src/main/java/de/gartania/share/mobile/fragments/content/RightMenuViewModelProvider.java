/*
 * Builds the right menu view model on demand for a fragment. invoke reaches the Koin container
 * through the fragment and requests a MenuViewModelRight from the activity's view model store, so
 * fragments of the same activity get the same instance.
 */
package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.MenuViewModelRight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

// Resolves the right menu view model from Koin, scoped to the hosting activity.
final class RightMenuViewModelProvider extends Lambda implements Function0 {
   final Fragment $this_mainActivityViewModelProvider;

   @NotNull
   public final ViewModel invoke() {
      Koin koin = ComponentCallbackExtKt.getKoin(this.$this_mainActivityViewModelProvider);
      FragmentActivity activity = this.$this_mainActivityViewModelProvider.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return KoinExtKt.getViewModel(koin, activity, Reflection.getOrCreateKotlinClass(MenuViewModelRight.class), null, null);
   }

   /**
    * The arity of zero passed to the base matches Function0. The fragment is stored so that invoke
    * can later reach both its Koin container and its activity.
    */
   RightMenuViewModelProvider(Fragment fragment) {
      super(0);
      this.$this_mainActivityViewModelProvider = fragment;
   }
}

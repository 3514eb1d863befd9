/*
 * Turns an owner-producing function into the view model store that a lazy view model lookup needs.
 * It calls the producer again on each invoke.
 */
package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Returns the view model store of the owner produced for the text view model.
final class TextStoreProducer extends Lambda implements Function0 {
   final Function0 $ownerProducer;

   @NotNull
   public final ViewModelStore invoke() {
      // The cast requires the produced object to be a ViewModelStoreOwner, which a fragment is. A
      // null store fails the next check with a NullPointerException.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   TextStoreProducer(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }
}

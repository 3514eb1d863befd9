package de.gartania.share.mobile.fragments.content;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Supplies the fragment itself as owner of the text view model store.
final class TextOwnerProducer extends Lambda implements Function0 {
   final Fragment $this_viewModels;

   /**
    * Returns the fragment itself, which scopes the text view model to this fragment rather than
    * its activity.
    */
   @NotNull
   public final Fragment invoke() {
      return this.$this_viewModels;
   }

   TextOwnerProducer(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }
}

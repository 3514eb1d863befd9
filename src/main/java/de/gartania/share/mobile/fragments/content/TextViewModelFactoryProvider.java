/*
 * Hands the factory from ActivityExtKt.getViewModelFactory to the text view model lookup each time
 * it is asked, and keeps no state.
 */
package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.ViewModelProvider;

import de.gartania.share.base.core.extensions.ActivityExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Supplies the shared view model factory for the text view model.
final class TextViewModelFactoryProvider extends Lambda implements Function0 {
   /**
    * One shared instance is enough because invoke reads no fields, so the fragment passes INSTANCE
    * instead of building a new one.
    */
   public static final TextViewModelFactoryProvider INSTANCE = new TextViewModelFactoryProvider();

   @NotNull
   public final ViewModelProvider.Factory invoke() {
      return ActivityExtKt.getViewModelFactory();
   }

   TextViewModelFactoryProvider() {
      super(0);
   }
}

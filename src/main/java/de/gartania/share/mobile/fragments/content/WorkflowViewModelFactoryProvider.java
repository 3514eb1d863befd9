/*
 * Gives the workflow view model lookup the factory from ActivityExtKt.getViewModelFactory whenever
 * it is invoked, and holds no state of its own.
 */
package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.ViewModelProvider;

import de.gartania.share.base.core.extensions.ActivityExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Supplies the shared view model factory for the workflow view model.
final class WorkflowViewModelFactoryProvider extends Lambda implements Function0 {
   /**
    * A single shared instance works because invoke reads no fields, so the fragment constructor
    * uses INSTANCE rather than creating a new one.
    */
   public static final WorkflowViewModelFactoryProvider INSTANCE = new WorkflowViewModelFactoryProvider();

   @NotNull
   public final ViewModelProvider.Factory invoke() {
      return ActivityExtKt.getViewModelFactory();
   }

   WorkflowViewModelFactoryProvider() {
      super(0);
   }
}

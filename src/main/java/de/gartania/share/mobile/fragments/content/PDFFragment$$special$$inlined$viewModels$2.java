package de.gartania.share.mobile.fragments.content;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the owner for its store on each invoke. The owner must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
public final class PDFFragment$$special$$inlined$viewModels$2
        extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Function0 $ownerProducer;

    public PDFFragment$$special$$inlined$viewModels$2(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

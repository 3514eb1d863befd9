/*
 * Contract for a RecyclerView holder to fill its row from one item, the screen's view models, a
 * lifecycle owner and click callbacks.
 */
package de.gartania.share.mobile.adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface IShareViewHolder<T> {
    void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, T item,
              Function1<? super T, Unit> onClickListener,
              Function1<? super T, Boolean> onLongClickListener);
}

/*
 * Paging RecyclerView adapter that hands row layout and diffing to a GenericListConfiguration, so
 * one class serves any item type. The configuration's item callback goes to the paging base at
 * construction, and its from method builds holders in onCreateViewHolder. onBindViewHolder passes
 * each non-null item, with the shared view model list, lifecycle owner and listeners, to the
 * holder's bind. A load-state listener runs submitListCallback whenever a refresh settles in the
 * NotLoading state.
 */
package de.gartania.share.mobile.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class GenericAdapter<T> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {
    private final List<ViewModel> viewModels;
    private GenericListConfiguration<T> diffCallback;
    private LifecycleOwner lifecycleOwner;
    private Function1<? super T, Unit> onClickListener;
    private Function1<? super T, Boolean> onLongClickListener;
    private Function0<Unit> submitListCallback;

    public GenericAdapter(List<? extends ViewModel> viewModels, GenericListConfiguration<T> diffCallback, LifecycleOwner lifecycleOwner, Function1<? super T, Unit> onClickListener, Function1<? super T, Boolean> onLongClickListener, Function0<Unit> submitListCallback) {
        super(diffCallback.diffCallback());
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        Intrinsics.checkNotNullParameter(submitListCallback, "submitListCallback");
        this.viewModels = (List<ViewModel>) viewModels;
        this.diffCallback = diffCallback;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
        this.submitListCallback = submitListCallback;
        // The lambda reads the field, not the constructor argument, so a callback set later
        // through setSubmitListCallback is the one that runs on later refreshes. It fires on every
        // completed refresh, including one that yields no items.
        addLoadStateListener(states -> {
            if (states.getRefresh() instanceof androidx.paging.LoadState.NotLoading) this.submitListCallback.invoke();
            return Unit.INSTANCE;
        });
    }

    // Replaces the arguments whose bits are set in mask with their defaults.
    public GenericAdapter(List viewModels, GenericListConfiguration diffCallback, LifecycleOwner lifecycleOwner, Function1 onClickListener, Function1 onLongClickListener, Function0 submitListCallback, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so viewModels and diffCallback always come through as
        // given. For mask 48, bits 16 and 32 are both set: onLongClickListener becomes null and
        // submitListCallback becomes a callback that does nothing, while lifecycleOwner and
        // onClickListener are kept.
        this(viewModels, diffCallback,
                (mask & 4) != 0 ? null : lifecycleOwner,
                (mask & 8) != 0 ? null : onClickListener,
                (mask & 16) != 0 ? null : onLongClickListener,
                (mask & 32) != 0 ? () -> Unit.INSTANCE : submitListCallback);
    }

    public GenericListConfiguration<T> getDiffCallback() {
        return this.diffCallback;
    }

    /**
     * Only the holder factory used by onCreateViewHolder changes. The item callback given to the
     * paging base in the constructor stays in effect.
     */
    public void setDiffCallback(GenericListConfiguration<T> diffCallback) {
        Intrinsics.checkNotNullParameter(diffCallback, "<set-?>");
        this.diffCallback = diffCallback;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public Function1<T, Unit> getOnClickListener() {
        return (Function1<T, Unit>)this.onClickListener;
    }

    public void setOnClickListener(Function1<? super T, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public Function1<T, Boolean> getOnLongClickListener() {
        return (Function1<T, Boolean>)this.onLongClickListener;
    }

    public void setOnLongClickListener(Function1<? super T, Boolean> onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public Function0<Unit> getSubmitListCallback() {
        return this.submitListCallback;
    }

    public void setSubmitListCallback(Function0<Unit> submitListCallback) {
        Intrinsics.checkNotNullParameter(submitListCallback, "<set-?>");
        this.submitListCallback = submitListCallback;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a placeholder that has not loaded yet, and such positions are
        // left unbound.
        T item = this.getItem(position);
        if (item != null) {
            ((IShareViewHolder)holder).bind(
                    this.viewModels,
                    this.getLifecycleOwner(),
                    item,
                    this.getOnClickListener(),
                    this.getOnLongClickListener());
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.getDiffCallback().from(parent, viewType);
    }
}

/*
 * Shows a list of call entries in a RecyclerView, with one data-bound row per call. setActiveCalls
 * replaces the stored list, and getItemCount and onBindViewHolder read from it. Each holder binds
 * the shared calls view model, its call and the lifecycle owner into its row, and wires a tap to
 * the click callback with that row's call. The view model, lifecycle owner and callback are fixed
 * at construction and shared by every row.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel;
import de.gartania.share.mobile.databinding.ActiveCallListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ActiveCallsListAdapter extends RecyclerView.Adapter<ActiveCallsListAdapter.ActiveCallsViewHolder> {
    private final ActiveCallsManagerViewModel callsManagerViewModel;
    /**
     * Not final because setActiveCalls swaps in a new list, so positions refer to the list set
     * last; it starts empty, so there are zero rows until calls are set.
     */
    private ArrayList<CallEntity> currentCalls;
    private final LifecycleOwner lifecycleOwner;
    private final Function1<CallEntity, Unit> onClickListener;

    public static final class ActiveCallsViewHolder extends RecyclerView.ViewHolder {
        private final ActiveCallListItemBinding binding;
        private final LifecycleOwner lifecycleOwner;

        public ActiveCallsViewHolder(ActiveCallListItemBinding binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * Runs on every rebind, including when a recycled holder moves to another call, so every
         * setter and the click handler are applied again here.
         */
        public final void bind(ActiveCallsManagerViewModel callsTimelineViewModel, CallEntity item, Function1<? super CallEntity, Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(callsTimelineViewModel, "callsTimelineViewModel");
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.setCallsManagerViewModel(callsTimelineViewModel);
            this.binding.setCall(item);
            // Without a lifecycle owner, LiveData used in the row's binding expressions would not
            // be observed and the row would not refresh.
            this.binding.setLifecycleOwner(this.lifecycleOwner);
            // A new listener is made on each bind and captures this item, so a tap reports the
            // call currently shown.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1 listener = onClickListener;
                    if (listener != null) {
                        Unit result = (Unit) listener.invoke(item);
                    }
                }
            });
            // Applies the new values now instead of on the next frame, so a reused row does not
            // briefly draw its previous call.
            this.binding.executePendingBindings();
        }

        public final ActiveCallListItemBinding getBinding() {
            return this.binding;
        }

        public final LifecycleOwner getLifecycleOwner() {
            return this.lifecycleOwner;
        }
    }

    @Override
    public int getItemCount() {
        return this.currentCalls.size();
    }

    @Override
    public void onBindViewHolder(ActiveCallsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CallEntity call = this.currentCalls.get(position);
        Intrinsics.checkNotNullExpressionValue(call, "currentCalls[position]");
        holder.bind(this.callsManagerViewModel, call, this.onClickListener);
    }

    public ActiveCallsListAdapter(ActiveCallsManagerViewModel callsManagerViewModel, LifecycleOwner lifecycleOwner, Function1<? super CallEntity, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(callsManagerViewModel, "callsManagerViewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.callsManagerViewModel = callsManagerViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = (Function1<CallEntity, Unit>) onClickListener;
        this.currentCalls = new ArrayList<>();
    }

    @Override
    public ActiveCallsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed so
        // the row's layout params are resolved against it.
        ActiveCallListItemBinding binding = ActiveCallListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ActiveCallListItemBindin\u2026tInflater, parent, false)");
        return new ActiveCallsViewHolder(binding, this.lifecycleOwner);
    }

    public final void setActiveCalls(List<CallEntity> calls) {
        Intrinsics.checkNotNullParameter(calls, "calls");
        // Copies the given list, so later changes to the caller's list do not change the rows; the
        // previous list is replaced, not merged.
        this.currentCalls = new ArrayList<>(calls);
    }
}

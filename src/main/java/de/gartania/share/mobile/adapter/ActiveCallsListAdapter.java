package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel;
import de.gartania.share.mobile.databinding.ActiveCallListItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a private copy of the active calls. Every row shares one view model, lifecycle owner and
 * click callback.
 */
public final class ActiveCallsListAdapter extends RecyclerView.h_2<ActiveCallsListAdapter.ActiveCallsViewHolder> {
    private final ActiveCallsManagerViewModel callsManagerViewModel;
    private ArrayList<CallEntity> currentCalls;
    private final t lifecycleOwner;
    private final l_2<CallEntity, j0> onClickListener;

    public static final class ActiveCallsViewHolder extends RecyclerView.e0 {
        private final ActiveCallListItemBinding binding;
        private final t lifecycleOwner;

        public ActiveCallsViewHolder(ActiveCallListItemBinding binding, t lifecycleOwner) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            m_2.g(lifecycleOwner, "lifecycleOwner");
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * Called again for each recycled row, so every field set here must be set on every call.
         */
        public final void bind(ActiveCallsManagerViewModel callsTimelineViewModel, CallEntity item, l_2<? super CallEntity, j0> onClickListener) {
            m_2.g(callsTimelineViewModel, "callsTimelineViewModel");
            m_2.g(item, "item");
            this.binding.setCallsManagerViewModel(callsTimelineViewModel);
            this.binding.setCall(item);
            // Without an owner, live values in the layout would not refresh while the row is
            // visible.
            this.binding.setLifecycleOwner(this.lifecycleOwner);
            // Replaced on every bind, so a recycled row reports the call it shows now, not the
            // first call it showed.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    l_2 listener = onClickListener;
                    if (listener != null) {
                        j0 result = (j0) listener.invoke(item);
                    }
                }
            });
            // Applies the new call right away, so a reused row never draws the previous call for a
            // frame.
            this.binding.executePendingBindings();
        }

        public final ActiveCallListItemBinding getBinding() {
            return this.binding;
        }

        public final t getLifecycleOwner() {
            return this.lifecycleOwner;
        }
    }

    @Override
    public int getItemCount() {
        return this.currentCalls.size();
    }

    @Override
    public void onBindViewHolder(ActiveCallsViewHolder holder, int position) {
        m_2.g(holder, "holder");
        CallEntity call = this.currentCalls.get(position);
        m_2.f(call, "currentCalls[position]");
        holder.bind(this.callsManagerViewModel, call, this.onClickListener);
    }

    public ActiveCallsListAdapter(ActiveCallsManagerViewModel callsManagerViewModel, t lifecycleOwner, l_2<? super CallEntity, j0> onClickListener) {
        m_2.g(callsManagerViewModel, "callsManagerViewModel");
        m_2.g(lifecycleOwner, "lifecycleOwner");
        m_2.g(onClickListener, "onClickListener");
        this.callsManagerViewModel = callsManagerViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onClickListener = (l_2<CallEntity, j0>) onClickListener;
        // Starts empty, so the list shows no rows until setActiveCalls is called.
        this.currentCalls = new ArrayList<>();
    }

    @Override
    public ActiveCallsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        ActiveCallListItemBinding binding = ActiveCallListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "ActiveCallListItemBindin\u2026tInflater, parent, false)");
        return new ActiveCallsViewHolder(binding, this.lifecycleOwner);
    }

    /**
     * Copies the list, so later changes by the caller leave the rows alone. This does not notify
     * the view, so callers must signal a change themselves or rows and positions can go stale.
     */
    public final void setActiveCalls(List<CallEntity> calls) {
        m_2.g(calls, "calls");
        this.currentCalls = new ArrayList<>(calls);
    }
}

package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.databinding.GuestListItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Guest rows with admit and reject buttons. Both callbacks are fixed at construction and passed to
 * every holder that from() creates.
 */
public final class GuestListConfiguration extends GenericListConfiguration<GuestEntity> {
    private final l_2<GuestEntity, j0> onAdmitClick;
    private final l_2<GuestEntity, j0> onRejectClick;

    public GuestListConfiguration(l_2<? super GuestEntity, j0> onAdmitClick,
            l_2<? super GuestEntity, j0> onRejectClick) {
        m_2.g(onAdmitClick, "onAdmitClick");
        m_2.g(onRejectClick, "onRejectClick");
        this.onAdmitClick = (l_2)onAdmitClick;
        this.onRejectClick = (l_2)onRejectClick;
    }

    public j_2.f_2<GuestEntity> diffCallback() {
        return new j_2.f_2<GuestEntity>() {
            // Identity is the id alone, compared with ==, so a guest whose other fields change
            // keeps its row.
            public boolean areItemsTheSame(GuestEntity oldItem, GuestEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return oldItem.getId() == newItem.getId();
            }

            // Compares the whole entity, so a change in any field rebinds the row.
            public boolean areContentsTheSame(GuestEntity oldItem, GuestEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }
        };
    }

    public RecyclerView.e0 from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        final GuestListItemBinding binding = GuestListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "GuestListItemBinding.inf…tInflater, parent, false)");
        return new GuestViewHolder(binding, onAdmitClick, onRejectClick);
    }

    public static final class GuestViewHolder extends RecyclerView.e0 implements IShareViewHolder<GuestEntity> {
        private final GuestListItemBinding binding;
        private final l_2<GuestEntity, j0> onAdmitClick;
        private final l_2<GuestEntity, j0> onRejectClick;

        public GuestViewHolder(GuestListItemBinding binding,
                l_2<? super GuestEntity, j0> onAdmitClick,
                l_2<? super GuestEntity, j0> onRejectClick) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            m_2.g(onAdmitClick, "onAdmitClick");
            m_2.g(onRejectClick, "onRejectClick");
            this.binding = binding;
            this.onAdmitClick = (l_2)onAdmitClick;
            this.onRejectClick = (l_2)onRejectClick;
        }

        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final GuestEntity item, final l_2<? super GuestEntity, j0> onClickListener, l_2<? super GuestEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            // Each CallViewModel found is set in turn, so with several the last one wins. With
            // none, the value from an earlier bind stays.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof CallViewModel) {
                    binding.setCallViewModel((CallViewModel) viewModel);
                }
            }


            binding.setGuest(item);
            // All three listeners are reattached on each bind so a recycled holder acts on its
            // current guest. A null onClickListener leaves row taps doing nothing, while admit and
            // reject always fire.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }
                }
            });
            binding.btnGuestItemAdmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onAdmitClick.invoke(item);
                }
            });
            binding.btnGuestItemReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onRejectClick.invoke(item);
                }
            });
            // Applies the bound values now instead of at the next frame, so the row is measured
            // with this guest's data.
            binding.executePendingBindings();
        }

        public final GuestListItemBinding getBinding() {
            return this.binding;
        }

        public final l_2<GuestEntity, j0> getOnAdmitClick() {
            return this.onAdmitClick;
        }

        public final l_2<GuestEntity, j0> getOnRejectClick() {
            return this.onRejectClick;
        }
    }
}

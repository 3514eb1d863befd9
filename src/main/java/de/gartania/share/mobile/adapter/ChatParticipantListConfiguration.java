package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.databinding.ListItemChatParticipantBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Row configuration for chat participants. Rows are matched by id and rebound when the entity
 * objects differ.
 */
public final class ChatParticipantListConfiguration extends GenericListConfiguration<ParticipantEntity> {

    @Override
    public j_2.f_2<ParticipantEntity> diffCallback() {
        return new j_2.f_2<ParticipantEntity>() {
            // Identity is the id alone, so an updated participant with the same id keeps its row
            // and is rebound rather than removed and re-inserted.
            public boolean areItemsTheSame(ParticipantEntity oldItem, ParticipantEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem.getId(), newItem.getId());
            }

            // Compares the whole entity, so a change in any field triggers a rebind.
            public boolean areContentsTheSame(ParticipantEntity oldItem, ParticipantEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }
        };
    }

    @Override
    public ChatParticipantListViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        ListItemChatParticipantBinding binding = ListItemChatParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "ListItemChatParticipantB…      false\n            )");
        return new ChatParticipantListViewHolder(binding);
    }

    public static final class ChatParticipantListViewHolder extends RecyclerView.e0 implements IShareViewHolder<ParticipantEntity> {
        private final ListItemChatParticipantBinding binding;

        public ChatParticipantListViewHolder(ListItemChatParticipantBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }

        public void bind(List<? extends o0> viewModels, t lifecycleOwner,
                ParticipantEntity item,
                final l_2<? super ParticipantEntity, j0> onClickListener,
                l_2<? super ParticipantEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            binding.setParticipant(item);
            // Every ContactViewModel in the list is set in turn, so with several the last one
            // wins. With none, the holder keeps whatever an earlier bind set.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof ContactViewModel) {
                    binding.setContactViewModel((ContactViewModel)viewModel);
                }
            }
            // The listener is replaced on every bind so a recycled holder reports its current
            // item, not an earlier one. A null onClickListener makes taps do nothing.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }
                }
            });
        }
    }
}

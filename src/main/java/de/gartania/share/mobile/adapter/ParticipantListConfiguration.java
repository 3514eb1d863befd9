package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.databinding.ParticipantListItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.Iterator;
import java.util.List;

/**
 * A list holding only participants, with rows matched by user id.
 */
public final class ParticipantListConfiguration extends GenericListConfiguration<UserEntity> {
    @Override
    public j_2.f_2<UserEntity> diffCallback() {
        return new j_2.f_2<UserEntity>() {
            @Override
            public boolean areItemsTheSame(UserEntity oldItem, UserEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Identity is the id alone, so a user edited under the same id stays one row whose
                // content changed.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(UserEntity oldItem, UserEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Content is compared on the whole entity, so any edited field counts as a change.
                return m_2.c(oldItem, newItem);
            }
        };
    }

    @Override
    public ParticipantListViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        ParticipantListItemBinding binding = ParticipantListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "ParticipantListItemBindi…tInflater, parent, false)");
        return new ParticipantListViewHolder(binding);
    }

    public static final class ParticipantListViewHolder extends RecyclerView.e0 implements IShareViewHolder<UserEntity> {
        private final ParticipantListItemBinding binding;

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final UserEntity item, final l_2<? super UserEntity, j0> onClickListener, l_2<? super UserEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            binding.setUserEntity(item);
            Iterator<? extends o0> iterator = viewModels.iterator();

            while(iterator.hasNext()) {
                o0 viewModel = iterator.next();
                // If several ParticipantViewModel entries match, the last one wins. With none, the
                // binding keeps the one from an earlier bind.
                if (viewModel instanceof ParticipantViewModel) {
                    binding.setParticipantViewModel((ParticipantViewModel)viewModel);
                }
            }

            // This bind neither sets a lifecycle owner nor calls executePendingBindings, so new
            // values wait for the binding's next scheduled pass.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // A null listener makes clicks do nothing. The captured item is the one from
                    // this bind.
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
        }

        public ParticipantListViewHolder(ParticipantListItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }
    }
}

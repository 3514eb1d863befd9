/*
 * Supplies what a GenericAdapter needs to show chat participants: a diff callback that lets the
 * paging adapter match and compare ParticipantEntity rows, and a factory that inflates a row
 * layout and wraps it in a holder. The adapter calls from when it needs a new row. It then calls
 * bind on that holder for each item, passing its shared view model list and click listener.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.databinding.ListItemChatParticipantBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatParticipantListConfiguration extends GenericListConfiguration<ParticipantEntity> {

    @Override
    public DiffUtil.ItemCallback<ParticipantEntity> diffCallback() {
        // Identity and content are checked separately. Rows with equal ids count as the same
        // participant, so RecyclerView can update that row in place. The row is rebound only when
        // the whole entity differs by equals.
        return new DiffUtil.ItemCallback<ParticipantEntity>() {
            public boolean areItemsTheSame(ParticipantEntity oldItem, ParticipantEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Intrinsics.areEqual compares with equals and accepts null on either side, so two
                // participants that both lack an id count as the same item.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            public boolean areContentsTheSame(ParticipantEntity oldItem, ParticipantEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    @Override
    public ChatParticipantListViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ListItemChatParticipantBinding binding = ListItemChatParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemChatParticipantB…      false\n            )");
        return new ChatParticipantListViewHolder(binding);
    }

    public static final class ChatParticipantListViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<ParticipantEntity> {
        private final ListItemChatParticipantBinding binding;

        public ChatParticipantListViewHolder(ListItemChatParticipantBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner,
                ParticipantEntity item,
                final Function1<? super ParticipantEntity, Unit> onClickListener,
                Function1<? super ParticipantEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            binding.setParticipant(item);
            // Each ContactViewModel in the list is set on the binding in turn, so the last one
            // wins. If the list has none, the binding keeps whatever it held before.
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof ContactViewModel) {
                    binding.setContactViewModel((ContactViewModel)viewModel);
                }
            }
            // The listener is replaced on every bind so that a recycled row reports the item it
            // now shows. A null click listener makes taps on the row do nothing.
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

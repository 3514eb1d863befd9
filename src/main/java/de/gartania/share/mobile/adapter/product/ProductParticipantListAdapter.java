/*
 * Shows a product's participants in a RecyclerView and tells a shared ListViewModel whether any
 * rows are present. Submitted lists are diffed by ListItemCallback. Both submitList overloads wait
 * for the commit callback and then read getItemCount, so the flag matches the rows actually
 * displayed. Each row is a data-bound view holder that receives the lifecycle owner and its
 * ParticipantEntity.
 */
package de.gartania.share.mobile.adapter.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.mobile.databinding.ProductParticipantItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ProductParticipantListAdapter extends ListAdapter<ParticipantEntity, RecyclerView.ViewHolder> {
    /**
     * Set on each row binding so that LiveData in the participant layout follows this owner.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Receives the empty flag after each list commit.
     */
    private final ListViewModel listViewModel;

    public ProductParticipantListAdapter(@NotNull LifecycleOwner lifecycleOwner, @NotNull ListViewModel listViewModel) {
        super(new ListItemCallback());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        this.lifecycleOwner = lifecycleOwner;
        this.listViewModel = listViewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders all come from onCreateViewHolder below, so the cast holds.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ProductParticipantViewHolder)holder).bind(this.getItem(position));
    }

    @NotNull
    @Override
    public ProductParticipantViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // attachToParent is false because RecyclerView adds the row view itself.
        ProductParticipantItemBinding binding = ProductParticipantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ProductParticipantItemBi\u2026rent, false\n            )");
        return new ProductParticipantViewHolder(lifecycleOwner, binding);
    }

    @Override
    public void submitList(@Nullable List<ParticipantEntity> list) {
        // The flag follows getItemCount() read once the new list is committed. A null list clears
        // the adapter and counts as empty.
        super.submitList(list, () -> this.listViewModel.setNoItemLoaded(this.getItemCount() == 0));
    }

    @Override
    public void submitList(@Nullable List<ParticipantEntity> list, @Nullable Runnable commitCallback) {
        // The flag is updated before the caller's callback runs, so that callback already sees it;
        // with a null callback only the flag is updated.
        super.submitList(list, () -> {
            this.listViewModel.setNoItemLoaded(this.getItemCount() == 0);
            if (commitCallback != null) {
                commitCallback.run();
            }
        });
    }

    public static final class ListItemCallback extends DiffUtil.ItemCallback<ParticipantEntity> {
        @Override
        public boolean areItemsTheSame(@NotNull ParticipantEntity oldItem, @NotNull ParticipantEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are compared with equals, so distinct objects with equal id values match, and a
            // null id on both sides also counts as the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull ParticipantEntity oldItem, @NotNull ParticipantEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A row with a matching id is rebound only when the entities differ by equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class ProductParticipantViewHolder extends RecyclerView.ViewHolder {
        private final LifecycleOwner lifecycleOwner;
        private final ProductParticipantItemBinding binding;

        public ProductParticipantViewHolder(@NotNull LifecycleOwner lifecycleOwner, @NotNull ProductParticipantItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.lifecycleOwner = lifecycleOwner;
            this.binding = binding;
        }

        /**
         * Runs on every bind, including for recycled holders, so the binding's participant is
         * always replaced; executePendingBindings applies it immediately rather than on the next
         * frame.
         */
        public final void bind(@NotNull ParticipantEntity participant) {
            Intrinsics.checkNotNullParameter(participant, "participant");
            this.binding.setLifecycleOwner(this.lifecycleOwner);
            this.binding.setParticipant(participant);
            this.binding.executePendingBindings();
        }
    }
}

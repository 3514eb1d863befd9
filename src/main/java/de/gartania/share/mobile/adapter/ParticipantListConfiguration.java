/*
 * Configures a generic list of participants, each a UserEntity. Its DiffUtil callback treats users
 * with the same id as the same row and compares contents with entity equality. from inflates a
 * participant row and wraps it in ParticipantListViewHolder. That holder's bind hands the user,
 * the last ParticipantViewModel found in the list and a click handler to the row's data binding.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.databinding.ParticipantListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ParticipantListConfiguration extends GenericListConfiguration<UserEntity> {
    @Override
    public DiffUtil.ItemCallback<UserEntity> diffCallback() {
        return new DiffUtil.ItemCallback<UserEntity>() {
            @Override
            public boolean areItemsTheSame(UserEntity oldItem, UserEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Row identity rests only on the id. A user whose other fields change keeps its
                // row and is reported as changed by areContentsTheSame.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(UserEntity oldItem, UserEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Null-safe equality on the whole entity decides whether a matched row needs
                // rebinding.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    @Override
    public ParticipantListViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ParticipantListItemBinding binding = ParticipantListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ParticipantListItemBindi…tInflater, parent, false)");
        return new ParticipantListViewHolder(binding);
    }

    public static final class ParticipantListViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<UserEntity> {
        private final ParticipantListItemBinding binding;

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final UserEntity item, final Function1<? super UserEntity, Unit> onClickListener, Function1<? super UserEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            // Unlike bind in the other holders, this one checks both viewModels and item for null
            // up front and sets the item before the view model. It also sets no lifecycle owner
            // and does not call executePendingBindings, so the new values are applied when the
            // binding next runs its pending bindings.
            binding.setUserEntity(item);
            Iterator<? extends ViewModel> iterator = viewModels.iterator();

            // Every ParticipantViewModel in the list is assigned in turn, so when there are
            // several, the last one stays on the binding.
            while(iterator.hasNext()) {
                ViewModel viewModel = iterator.next();
                if (viewModel instanceof ParticipantViewModel) {
                    binding.setParticipantViewModel((ParticipantViewModel)viewModel);
                }
            }

            // Replaced on every bind, so a recycled row reports clicks for the item bound most
            // recently. A null onClickListener leaves the row clickable but does nothing.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
        }

        /**
         * The row view from binding.getRoot() goes to the RecyclerView.ViewHolder constructor
         * before the binding is null-checked, because super must come first.
         */
        public ParticipantListViewHolder(ParticipantListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}

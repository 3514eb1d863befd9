/*
 * Configures a GenericAdapter to list waiting guests, each row with admit and reject buttons. The
 * configuration takes the callbacks for those two buttons once and passes them into every holder
 * that from creates. The optional row click listener arrives from the adapter on each bind
 * instead. The diff callback matches rows by guest id and rebinds a row only when the entity
 * changes by equals.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.databinding.GuestListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuestListConfiguration extends GenericListConfiguration<GuestEntity> {
    /**
     * Required callbacks for the admit and reject buttons. The constructor rejects null for
     * either, unlike the adapter's row click listener, which may be null.
     */
    private final Function1<GuestEntity, Unit> onAdmitClick;
    private final Function1<GuestEntity, Unit> onRejectClick;

    public GuestListConfiguration(Function1<? super GuestEntity, Unit> onAdmitClick,
            Function1<? super GuestEntity, Unit> onRejectClick) {
        Intrinsics.checkNotNullParameter(onAdmitClick, "onAdmitClick");
        Intrinsics.checkNotNullParameter(onRejectClick, "onRejectClick");
        this.onAdmitClick = (Function1)onAdmitClick;
        this.onRejectClick = (Function1)onRejectClick;
    }

    public DiffUtil.ItemCallback<GuestEntity> diffCallback() {
        return new DiffUtil.ItemCallback<GuestEntity>() {
            public boolean areItemsTheSame(GuestEntity oldItem, GuestEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Ids are compared with ==, so two entries with the same id are the same row even
                // when other fields differ. areContentsTheSame then decides whether that row is
                // rebound.
                return oldItem.getId() == newItem.getId();
            }

            public boolean areContentsTheSame(GuestEntity oldItem, GuestEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    public RecyclerView.ViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final GuestListItemBinding binding = GuestListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "GuestListItemBinding.inf…tInflater, parent, false)");
        // Every new holder gets the same two button callbacks, so each row reports admit and
        // reject to the same handlers, passing its own guest.
        return new GuestViewHolder(binding, onAdmitClick, onRejectClick);
    }

    public static final class GuestViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<GuestEntity> {
        private final GuestListItemBinding binding;
        private final Function1<GuestEntity, Unit> onAdmitClick;
        private final Function1<GuestEntity, Unit> onRejectClick;

        public GuestViewHolder(GuestListItemBinding binding,
                Function1<? super GuestEntity, Unit> onAdmitClick,
                Function1<? super GuestEntity, Unit> onRejectClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onAdmitClick, "onAdmitClick");
            Intrinsics.checkNotNullParameter(onRejectClick, "onRejectClick");
            this.binding = binding;
            this.onAdmitClick = (Function1)onAdmitClick;
            this.onRejectClick = (Function1)onRejectClick;
        }

        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final GuestEntity item, final Function1<? super GuestEntity, Unit> onClickListener, Function1<? super GuestEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            // When the list holds several CallViewModel instances, the last one is set. With none,
            // the binding keeps its earlier call view model.
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof CallViewModel) {
                    binding.setCallViewModel((CallViewModel) viewModel);
                }
            }


            binding.setGuest(item);
            // All three listeners are replaced on every bind so that a recycled row refers to its
            // current guest. A null row click listener leaves taps on the row without effect.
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
            // Applies the pending data binding changes now instead of waiting for the next frame,
            // so the row shows the new guest at once.
            binding.executePendingBindings();
        }

        public final GuestListItemBinding getBinding() {
            return this.binding;
        }

        public final Function1<GuestEntity, Unit> getOnAdmitClick() {
            return this.onAdmitClick;
        }

        public final Function1<GuestEntity, Unit> getOnRejectClick() {
            return this.onRejectClick;
        }
    }
}

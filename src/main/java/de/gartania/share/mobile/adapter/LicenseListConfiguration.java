/*
 * Supplies a generic list with what it needs to show license entities: a DiffUtil callback and a
 * factory that inflates one license row into a LicenseViewHolder. The diff callback treats rows
 * with equal belongsTo values as the same row and compares their contents with entity equality.
 * The holder's bind gives the row's data binding the item, a matching view model and a click
 * handler, then applies the binding at once.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.LicenseEntity;
import de.gartania.share.base.viewmodel.LicensesViewModel;
import de.gartania.share.mobile.databinding.LicenseItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LicenseListConfiguration extends GenericListConfiguration<LicenseEntity> {
    @Override
    public DiffUtil.ItemCallback<LicenseEntity> diffCallback() {
        return new DiffUtil.ItemCallback<LicenseEntity>() {
            @Override
            public boolean areItemsTheSame(LicenseEntity oldItem, LicenseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Intrinsics.areEqual is null-safe, so two licenses whose belongsTo values are
                // both null count as the same row.
                return Intrinsics.areEqual(oldItem.getBelongsTo(), newItem.getBelongsTo());
            }

            @Override
            public boolean areContentsTheSame(LicenseEntity oldItem, LicenseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Runs only for pairs that areItemsTheSame matched; a difference here rebinds the
                // row in place instead of treating it as a removal and an insert.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    @Override
    public LicenseListConfiguration.LicenseViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself; attaching it here
        // as well would fail when the view is added a second time.
        LicenseItemBinding binding = LicenseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LicenseItemBinding.infla…tInflater, parent, false)");
        return new LicenseListConfiguration.LicenseViewHolder(binding);
    }

    public static final class LicenseViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<LicenseEntity> {
        private final LicenseItemBinding binding;

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final LicenseEntity item, final Function1<? super LicenseEntity, Unit> onClickListener, Function1<? super LicenseEntity, Boolean> onLongClickListener) {
            // viewModels must be non-null, since the for-each loop dereferences it. If the list
            // holds two LicensesViewModel instances, the later one overwrites the earlier, so the
            // last match wins.
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof LicensesViewModel) {
                    this.binding.setLicensesViewModel((LicensesViewModel) viewModel);
                }
            }
            this.binding.setLicense(item);
            // A new listener is set on every bind. A recycled holder therefore drops the item it
            // showed before and reports clicks for the item it now shows.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            // Applies the variables set above right away, so the row is measured with its new data
            // rather than on a later frame.
            this.binding.executePendingBindings();
        }

        public final LicenseItemBinding getBinding() {
            return this.binding;
        }

        public LicenseViewHolder(LicenseItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}

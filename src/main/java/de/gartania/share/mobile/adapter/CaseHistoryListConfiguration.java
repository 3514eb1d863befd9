/*
 * Describes how case-history entries appear in a list built on GenericListConfiguration. from
 * inflates a history row into a CaseViewHolder, and diffCallback compares entries first by id and
 * then by equality. bind fills the row with the entry and any CasesViewModel found among the
 * supplied view models, then applies the bindings at once.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.CaseHistoryEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseHistoryItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseHistoryListConfiguration extends GenericListConfiguration<CaseHistoryEntity> {

    public static final class CaseViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<CaseHistoryEntity> {
        private final CaseHistoryItemBinding binding;

        public CaseViewHolder(CaseHistoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, CaseHistoryEntity item, Function1<? super CaseHistoryEntity, Unit> onClickListener, Function1<? super CaseHistoryEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    // This sets the binding's caseViewModel variable, a different id from the
                    // casesViewModel that the comment and case rows set. A later CasesViewModel in
                    // the list overwrites an earlier one, and with none the binding keeps its
                    // previous value.
                    getBinding().setCaseViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setCasesHistory(item);
            // Puts the new entry on the row at once, so a recycled holder does not show the
            // previous entry for a frame.
            getBinding().executePendingBindings();
        }

        public final CaseHistoryItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public DiffUtil.ItemCallback<CaseHistoryEntity> diffCallback() {
        return new DiffUtil.ItemCallback<CaseHistoryEntity>() {
            @Override
            public boolean areContentsTheSame(CaseHistoryEntity oldItem, CaseHistoryEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Null-safe equals on the whole entity; false here makes DiffUtil rebind a row it
                // has already matched by id.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CaseHistoryEntity oldItem, CaseHistoryEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Entries with equal ids count as the same row; when their contents differ,
                // DiffUtil rebinds that row instead of removing and inserting it.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CaseHistoryItemBinding binding = CaseHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CaseHistoryItemBinding.i\u2026tInflater, parent, false)");
        return new CaseViewHolder(binding);
    }
}

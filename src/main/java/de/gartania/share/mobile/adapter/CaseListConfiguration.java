/*
 * Describes how case entries appear in a list built on GenericListConfiguration. from inflates a
 * case row into a CaseViewHolder, and diffCallback lets DiffUtil match cases by id and detect
 * changed contents by equality. bind fills the row with the case and any CasesViewModel found
 * among the supplied view models, and attaches a tap handler that hands the case to the click
 * callback.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseListConfiguration extends GenericListConfiguration<CaseEntity> {

    public static final class CaseViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<CaseEntity> {
        private final CaseItemBinding binding;

        public CaseViewHolder(CaseItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, CaseEntity item, Function1<? super CaseEntity, Unit> onClickListener, Function1<? super CaseEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            // Each CasesViewModel in the list is set in turn, so the last one wins; with none, the
            // binding keeps whatever a previous bind left in it.
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    getBinding().setCasesViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setCases(item);
            // A new listener per bind captures this case, so a recycled row reports the case it
            // now shows; a null callback makes taps do nothing.
            getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1 listener = onClickListener;
                    if (listener != null) {
                        Unit result = (Unit) listener.invoke(item);
                    }
                }
            });
            getBinding().executePendingBindings();
        }

        public final CaseItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public DiffUtil.ItemCallback<CaseEntity> diffCallback() {
        return new DiffUtil.ItemCallback<CaseEntity>() {
            @Override
            public boolean areContentsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Compared only after the ids have matched; false here makes DiffUtil rebind the
                // row in place.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity rests on the id alone: a case with id 12 whose fields changed keeps its
                // row and is rebound, rather than removed and inserted again.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        CaseItemBinding binding = CaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CaseItemBinding.inflate(\u2026tInflater, parent, false)");
        return new CaseViewHolder(binding);
    }
}

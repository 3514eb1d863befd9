/*
 * Configures a RecyclerView list of CaseEntity rows. Its DiffUtil callback treats two entries as
 * the same row when their ids match, and as unchanged when the whole entities are equal. The
 * `from` factory inflates the small case layout and wraps it in a CaseViewHolder. That holder's
 * `bind` takes any CasesViewModel from the supplied view models, sets the case on the binding and
 * routes root-view clicks to the click callback with the bound item.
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
import de.gartania.share.mobile.databinding.CaseItemSmallBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SmallCaseListConfiguration extends GenericListConfiguration<CaseEntity> {
    @Override
    public DiffUtil.ItemCallback<CaseEntity> diffCallback() {
        return new DiffUtil.ItemCallback<CaseEntity>() {
            @Override
            public boolean areItemsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Row identity comes from the id alone, so an edited case with the same id is
                // matched as the same row and only then checked with areContentsTheSame.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Intrinsics.areEqual is a null-safe equals; when it returns true DiffUtil skips
                // rebinding that row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params are resolved against it.
        CaseItemSmallBinding binding = CaseItemSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CaseItemSmallBinding.inf\u2026tInflater, parent, false)");
        return new SmallCaseListConfiguration.CaseViewHolder(binding);
    }

    public static final class CaseViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<CaseEntity> {
        private final CaseItemSmallBinding binding;

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, CaseEntity item, Function1<? super CaseEntity, Unit> onClickListener, Function1<? super CaseEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            // Every CasesViewModel in the list is assigned in turn, so with several the last one
            // wins; view models of other types are ignored.
            Iterator<? extends ViewModel> iterator = viewModels.iterator();

            while(iterator.hasNext()) {
                ViewModel viewModel = iterator.next();
                if (viewModel instanceof CasesViewModel) {
                    this.binding.setCasesViewModel((CasesViewModel)viewModel);
                }
            }

            this.binding.setCases(item);
            // A fresh listener is set on each bind and captures the current item, so a recycled
            // holder reports the case it now shows; a null callback makes the click do nothing.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            // Applies the bindings now instead of on the next frame, so a recycled row never
            // briefly shows the previous case.
            this.binding.executePendingBindings();
        }

        public final CaseItemSmallBinding getBinding() {
            return this.binding;
        }

        public CaseViewHolder(CaseItemSmallBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}

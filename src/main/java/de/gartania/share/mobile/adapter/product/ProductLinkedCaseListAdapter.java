/*
 * Shows the cases linked to a product in a RecyclerView and reports to a shared ListViewModel
 * whether the list is empty. ListAdapter diffs each submitted list with ListItemCallback. It
 * creates one data-bound view holder per visible row and binds each row to its CaseEntity together
 * with the ProductsViewModel that the layout also uses. The lifecycle owner passed in is set on
 * every row binding, so LiveData in the layout updates while that owner is active.
 */
package de.gartania.share.mobile.adapter.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.databinding.ProductLinkedCaseItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ProductLinkedCaseListAdapter extends ListAdapter<CaseEntity, RecyclerView.ViewHolder> {
    /**
     * Given to every row binding so that bound LiveData observes with this owner's lifecycle.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Shared by all rows; each item layout receives it alongside its case.
     */
    private final ProductsViewModel productsViewModel;
    /**
     * Receives the empty-list flag on each submitList call.
     */
    private final ListViewModel listViewModel;

    public ProductLinkedCaseListAdapter(@NotNull LifecycleOwner lifecycleOwner, @NotNull ProductsViewModel productsViewModel, @NotNull ListViewModel listViewModel) {
        super(new ListItemCallback());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(productsViewModel, "productsViewModel");
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        this.lifecycleOwner = lifecycleOwner;
        this.productsViewModel = productsViewModel;
        this.listViewModel = listViewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder here, so the cast holds; getItem reads from
        // the currently committed list.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ProductLinkedCaseViewHolder)holder).bind(this.productsViewModel, this.getItem(position));
    }

    @NotNull
    @Override
    public ProductLinkedCaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // attachToParent is false because RecyclerView adds the row view itself.
        ProductLinkedCaseItemBinding binding = ProductLinkedCaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ProductLinkedCaseItemBin\u2026.context), parent, false)");
        return new ProductLinkedCaseViewHolder(lifecycleOwner, binding);
    }

    @Override
    public void submitList(@Nullable List<CaseEntity> list) {
        // super.submitList computes the diff in the background, so the flag below can be set
        // before the displayed rows change.
        super.submitList(list);
        // The flag is taken from the submitted list itself. Submitting null clears
        // the list, so the flag becomes true.
        this.listViewModel.setNoItemLoaded(list == null || list.isEmpty());
    }

    @Override
    public void submitList(@Nullable List<CaseEntity> list, @Nullable Runnable commitCallback) {
        super.submitList(list, commitCallback);
        // Uses the same rule as the one-argument overload; commitCallback is passed on unchanged
        // and runs when the list is committed.
        this.listViewModel.setNoItemLoaded(list == null || list.isEmpty());
    }

    public static final class ListItemCallback extends DiffUtil.ItemCallback<CaseEntity> {
        @Override
        public boolean areItemsTheSame(@NotNull CaseEntity oldItem, @NotNull CaseEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows match by id, so an edited case keeps its row and is only rebound.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NotNull CaseEntity oldItem, @NotNull CaseEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equality decides whether a matched row needs rebinding; it uses CaseEntity's equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class ProductLinkedCaseViewHolder extends RecyclerView.ViewHolder {
        private final LifecycleOwner lifecycleOwner;
        private final ProductLinkedCaseItemBinding binding;

        public ProductLinkedCaseViewHolder(@NotNull LifecycleOwner lifecycleOwner, @NotNull ProductLinkedCaseItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.lifecycleOwner = lifecycleOwner;
            this.binding = binding;
        }

        /**
         * Runs on every bind, including for recycled holders, so owner, case and view model are
         * reset each time; executePendingBindings applies them at once so the row shows the new
         * case when it is drawn.
         */
        public final void bind(@NotNull ProductsViewModel productsViewModel, @NotNull CaseEntity caseEntity) {
            Intrinsics.checkNotNullParameter(productsViewModel, "productsViewModel");
            Intrinsics.checkNotNullParameter(caseEntity, "case");
            this.binding.setLifecycleOwner(this.lifecycleOwner);
            this.binding.setCaseEntity(caseEntity);
            this.binding.setProductsViewModel(productsViewModel);
            this.binding.executePendingBindings();
        }
    }
}

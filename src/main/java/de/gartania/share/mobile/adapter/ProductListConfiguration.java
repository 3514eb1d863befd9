/*
 * Supplies the list adapter with a view-holder factory and a diff callback for product rows. from
 * inflates a ProductItemBinding into a CaseViewHolder. bind puts the ProductsViewModel found among
 * the given view models and the product on the binding, forwards row clicks to the caller's
 * listener and then flushes the binding. Rows are matched by id and redrawn when their entities
 * differ.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.databinding.ProductItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductListConfiguration extends GenericListConfiguration<ProductEntity> {

    /**
     * Holds one product row and keeps no state beyond its binding.
     */
    public static final class CaseViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<ProductEntity> {

        private final ProductItemBinding binding;

        public CaseViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, final ProductEntity item, final Function1<? super ProductEntity, Unit> onClickListener, final Function1<? super ProductEntity, Boolean> onLongClickListener) {

            // If several ProductsViewModel instances are passed, the last one is kept, and with
            // none the setter is not called.
            for (ViewModel vm : viewModels) {
                if (vm instanceof ProductsViewModel) {
                    getBinding().setProductsViewModel((ProductsViewModel) vm);
                }
            }

            getBinding().setProductEntity(item);
            // A new listener is set on each bind so a recycled row reports its current item. A
            // null listener makes the click do nothing.
            getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1 listener = onClickListener;
                    if (listener != null) {
                        listener.invoke(item);
                    }
                }
            });
            // Applies the product at once, after the listener is set, so the row shows its new
            // data before it is drawn.
            getBinding().executePendingBindings();
        }
    }

    @Override
    public DiffUtil.ItemCallback<ProductEntity> diffCallback() {
        return new DiffUtil.ItemCallback<ProductEntity>() {
            public boolean areContentsTheSame(ProductEntity oldItem, ProductEntity newItem) {
                // Contents are compared with Intrinsics.areEqual. Rows with the same id, checked
                // below, count as one item.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areItemsTheSame(ProductEntity oldItem, ProductEntity newItem) {
                // When ids match but the contents differ, DiffUtil reports a change and the
                // adapter rebinds that row in place rather than removing and reinserting it.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    public RecyclerView.ViewHolder from(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself. viewType is not
        // used, so all rows share this layout.
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CaseViewHolder(binding);
    }
}

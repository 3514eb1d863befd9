package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.databinding.ProductItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Row configuration for products. It binds the entity and ProductsViewModel and forwards row taps.
 */
public final class ProductListConfiguration extends GenericListConfiguration<ProductEntity> {

    public static final class CaseViewHolder extends RecyclerView.e0 implements IShareViewHolder<ProductEntity> {

        private final ProductItemBinding binding;

        public CaseViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final ProductEntity item, final l_2<? super ProductEntity, j0> onClickListener, final l_2<? super ProductEntity, Boolean> onLongClickListener) {

            // If several ProductsViewModel instances are passed, the last one wins. With none, the
            // binding keeps its previous one.
            for (o0 vm : viewModels) {
                if (vm instanceof ProductsViewModel) {
                    getBinding().setProductsViewModel((ProductsViewModel) vm);
                }
            }

            getBinding().setProductEntity(item);
            // A fresh listener per bind captures this item, so taps on a recycled row report the
            // current product. A null onClickListener makes taps do nothing.
            getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    l_2 listener = onClickListener;
                    if (listener != null) {
                        listener.invoke(item);
                    }
                }
            });
            // Applies bindings now, so a recycled row does not briefly show the previous product.
            getBinding().executePendingBindings();
        }
    }

    @Override
    public j_2.f_2<ProductEntity> diffCallback() {
        return new j_2.f_2<ProductEntity>() {
            public boolean areContentsTheSame(ProductEntity oldItem, ProductEntity newItem) {
                // Contents are compared with m_2.c. Rows with the same id, checked below, count as
                // one item.
                return m_2.c(oldItem, newItem);
            }

            public boolean areItemsTheSame(ProductEntity oldItem, ProductEntity newItem) {
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    public RecyclerView.e0 from(ViewGroup parent, int viewType) {
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CaseViewHolder(binding);
    }
}

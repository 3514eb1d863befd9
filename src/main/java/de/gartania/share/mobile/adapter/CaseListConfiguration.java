package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Creates case rows and tells an old case list from a new one.
 */
public final class CaseListConfiguration extends GenericListConfiguration<CaseEntity> {

    public static final class CaseViewHolder extends RecyclerView.e0 implements IShareViewHolder<CaseEntity> {
        private final CaseItemBinding binding;

        public CaseViewHolder(CaseItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, CaseEntity item, l_2<? super CaseEntity, j0> onClickListener, l_2<? super CaseEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            // Only CasesViewModel entries are used, and the last one wins. With none, a recycled
            // row keeps its earlier view model.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    getBinding().setCasesViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setCases(item);
            // Replaced on every bind, so a reused row reports the case it currently shows.
            getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    l_2 listener = onClickListener;
                    if (listener != null) {
                        j0 result = (j0) listener.invoke(item);
                    }
                }
            });
            // Applies the new case immediately, so a reused row never shows the previous case for
            // a frame.
            getBinding().executePendingBindings();
        }

        public final CaseItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public j_2.f_2<CaseEntity> diffCallback() {
        return new j_2.f_2<CaseEntity>() {
            @Override
            public boolean areContentsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Cases with equal ids are one row even after edits. areContentsTheSame then
                // decides whether that row is redrawn.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        CaseItemBinding binding = CaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "CaseItemBinding.inflate(\u2026tInflater, parent, false)");
        return new CaseViewHolder(binding);
    }
}

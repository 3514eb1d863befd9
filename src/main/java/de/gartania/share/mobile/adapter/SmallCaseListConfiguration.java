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
import de.gartania.share.mobile.databinding.CaseItemSmallBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.Iterator;
import java.util.List;

/**
 * Binds cases to the small item layout and tells the list when rows can be reused.
 */
public final class SmallCaseListConfiguration extends GenericListConfiguration<CaseEntity> {
    @Override
    public j_2.f_2<CaseEntity> diffCallback() {
        return new j_2.f_2<CaseEntity>() {
            @Override
            public boolean areItemsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Row identity is the case id alone, so an edited case keeps its row and is
                // rebound rather than removed and reinserted.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(CaseEntity oldItem, CaseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        // Not attached here because the list adds each row view itself when it places it.
        CaseItemSmallBinding binding = CaseItemSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "CaseItemSmallBinding.inf\u2026tInflater, parent, false)");
        return new SmallCaseListConfiguration.CaseViewHolder(binding);
    }

    public static final class CaseViewHolder extends RecyclerView.e0 implements IShareViewHolder<CaseEntity> {
        private final CaseItemSmallBinding binding;

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, CaseEntity item, l_2<? super CaseEntity, j0> onClickListener, l_2<? super CaseEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            // Each matching viewmodel is set in turn, so a later CasesViewModel wins; if none is
            // present, the value from this holder's previous bind stays in place.
            Iterator<? extends o0> iterator = viewModels.iterator();

            while(iterator.hasNext()) {
                o0 viewModel = iterator.next();
                if (viewModel instanceof CasesViewModel) {
                    this.binding.setCasesViewModel((CasesViewModel)viewModel);
                }
            }

            this.binding.setCases(item);
            // Only clicks are wired; the long-click listener is ignored. A null click listener
            // leaves the row clickable but doing nothing.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            // Applies the new values now, so a recycled row does not briefly show the previous
            // item.
            this.binding.executePendingBindings();
        }

        public final CaseItemSmallBinding getBinding() {
            return this.binding;
        }

        public CaseViewHolder(CaseItemSmallBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }
    }
}

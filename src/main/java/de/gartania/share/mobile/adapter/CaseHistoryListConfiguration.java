package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.CaseHistoryEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseHistoryItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Creates read-only history rows and tells an old history list from a new one.
 */
public final class CaseHistoryListConfiguration extends GenericListConfiguration<CaseHistoryEntity> {

    public static final class CaseViewHolder extends RecyclerView.e0 implements IShareViewHolder<CaseHistoryEntity> {
        private final CaseHistoryItemBinding binding;

        public CaseViewHolder(CaseHistoryItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, CaseHistoryEntity item, l_2<? super CaseHistoryEntity, j0> onClickListener, l_2<? super CaseHistoryEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            // Only CasesViewModel entries are used, and the last one wins. History rows bind it as
            // caseViewModel, unlike the other case lists, which use casesViewModel.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    getBinding().setCaseViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setCasesHistory(item);
            // Applies the new entry right away, so a reused row never shows the previous entry.
            getBinding().executePendingBindings();
        }

        public final CaseHistoryItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public j_2.f_2<CaseHistoryEntity> diffCallback() {
        return new j_2.f_2<CaseHistoryEntity>() {
            @Override
            public boolean areContentsTheSame(CaseHistoryEntity oldItem, CaseHistoryEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CaseHistoryEntity oldItem, CaseHistoryEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Entries with equal ids are one row even if other fields differ.
                // areContentsTheSame then decides whether that row is redrawn.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        CaseHistoryItemBinding binding = CaseHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "CaseHistoryItemBinding.i\u2026tInflater, parent, false)");
        return new CaseViewHolder(binding);
    }
}

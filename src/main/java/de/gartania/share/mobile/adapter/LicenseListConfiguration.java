package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.LicenseEntity;
import de.gartania.share.base.viewmodel.LicensesViewModel;
import de.gartania.share.mobile.databinding.LicenseItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Diffs licenses by belongsTo and inflates the same row layout for every view type.
 */
public final class LicenseListConfiguration extends GenericListConfiguration<LicenseEntity> {
    @Override
    public j_2.f_2<LicenseEntity> diffCallback() {
        return new j_2.f_2<LicenseEntity>() {
            @Override
            public boolean areItemsTheSame(LicenseEntity oldItem, LicenseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Row identity is belongsTo alone, so two licenses sharing it count as one row.
                return m_2.c(oldItem.getBelongsTo(), newItem.getBelongsTo());
            }

            @Override
            public boolean areContentsTheSame(LicenseEntity oldItem, LicenseEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Content is compared on the whole entity, so any changed field beyond belongsTo
                // counts as a change.
                return m_2.c(oldItem, newItem);
            }
        };
    }

    @Override
    public LicenseListConfiguration.LicenseViewHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        LicenseItemBinding binding = LicenseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "LicenseItemBinding.infla…tInflater, parent, false)");
        return new LicenseListConfiguration.LicenseViewHolder(binding);
    }

    public static final class LicenseViewHolder extends RecyclerView.e0 implements IShareViewHolder<LicenseEntity> {
        private final LicenseItemBinding binding;

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, final LicenseEntity item, final l_2<? super LicenseEntity, j0> onClickListener, l_2<? super LicenseEntity, Boolean> onLongClickListener) {
            // If several LicensesViewModel entries match, the last one wins. With none, the
            // binding keeps the one from an earlier bind of this holder.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof LicensesViewModel) {
                    this.binding.setLicensesViewModel((LicensesViewModel) viewModel);
                }
            }
            this.binding.setLicense(item);
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // A null listener makes clicks do nothing. Each bind installs a new listener
                    // that captures this bind's item, so a recycled row never reports its old
                    // license.
                    if (onClickListener != null) {
                        onClickListener.invoke(item);
                    }

                }
            });
            // Applies the new values immediately, so a recycled row does not briefly show the
            // previous license.
            this.binding.executePendingBindings();
        }

        public final LicenseItemBinding getBinding() {
            return this.binding;
        }

        public LicenseViewHolder(LicenseItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }
    }
}

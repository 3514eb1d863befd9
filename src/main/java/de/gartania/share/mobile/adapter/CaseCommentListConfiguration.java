package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.CommentEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseCommentItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Creates comment rows and tells an old comment list from a new one.
 */
public final class CaseCommentListConfiguration extends GenericListConfiguration<CommentEntity> {

    public static final class CaseCommentHolder extends RecyclerView.e0 implements IShareViewHolder<CommentEntity> {
        private final CaseCommentItemBinding binding;

        public CaseCommentHolder(CaseCommentItemBinding binding) {
            super(binding.getRoot());
            m_2.g(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends o0> viewModels, t lifecycleOwner, CommentEntity item, l_2<? super CommentEntity, j0> onClickListener, l_2<? super CommentEntity, Boolean> onLongClickListener) {
            m_2.g(viewModels, "viewModels");
            m_2.g(item, "item");
            // Only CasesViewModel entries are used, and the last one wins. If none is passed, a
            // recycled row keeps the view model it had before.
            for (o0 viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    getBinding().setCasesViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setComment(item);
            // Replaced on every bind, so a reused row reports its current comment.
            getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    l_2 listener = onClickListener;
                    if (listener != null) {
                        j0 result = (j0) listener.invoke(item);
                    }
                }
            });
            // Applies the new comment immediately, so a reused row never shows the old one for a
            // frame.
            getBinding().executePendingBindings();
        }

        public final CaseCommentItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public j_2.f_2<CommentEntity> diffCallback() {
        return new j_2.f_2<CommentEntity>() {
            @Override
            public boolean areContentsTheSame(CommentEntity oldItem, CommentEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                return m_2.c(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CommentEntity oldItem, CommentEntity newItem) {
                m_2.g(oldItem, "oldItem");
                m_2.g(newItem, "newItem");
                // Comments with equal ids count as one row even after their text changes.
                // areContentsTheSame then decides whether that row is redrawn.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseCommentHolder from(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        CaseCommentItemBinding binding = CaseCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(binding, "CaseCommentItemBinding.i\u2026tInflater, parent, false)");
        return new CaseCommentHolder(binding);
    }
}

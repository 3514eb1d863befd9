/*
 * Describes how comment entries appear in a list built on GenericListConfiguration. from inflates
 * a comment row and wraps it in a CaseCommentHolder, and diffCallback tells DiffUtil how to
 * compare comments when the list changes. bind fills a row with the comment, any CasesViewModel
 * found among the supplied view models, and a tap handler that passes the comment to the click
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

import de.gartania.share.base.data.room.entity.CommentEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.databinding.CaseCommentItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseCommentListConfiguration extends GenericListConfiguration<CommentEntity> {

    public static final class CaseCommentHolder extends RecyclerView.ViewHolder implements IShareViewHolder<CommentEntity> {
        private final CaseCommentItemBinding binding;

        public CaseCommentHolder(CaseCommentItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, CommentEntity item, Function1<? super CommentEntity, Unit> onClickListener, Function1<? super CommentEntity, Boolean> onLongClickListener) {
            Intrinsics.checkNotNullParameter(viewModels, "viewModels");
            Intrinsics.checkNotNullParameter(item, "item");
            // Each CasesViewModel in the list is set in turn, so with several the last one wins;
            // with none, the binding keeps the view model it already held, which on a recycled
            // holder comes from an earlier bind.
            for (ViewModel viewModel : viewModels) {
                if (viewModel instanceof CasesViewModel) {
                    getBinding().setCasesViewModel((CasesViewModel) viewModel);
                }
            }
            getBinding().setComment(item);
            // The listener is recreated on each bind so it captures the current comment; if the
            // callback is null, taps do nothing.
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

        public final CaseCommentItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public DiffUtil.ItemCallback<CommentEntity> diffCallback() {
        return new DiffUtil.ItemCallback<CommentEntity>() {
            @Override
            public boolean areContentsTheSame(CommentEntity oldItem, CommentEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Null-safe equals on the whole entity; DiffUtil asks this only after
                // areItemsTheSame has returned true, and false here makes it rebind the row in
                // place.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CommentEntity oldItem, CommentEntity newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity rests on the id alone: a comment with id 7 whose text changed is the
                // same item, so its row is updated rather than removed and inserted again.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @Override
    public CaseCommentHolder from(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CaseCommentItemBinding binding = CaseCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CaseCommentItemBinding.i\u2026tInflater, parent, false)");
        return new CaseCommentHolder(binding);
    }
}

/*
 * Binds a deleted chat message row. bind picks out any ChatsViewModel and FileViewModel from the
 * supplied view models and sets them on the binding, along with the message and the lifecycle
 * owner. It then flushes the bindings at once. ChatMessageListAdapter creates this holder for view
 * type 5.
 */
package de.gartania.share.mobile.adapter.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.adapter.IShareViewHolder;
import de.gartania.share.mobile.databinding.DeletedChatMessageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DeletedTextChatMessageViewHolder extends RecyclerView.ViewHolder implements IShareViewHolder<MessageEntity> {
    private final DeletedChatMessageItemBinding binding;

    @Override
    public void bind(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, MessageEntity item, Function1<? super MessageEntity, Unit> onClickListener, Function1<? super MessageEntity, Boolean> onLongClickListener) {
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
        Intrinsics.checkNotNullParameter(item, "item");
        // A single pass assigns each recognised view model. If the list holds several of one type,
        // the last one wins, and other types are ignored.
        Iterator<? extends ViewModel> iterator = viewModels.iterator();

        while(iterator.hasNext()) {
            ViewModel viewModel = iterator.next();
            if (viewModel instanceof ChatsViewModel) {
                this.binding.setChatsViewModel((ChatsViewModel)viewModel);
            } else if (viewModel instanceof FileViewModel) {
                this.binding.setFileViewModel((FileViewModel)viewModel);
            }
        }

        this.binding.setMessage(item);
        // Setting the lifecycle owner lets LiveData used in the layout's expressions be observed
        // and refreshed while that owner is active.
        this.binding.setLifecycleOwner(lifecycleOwner);
        // Applying the bindings immediately keeps a recycled row from showing the previous message
        // for a frame.
        this.binding.executePendingBindings();
    }

    public DeletedTextChatMessageViewHolder(DeletedChatMessageItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}

package de.gartania.share.mobile.adapter.chat;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.adapter.IShareViewHolder;
import de.gartania.share.mobile.databinding.DeletedChatMessageItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.m_2;

import java.util.Iterator;
import java.util.List;

/**
 * Holder for messages marked deleted; it attaches no click or long-click handlers.
 */
public final class DeletedTextChatMessageViewHolder extends RecyclerView.e0 implements IShareViewHolder<MessageEntity> {
    private final DeletedChatMessageItemBinding binding;

    @Override
    public void bind(List<? extends o0> viewModels, t lifecycleOwner, MessageEntity item, l_2<? super MessageEntity, j0> onClickListener, l_2<? super MessageEntity, Boolean> onLongClickListener) {
        m_2.g(viewModels, "viewModels");
        m_2.g(item, "item");
        Iterator<? extends o0> iterator = viewModels.iterator();

        // Only ChatsViewModel and FileViewModel are used; others are skipped, and a type not
        // present keeps the value set on this holder's previous bind.
        while(iterator.hasNext()) {
            o0 viewModel = iterator.next();
            if (viewModel instanceof ChatsViewModel) {
                this.binding.setChatsViewModel((ChatsViewModel)viewModel);
            } else if (viewModel instanceof FileViewModel) {
                this.binding.setFileViewModel((FileViewModel)viewModel);
            }
        }

        this.binding.setMessage(item);
        // Lets the layout follow LiveData values; with a null owner, those values are not
        // observed.
        this.binding.setLifecycleOwner(lifecycleOwner);
        this.binding.executePendingBindings();
    }

    public DeletedTextChatMessageViewHolder(DeletedChatMessageItemBinding binding) {
        super(binding.getRoot());
        m_2.g(binding, "binding");
        this.binding = binding;
    }
}

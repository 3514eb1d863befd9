package de.gartania.share.mobile.adapter.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.o0;
import androidx.lifecycle.t;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import de.gartania.share.base.data.room.entity.ContentType;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.mobile.adapter.GenericAdapter;
import de.gartania.share.mobile.adapter.GenericListConfiguration;
import de.gartania.share.mobile.databinding.DeletedChatMessageItemBinding;
import de.gartania.share.mobile.databinding.FileChatMessageItemBinding;
import de.gartania.share.mobile.databinding.ImageChatMessageItemBinding;
import de.gartania.share.mobile.databinding.TextChatMessageItemBinding;
import de.gartania.share.mobile.databinding.VideoChatMessageItemBinding;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.g_2;
import j.r0.d.m_2;

import java.util.List;

/**
 * Chat list whose row layout depends on each message: getItemViewType picks a number and
 * ChatListConfiguration.from inflates the matching layout.
 */
public final class ChatMessageListAdapter extends GenericAdapter<MessageEntity> {
    /**
     * These values must match the literal numbers in getItemViewType and the cases in from, which
     * do not refer to these constants.
     */
    public static final int TEXT_CHAT_MESSAGE = 0;
    public static final int VIDEO_CHAT_MESSAGE = 1;
    public static final int IMAGE_CHAT_MESSAGE = 2;
    public static final int PDF_CHAT_MESSAGE = 3;
    public static final int RAW_CHAT_MESSAGE = 4;
    public static final int DELETED_CHAT_MESSAGE = 5;
    public static final Companion Companion = new Companion(null);

    @Override
    public int getItemViewType(int position) {
        MessageEntity item = this.getItem(position);
        int viewType;
        // A null item yields -1, which from turns into the file layout through its default case.
        if (item != null) {
            // Deletion is checked before content type, so a deleted image or video still gets the
            // deleted layout.
            if (!item.isDeleted()) {
                ContentType contentType = item.getContentType();
                switch(contentType) {
                    case IMAGE:
                        viewType = 2;
                        return viewType;
                    case PDF:
                        viewType = 3;
                        return viewType;
                    case VIDEO:
                        viewType = 1;
                        return viewType;
                    case RAW:
                        viewType = 4;
                        return viewType;
                }

                // Every content type not listed above is shown with the text layout.
                viewType = 0;
            } else {
                viewType = 5;
            }
        } else {
            viewType = -1;
        }


        return viewType;
    }

    /**
     * lifecycleOwner and both listeners may be null, since the defaulting constructor passes null
     * for them.
     */
    public ChatMessageListAdapter(List<? extends o0> viewModels, t lifecycleOwner, l_2<? super MessageEntity, j0> onClickListener, l_2<? super MessageEntity, Boolean> onLongClickListener, j.r0.c.a<j0> submitListCallback) {
        super(viewModels, new ChatMessageListAdapter.ChatListConfiguration(), lifecycleOwner, onClickListener, onLongClickListener, submitListCallback);
        m_2.g(viewModels, "viewModels");
        m_2.g(submitListCallback, "submitListCallback");
    }

    // Bits of mask mark the arguments left out, which then take their defaults.
    public ChatMessageListAdapter(List viewModels, t lifecycleOwner, l_2 onClickListener, l_2 onLongClickListener, j.r0.c.a submitListCallback, int mask, g_2 marker) {
        // viewModels has no mask bit and is always passed through; a missing submit callback
        // becomes a callback that does nothing.
        this(viewModels,
                (mask & 2) != 0 ? null : lifecycleOwner,
                (mask & 4) != 0 ? null : onClickListener,
                (mask & 8) != 0 ? null : onLongClickListener,
                (mask & 16) != 0 ? ChatMessageListAdapter$DefaultCallback.INSTANCE : submitListCallback);
    }

    public static final class ChatListConfiguration extends GenericListConfiguration<MessageEntity> {
        @Override
        public j_2.f_2<MessageEntity> diffCallback() {
            return new j_2.f_2<MessageEntity>() {
                @Override
                public boolean areItemsTheSame(MessageEntity oldItem, MessageEntity newItem) {
                    m_2.g(oldItem, "oldItem");
                    m_2.g(newItem, "newItem");
                    // Messages are matched by creation time, not by an id, so two messages with
                    // equal createdOn count as the same row.
                    return m_2.c(oldItem.getCreatedOn(), newItem.getCreatedOn());
                }

                @Override
                public boolean areContentsTheSame(MessageEntity oldItem, MessageEntity newItem) {
                    m_2.g(oldItem, "oldItem");
                    m_2.g(newItem, "newItem");
                    return m_2.c(oldItem, newItem);
                }
            };
        }

        @Override
        public RecyclerView.e0 from(ViewGroup parent, int viewType) {
            m_2.g(parent, "parent");
            RecyclerView.e0 viewHolder;
            FileChatMessageItemBinding binding;
            // PDF and RAW share the file layout, and so does any unknown view type, including -1.
            switch(viewType) {
                case 0:
                    TextChatMessageItemBinding textBinding = TextChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(textBinding, "TextChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new TextChatMessageViewHolder(textBinding);
                    break;
                case 1:
                    VideoChatMessageItemBinding videoBinding = VideoChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(videoBinding, "VideoChatMessageItemBind\u2026tInflater, parent, false)");
                    viewHolder = new VideoChatMessageViewHolder(videoBinding);
                    break;
                case 2:
                    ImageChatMessageItemBinding imageBinding = ImageChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(imageBinding, "ImageChatMessageItemBind\u2026tInflater, parent, false)");
                    viewHolder = new ImageChatMessageViewHolder(imageBinding);
                    break;
                case 3:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
                    break;
                case 4:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
                    break;
                case 5:
                    DeletedChatMessageItemBinding deletedBinding = DeletedChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(deletedBinding, "DeletedChatMessageItemBi\u2026tInflater, parent, false)");
                    viewHolder = new DeletedTextChatMessageViewHolder(deletedBinding);
                    break;
                default:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    m_2.f(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
            }

            return viewHolder;
        }
    }

    /**
     * Holds no state; the constructor argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}

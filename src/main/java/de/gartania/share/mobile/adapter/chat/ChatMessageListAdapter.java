/*
 * Adapter for a chat message list that picks a different row layout per message. getItemViewType
 * maps each item to one of the view-type constants: deleted messages get 5 whatever their content,
 * and others are mapped by content type. ChatListConfiguration.from turns that number back into
 * the matching binding and view holder. Its diff callback identifies messages by creation time.
 * The second constructor fills omitted arguments from a bit mask, with a callback that does
 * nothing as the default for the submit-list callback.
 */
package de.gartania.share.mobile.adapter.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import de.gartania.share.base.data.room.entity.ContentType;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.mobile.adapter.GenericAdapter;
import de.gartania.share.mobile.adapter.GenericListConfiguration;
import de.gartania.share.mobile.databinding.DeletedChatMessageItemBinding;
import de.gartania.share.mobile.databinding.FileChatMessageItemBinding;
import de.gartania.share.mobile.databinding.ImageChatMessageItemBinding;
import de.gartania.share.mobile.databinding.TextChatMessageItemBinding;
import de.gartania.share.mobile.databinding.VideoChatMessageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ChatMessageListAdapter extends GenericAdapter<MessageEntity> {
    /**
     * getItemViewType returns these values as bare literals and `from` switches on the same
     * literals, so any change here must be made in both places.
     */
    public static final int TEXT_CHAT_MESSAGE = 0;
    public static final int VIDEO_CHAT_MESSAGE = 1;
    public static final int IMAGE_CHAT_MESSAGE = 2;
    public static final int PDF_CHAT_MESSAGE = 3;
    public static final int RAW_CHAT_MESSAGE = 4;
    public static final int DELETED_CHAT_MESSAGE = 5;
    /**
     * Companion carries no members; it exists only as a static instance.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public int getItemViewType(int position) {
        // getItem can yield null for a position, and that case is handled separately at the end of
        // the method.
        MessageEntity item = this.getItem(position);
        int viewType;
        if (item != null) {
            // The deleted flag is tested before the content type, so a deleted image, video or
            // file still gets the deleted layout.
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

                // Any content type not listed in the switch falls through to 0, the text layout.
                viewType = 0;
            } else {
                viewType = 5;
            }
        } else {
            // A null item gets -1. `from` has no case for -1, so it reaches `default` and gets the
            // file layout.
            viewType = -1;
        }


        return viewType;
    }

    public ChatMessageListAdapter(List<? extends ViewModel> viewModels, LifecycleOwner lifecycleOwner, Function1<? super MessageEntity, Unit> onClickListener, Function1<? super MessageEntity, Boolean> onLongClickListener, Function0<Unit> submitListCallback) {
        // The argument checks run after `super` because Java requires the superclass call to come
        // first.
        super(viewModels, new ChatMessageListAdapter.ChatListConfiguration(), lifecycleOwner, onClickListener, onLongClickListener, submitListCallback);
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
        Intrinsics.checkNotNullParameter(submitListCallback, "submitListCallback");
    }

    // Bits of mask mark the arguments left out, which then take their defaults.
    public ChatMessageListAdapter(List viewModels, LifecycleOwner lifecycleOwner, Function1 onClickListener, Function1 onLongClickListener, Function0 submitListCallback, int mask, DefaultConstructorMarker marker) {
        // For example, mask 24 (8 | 16) passes onLongClickListener as null and uses
        // NoOpSubmitCallback, while the other arguments are kept. viewModels is always passed
        // through unchanged because no bit is tested for it.
        this(viewModels,
                (mask & 2) != 0 ? null : lifecycleOwner,
                (mask & 4) != 0 ? null : onClickListener,
                (mask & 8) != 0 ? null : onLongClickListener,
                (mask & 16) != 0 ? NoOpSubmitCallback.INSTANCE : submitListCallback);
    }

    public static final class ChatListConfiguration extends GenericListConfiguration<MessageEntity> {
        @Override
        public DiffUtil.ItemCallback<MessageEntity> diffCallback() {
            return new DiffUtil.ItemCallback<MessageEntity>() {
                @Override
                public boolean areItemsTheSame(MessageEntity oldItem, MessageEntity newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Messages are matched by createdOn alone, so two messages with an equal
                    // timestamp are treated as one row. areEqual also treats two null timestamps
                    // as equal.
                    return Intrinsics.areEqual(oldItem.getCreatedOn(), newItem.getCreatedOn());
                }

                @Override
                public boolean areContentsTheSame(MessageEntity oldItem, MessageEntity newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Equal entities skip rebinding. Any changed field, such as the deleted flag,
                    // triggers a rebind and a fresh getItemViewType lookup.
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            };
        }

        @Override
        public RecyclerView.ViewHolder from(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            RecyclerView.ViewHolder viewHolder;
            FileChatMessageItemBinding binding;
            // Types 3 (PDF), 4 (RAW) and the default all share the file layout and holder. Only 0,
            // 1, 2 and 5 get a layout of their own.
            switch(viewType) {
                case 0:
                    TextChatMessageItemBinding textBinding = TextChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(textBinding, "TextChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new TextChatMessageViewHolder(textBinding);
                    break;
                case 1:
                    VideoChatMessageItemBinding videoBinding = VideoChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(videoBinding, "VideoChatMessageItemBind\u2026tInflater, parent, false)");
                    viewHolder = new VideoChatMessageViewHolder(videoBinding);
                    break;
                case 2:
                    ImageChatMessageItemBinding imageBinding = ImageChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(imageBinding, "ImageChatMessageItemBind\u2026tInflater, parent, false)");
                    viewHolder = new ImageChatMessageViewHolder(imageBinding);
                    break;
                case 3:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
                    break;
                case 4:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
                    break;
                case 5:
                    DeletedChatMessageItemBinding deletedBinding = DeletedChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(deletedBinding, "DeletedChatMessageItemBi\u2026tInflater, parent, false)");
                    viewHolder = new DeletedTextChatMessageViewHolder(deletedBinding);
                    break;
                // Catches -1 from a null item and any other unmapped number, so this method always
                // returns a holder.
                default:
                    binding = FileChatMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "FileChatMessageItemBindi\u2026tInflater, parent, false)");
                    viewHolder = new FileChatMessageViewHolder(binding);
            }

            return viewHolder;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The DefaultConstructorMarker parameter only distinguishes this signature; it is ignored
         * and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Stateless singleton whose invoke does nothing and returns Unit. It is the default
     * submit-list callback when bit 16 of the mask is set.
     */
    private static final class NoOpSubmitCallback extends Lambda implements Function0 {
        public static final NoOpSubmitCallback INSTANCE = new NoOpSubmitCallback();

        NoOpSubmitCallback() {
            // The 0 passed to Lambda is the function's arity, matching the no-argument Function0.
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}

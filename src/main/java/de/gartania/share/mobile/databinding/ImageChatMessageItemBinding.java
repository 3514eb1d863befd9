/*
 * Typed handle on the views and variables of the image chat message row layout. The static inflate
 * and bind methods create or attach the layout through ViewDataBinding and cast the result to this
 * type. Callers then reach the thumbnail, the message container and the included content and error
 * bindings as fields. The three variables live in protected fields that the subclass fills in its
 * setters, and the getters here only read them back.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout;
import de.gartania.share.mobile.utils.chat.ChatMessageImageView;

public abstract class ImageChatMessageItemBinding extends ViewDataBinding {

    public final ChatMessageImageView ivChatMessageImageThumbnail;

    public final ChatMessageContainerLayout rlChatMessageContainer;

    public final ChatMessageContentViewBinding tvChatMessageContent;

    public final ChatMessageErrorViewBinding tvChatMessageError;

    protected MessageEntity mMessage;

    protected ChatsViewModel mChatsViewModel;

    protected FileViewModel mFileViewModel;

    /**
     * Receives the views that the subclass has already located, and keeps each argument unchanged
     * in the matching final field. _localFieldCount is passed on to ViewDataBinding as the number
     * of observed slots.
     */
    protected ImageChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChatMessageImageView ivChatMessageImageThumbnail, ChatMessageContainerLayout rlChatMessageContainer,
        ChatMessageContentViewBinding tvChatMessageContent, ChatMessageErrorViewBinding tvChatMessageError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChatMessageImageThumbnail = ivChatMessageImageThumbnail;
        this.rlChatMessageContainer = rlChatMessageContainer;
        this.tvChatMessageContent = tvChatMessageContent;
        this.tvChatMessageError = tvChatMessageError;
    }

    public abstract void setMessage(MessageEntity message);

    /**
     * Returns whatever the subclass setter last stored, or null before any call.
     */
    public MessageEntity getMessage() {
        return mMessage;
    }

    public abstract void setChatsViewModel(ChatsViewModel chatsViewModel);

    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    public abstract void setFileViewModel(FileViewModel fileViewModel);

    public FileViewModel getFileViewModel() {
        return mFileViewModel;
    }

    public static ImageChatMessageItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageChatMessageItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on image_chat_message_item being bound to this class, so the returned
        // object is a subclass instance.
        return (ImageChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_chat_message_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout is inflated detached with attachToRoot false, and its root
     * layout parameters are not resolved against a container.
     */
    public static ImageChatMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageChatMessageItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ImageChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_chat_message_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from image_chat_message_item instead of inflating a new
     * one, using the default component.
     */
    public static ImageChatMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageChatMessageItemBinding bind(View view, Object component) {
        return (ImageChatMessageItemBinding)bind(component, view, R.layout.image_chat_message_item);
    }
}

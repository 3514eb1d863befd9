/*
 * Gives typed access to the attached-file preview layout: its remove button, file image and file
 * name text, plus a chats view model and a file view model stored with it. An instance comes
 * either from inflating R.layout.view_chat_attached_file_preview through one of the static inflate
 * overloads or from bind on a view already inflated from that layout. Setting a view model goes
 * through the abstract setters, which a subclass implements. The getters only read the protected
 * fields that those setters fill.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the preview of a file attached to the message being written.
 */
public abstract class ViewChatAttachedFilePreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibRemoveAttachedFile;
    @NonNull
    public final ImageView ivAttachedFile;
    @NonNull
    public final TextView tvAttachedFileName;
    @Bindable
    protected ChatsViewModel mChatsViewModel;
    @Bindable
    protected de.gartania.share.base.fileManagement.FileViewModel mFileViewModel;

    /**
     * The three views arrive already looked up, so the public final fields stay fixed for the life
     * of the binding. _localFieldCount tells the base class how many observable values this
     * binding may track.
     */
    protected ViewChatAttachedFilePreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton ibRemoveAttachedFile,
        ImageView ivAttachedFile, TextView tvAttachedFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibRemoveAttachedFile = ibRemoveAttachedFile;
        this.ivAttachedFile = ivAttachedFile;
        this.tvAttachedFileName = tvAttachedFileName;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    /**
     * Returns null until setChatsViewModel has stored a value, and likewise for getFileViewModel
     * below.
     */
    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    public abstract void setFileViewModel(@Nullable de.gartania.share.base.fileManagement.FileViewModel fileViewModel);

    @Nullable
    public de.gartania.share.base.fileManagement.FileViewModel getFileViewModel() {
        return mFileViewModel;
    }

    /**
     * When attachToRoot is true, the new layout is added to root; when it is false, root, if
     * given, only supplies layout parameters.
     */
    @NonNull
    public static ViewChatAttachedFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatAttachedFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatAttachedFilePreviewBinding>inflateInternal(inflater, R.layout.view_chat_attached_file_preview, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view has no layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ViewChatAttachedFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatAttachedFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChatAttachedFilePreviewBinding>inflateInternal(inflater, R.layout.view_chat_attached_file_preview, null, false, component);
    }

    /**
     * Binds a view that was already inflated from view_chat_attached_file_preview instead of
     * inflating a new one.
     */
    public static ViewChatAttachedFilePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChatAttachedFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChatAttachedFilePreviewBinding)bind(component, view, R.layout.view_chat_attached_file_preview);
    }
}

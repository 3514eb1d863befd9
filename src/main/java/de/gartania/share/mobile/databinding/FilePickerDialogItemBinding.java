/*
 * Declares the view fields and the two bindable values of the file_picker_dialog_item layout: an
 * icon Drawable and a title String. The setters are left to the implementing class. All static
 * inflate and bind overloads end in the library's inflateInternal or bind with that layout, using
 * DataBindingUtil's default component when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Binding for one entry of the file picker dialog: icon and title.
 */
public abstract class FilePickerDialogItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read back by getIcon; the implementing setIcon writes it before flagging a rebind.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;

    protected FilePickerDialogItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FilePickerDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilePickerDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilePickerDialogItemBinding>inflateInternal(inflater, R.layout.file_picker_dialog_item, root, attachToRoot, component);
    }

    @NonNull
    public static FilePickerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilePickerDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attach false: the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<FilePickerDialogItemBinding>inflateInternal(inflater, R.layout.file_picker_dialog_item, null, false, component);
    }

    public static FilePickerDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilePickerDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilePickerDialogItemBinding)bind(component, view, R.layout.file_picker_dialog_item);
    }
}

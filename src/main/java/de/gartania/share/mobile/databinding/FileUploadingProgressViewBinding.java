/*
 * Declares the views of the file_uploading_progress_view layout, a progress bar and a status text,
 * together with two bindable values: a FileViewModel and a DocumentEntity. The setters are
 * abstract and the getters return the stored fields. The static inflate and bind overloads load or
 * attach that layout through the library, defaulting to DataBindingUtil's default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.mobile.R;

/**
 * Binding for the upload progress of one document.
 */
public abstract class FileUploadingProgressViewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pbUploading;
    @NonNull
    public final TextView tvUploadingStatus;
    /**
     * Source of the upload state that the implementing binding observes through its LiveData
     * getters.
     */
    @Bindable
    protected de.gartania.share.base.fileManagement.FileViewModel mFileViewModel;
    @Bindable
    protected DocumentEntity mDocument;

    /**
     * _localFieldCount tells the base class how many observed values the implementing binding
     * registers.
     */
    protected FileUploadingProgressViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar pbUploading,
        TextView tvUploadingStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbUploading = pbUploading;
        this.tvUploadingStatus = tvUploadingStatus;
    }

    public abstract void setFileViewModel(@Nullable de.gartania.share.base.fileManagement.FileViewModel fileViewModel);

    @Nullable
    public de.gartania.share.base.fileManagement.FileViewModel getFileViewModel() {
        return mFileViewModel;
    }

    public abstract void setDocument(@Nullable DocumentEntity document);

    @Nullable
    public DocumentEntity getDocument() {
        return mDocument;
    }

    @NonNull
    public static FileUploadingProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view is added to root, and this binding is still
        // returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileUploadingProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FileUploadingProgressViewBinding>inflateInternal(inflater, R.layout.file_uploading_progress_view, root, attachToRoot, component);
    }

    @NonNull
    public static FileUploadingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileUploadingProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller places the root view.
        return ViewDataBinding.<FileUploadingProgressViewBinding>inflateInternal(inflater, R.layout.file_uploading_progress_view, null, false, component);
    }

    public static FileUploadingProgressViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileUploadingProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FileUploadingProgressViewBinding)bind(component, view, R.layout.file_uploading_progress_view);
    }
}

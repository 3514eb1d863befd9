/*
 * Shows upload progress for one document's file in a RelativeLayout whose content is an inflated
 * data-binding layout. Each constructor leads into the four-argument one, which inflates the
 * binding and attaches it to this view. Callers then pass a lifecycle owner, a FileViewModel and a
 * document to set(). set() hides the view unless all three are present and the document has a file
 * id; otherwise it binds them and points the view model at that file.
 */
package de.gartania.share.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.mobile.databinding.FileUploadingProgressViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FileUploadingProgressView extends RelativeLayout {
    /**
     * Created once in the constructor; set() rebinds its variables on every call.
     */
    private final FileUploadingProgressViewBinding fileUploadingProgressViewBinding;

    public FileUploadingProgressView(Context context) {
        this(context, null, 0, 0);
    }

    public FileUploadingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public FileUploadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FileUploadingProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        FileUploadingProgressViewBinding binding = FileUploadingProgressViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "FileUploadingProgressVie\u2026rom(context), this, true)");
        this.fileUploadingProgressViewBinding = binding;
    }

    // Replaces the arguments flagged in the mask with their defaults.
    public FileUploadingProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Visibility is reset to GONE (8) first, so a call with missing data also hides a view that an
     * earlier call made visible. The lifecycle owner is bound so the binding can follow the
     * owner's lifecycle.
     */
    public final void set(LifecycleOwner owner, FileViewModel fileViewModel, DocumentEntity document) {
        this.setVisibility(8);
        if (owner != null && fileViewModel != null && document != null && document.getFileId() != null) {
            this.setVisibility(0);
            this.fileUploadingProgressViewBinding.setLifecycleOwner(owner);
            this.fileUploadingProgressViewBinding.setFileViewModel(fileViewModel);
            this.fileUploadingProgressViewBinding.setDocument(document);
            fileViewModel.setFileId(document.getFileId());
        }

    }
}

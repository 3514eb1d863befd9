package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

/**
 * Base type for the views of dialog_qr_code_scan_result. It holds six bound values that the
 * subclass applies to the icon, background, message and title.
 */
public abstract class DialogQrCodeScanResultBinding extends ViewDataBinding {

    protected DialogQrCodeScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivIcon
        , @NonNull TextView tvResultMessage
        , @NonNull TextView tvTitleName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvResultMessage = tvResultMessage;
        this.tvTitleName = tvTitleName;
    }

    public final ImageView ivIcon;

    public final TextView tvResultMessage;

    public final TextView tvTitleName;

    protected Drawable mIcon;

    protected String mMessage;

    /**
     * A primitive int, so it reads 0 until set and can never be null. The same holds for
     * mTitleColor and mIconColor.
     */
    protected int mColor;

    protected String mTitle;

    protected int mTitleColor;

    protected int mIconColor;


    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Implementations must set the value, mark its dirty bit and request a rebind. Otherwise the
     * views keep the old value. This applies to every setter below.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable String message);

    public int getColor() {
        return mColor;
    }

    public abstract void setColor(int color);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    public int getTitleColor() {
        return mTitleColor;
    }

    public abstract void setTitleColor(int titleColor);

    public int getIconColor() {
        return mIconColor;
    }

    public abstract void setIconColor(int iconColor);

    /**
     * Binds an already inflated view using the default binding component
     * @param _root The root view
     * @return The binding for the given view
     */
    public static DialogQrCodeScanResultBinding bind(@NonNull View _root) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component, like the single-argument inflate.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view
     * @param _root The root view
     * @param _bindingComponent The binding Component
     * @return The binding for the given view
     */
    @Deprecated
    public static DialogQrCodeScanResultBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The cast holds only for a root inflated from dialog_qr_code_scan_result.
        return (DialogQrCodeScanResultBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.dialog_qr_code_scan_result);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @return The binding for the inflated layout
     */
    @NonNull
    public static DialogQrCodeScanResultBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _root The layout root of the binding
     * @param _attachToRoot Whether the whole inflated layout should be attached to the root
     * @return The binding for the inflated layout
     */
    @NonNull
    public static DialogQrCodeScanResultBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // A null _root is allowed. The result is then a detached layout, as with the two-argument
        // overload.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _root The layout root of the binding
     * @param _attachToRoot Whether the whole inflated layout should be attached to the root
     * @param _bindingComponent The binding Component
     * @return The binding for the inflated layout
     */
    @NonNull
    @Deprecated
    public static DialogQrCodeScanResultBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
        // When _attachToRoot is true, the inflated card is added to _root before the binding is
        // returned.
        return (DialogQrCodeScanResultBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_qr_code_scan_result, _root, _attachToRoot, _bindingComponent);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _bindingComponent The binding Component
     * @return The binding for the inflated layout
     */
    @NonNull
    @Deprecated
    public static DialogQrCodeScanResultBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the card is inflated detached and not attached anywhere.
        return (DialogQrCodeScanResultBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_qr_code_scan_result, null, false, _bindingComponent);
    }
}

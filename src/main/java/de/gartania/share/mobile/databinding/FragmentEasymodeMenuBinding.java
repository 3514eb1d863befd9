/*
 * Declares typed handles for the easy-mode menu layout's views: four EasyModeButton entries, the
 * logo, the separator, the button container, the scroll view and the welcome text. It also
 * declares a bindable PermissionsViewModel. Static inflate and bind factories create instances
 * through ViewDataBinding against R.layout.fragment_easymode_menu, and subclasses implement
 * setPermissions and the binding work.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEasymodeMenuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final de.gartania.share.mobile.utils.EasyModeButton embContacs;
    @NonNull
    public final de.gartania.share.mobile.utils.EasyModeButton embProducts;
    @NonNull
    public final de.gartania.share.mobile.utils.EasyModeButton embVideoCall;
    @NonNull
    public final de.gartania.share.mobile.utils.EasyModeButton embWorkflows;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.RelativeLayout ivSeperator;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.ScrollView scButtons;
    @NonNull
    public final android.widget.TextView tvWelcomeMessage;
    // variables
    @Bindable
    protected de.gartania.share.base.viewmodel.PermissionsViewModel mPermissions;

    /**
     * Only stores the given views; _localFieldCount is forwarded to ViewDataBinding as the number
     * of observable slots the subclass will use.
     */
    protected FragmentEasymodeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.gartania.share.mobile.utils.EasyModeButton embContacs
        , de.gartania.share.mobile.utils.EasyModeButton embProducts
        , de.gartania.share.mobile.utils.EasyModeButton embVideoCall
        , de.gartania.share.mobile.utils.EasyModeButton embWorkflows
        , android.widget.ImageView ivLogo
        , android.widget.RelativeLayout ivSeperator
        , android.widget.LinearLayout llButtons
        , android.widget.ScrollView scButtons
        , android.widget.TextView tvWelcomeMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.embContacs = embContacs;
        this.embProducts = embProducts;
        this.embVideoCall = embVideoCall;
        this.embWorkflows = embWorkflows;
        this.ivLogo = ivLogo;
        this.ivSeperator = ivSeperator;
        this.llButtons = llButtons;
        this.scButtons = scButtons;
        this.tvWelcomeMessage = tvWelcomeMessage;
    }

    /**
     * Subclasses store the value and schedule a rebind; null is accepted.
     */
    public abstract void setPermissions(@Nullable de.gartania.share.base.viewmodel.PermissionsViewModel Permissions);

    @Nullable
    public de.gartania.share.base.viewmodel.PermissionsViewModel getPermissions() {
        // Returns whatever was last set, or null before any setPermissions call.
        return mPermissions;
    }

    @NonNull
    public static FragmentEasymodeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass the default binding component from DataBindingUtil and
        // otherwise delegate to the deprecated ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding created for it.
        return (FragmentEasymodeMenuBinding)ViewDataBinding.inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_easymode_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEasymodeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view is returned unattached.
        return (FragmentEasymodeMenuBinding)ViewDataBinding.inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_easymode_menu, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEasymodeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated root view of fragment_easymode_menu instead of inflating a new
        // one.
        return (FragmentEasymodeMenuBinding)ViewDataBinding.bind(bindingComponent, view, de.gartania.share.mobile.R.layout.fragment_easymode_menu);
    }
}

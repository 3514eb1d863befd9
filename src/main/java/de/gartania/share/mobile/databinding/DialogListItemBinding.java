package de.gartania.share.mobile.databinding;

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
 * Base type for the views of dialog_list_item. The subclass implements the setters and decides
 * when the views are refreshed.
 */
public abstract class DialogListItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
     * fields are watched.
     */
    protected DialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivOpen
        , @NonNull TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOpen = ivOpen;
        this.tvText = tvText;
    }

    public final ImageView ivOpen;

    public final TextView tvText;

    protected String mText;

    /**
     * Boxed, so it may be null. The subclass unboxes null as false, which draws the item
     * unselected.
     */
    protected Boolean mSelected;


    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Implementations must mark the text dirty and request a rebind. Assigning mText alone would
     * not update tvText.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Binds an already inflated view using the default binding component
     * @param _root The root view
     * @return The binding for the given view
     */
    public static DialogListItemBinding bind(@NonNull View _root) {
        // Uses DataBindingUtil.getDefaultComponent() as the component, the same value the component-free inflate overloads pass.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view
     * @param _root The root view
     * @param _bindingComponent The binding Component
     * @return The binding for the given view
     */
    @Deprecated
    public static DialogListItemBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The cast holds only for a root inflated from dialog_list_item.
        return (DialogListItemBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.dialog_list_item);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @return The binding for the inflated layout
     */
    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater _inflater) {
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
    public static DialogListItemBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // A null _root is allowed. The layout is then inflated detached whatever _attachToRoot
        // says.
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
    public static DialogListItemBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
        // When _attachToRoot is true, the inflated layout is added to _root before the binding is
        // returned.
        return (DialogListItemBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_list_item, _root, _attachToRoot, _bindingComponent);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _bindingComponent The binding Component
     * @return The binding for the inflated layout
     */
    @NonNull
    @Deprecated
    public static DialogListItemBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // No parent and false, so the root's layout parameters are not resolved against any
        // container.
        return (DialogListItemBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_list_item, null, false, _bindingComponent);
    }
}

/*
 * Typed handle on the left list menu layout: page-up and page-down buttons, a Space and a
 * LinearLayout root, with one MenuViewModelLeft variable. Every inflate and bind overload goes
 * through ViewDataBinding with left_list_menu_fragment and casts the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

public abstract class LeftListMenuFragmentBinding extends ViewDataBinding {

    public final ShareMenuOptionButton ibListPageDown;

    public final ShareMenuOptionButton ibListPageUp;

    public final LinearLayout root;

    /**
     * LeftListMenuFragmentBindingImpl resizes this spacer from the view model's button counts.
     */
    public final Space space;

    /**
     * Stays null until setViewmodel stores a value, and is read back by getViewmodel.
     */
    protected MenuViewModelLeft mViewmodel;

    /**
     * Arguments are stored in the order given. The two buttons share a type, so swapping them
     * compiles but binds the wrong views.
     */
    protected LeftListMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShareMenuOptionButton ibListPageDown, ShareMenuOptionButton ibListPageUp, LinearLayout root,
        Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibListPageDown = ibListPageDown;
        this.ibListPageUp = ibListPageUp;
        this.root = root;
        this.space = space;
    }

    public abstract void setViewmodel(MenuViewModelLeft viewmodel);

    public MenuViewModelLeft getViewmodel() {
        return mViewmodel;
    }

    public static LeftListMenuFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftListMenuFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LeftListMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.left_list_menu_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false.
     */
    public static LeftListMenuFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftListMenuFragmentBinding inflate(LayoutInflater inflater,
        Object component) {
        return (LeftListMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.left_list_menu_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from left_list_menu_fragment, using the default component.
     */
    public static LeftListMenuFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftListMenuFragmentBinding bind(View view, Object component) {
        return (LeftListMenuFragmentBinding)bind(component, view, R.layout.left_list_menu_fragment);
    }
}

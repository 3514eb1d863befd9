/*
 * Typed handle on the left call menu layout: eleven ShareMenuOptionButton fields and a
 * LinearLayout named root, plus three variables for menu, call and case view models. Every inflate
 * and bind overload goes through ViewDataBinding with left_call_menu_fragment and casts the result
 * to this type. Storing the variables is left to a subclass, which writes the protected fields
 * that the getters here read.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

public abstract class LeftCallMenuFragmentBinding extends ViewDataBinding {

    public final ShareMenuOptionButton callMenuAssignCallToCase;

    public final ShareMenuOptionButton callMenuDeactivateVideo;

    public final ShareMenuOptionButton callMenuEndVideocallButton;

    public final ShareMenuOptionButton callMenuFlashlight;

    public final ShareMenuOptionButton callMenuFreezevideo;

    public final ShareMenuOptionButton callMenuLivezoom;

    public final ShareMenuOptionButton callMenuMute;

    public final ShareMenuOptionButton callMenuNavigationMode;

    public final ShareMenuOptionButton callMenuScreenshot;

    public final ShareMenuOptionButton callMenuSharedPointer;

    /**
     * Not to be confused with getRoot() inherited from ViewDataBinding, which returns the view
     * passed as _root.
     */
    public final LinearLayout root;

    public final ShareMenuOptionButton toggleCamera;

    /**
     * Stays null until the subclass implementation of setMenuViewModel stores a value.
     */
    protected MenuViewModelLeft mMenuViewModel;

    protected CallViewModel mCallViewModel;

    protected CasesViewModel mCaseViewModel;

    /**
     * Each view argument is stored as given in its final field. The parameters follow alphabetical
     * field order, and all but one share the button type, so swapped arguments would compile but
     * bind the wrong views.
     */
    protected LeftCallMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShareMenuOptionButton callMenuAssignCallToCase, ShareMenuOptionButton callMenuDeactivateVideo,
        ShareMenuOptionButton callMenuEndVideocallButton, ShareMenuOptionButton callMenuFlashlight,
        ShareMenuOptionButton callMenuFreezevideo, ShareMenuOptionButton callMenuLivezoom,
        ShareMenuOptionButton callMenuMute, ShareMenuOptionButton callMenuNavigationMode,
        ShareMenuOptionButton callMenuScreenshot, ShareMenuOptionButton callMenuSharedPointer,
        LinearLayout root, ShareMenuOptionButton toggleCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callMenuAssignCallToCase = callMenuAssignCallToCase;
        this.callMenuDeactivateVideo = callMenuDeactivateVideo;
        this.callMenuEndVideocallButton = callMenuEndVideocallButton;
        this.callMenuFlashlight = callMenuFlashlight;
        this.callMenuFreezevideo = callMenuFreezevideo;
        this.callMenuLivezoom = callMenuLivezoom;
        this.callMenuMute = callMenuMute;
        this.callMenuNavigationMode = callMenuNavigationMode;
        this.callMenuScreenshot = callMenuScreenshot;
        this.callMenuSharedPointer = callMenuSharedPointer;
        this.root = root;
        this.toggleCamera = toggleCamera;
    }

    /**
     * getMenuViewModel returns mMenuViewModel, so an implementation has to store the value there
     * for the getter to see it.
     */
    public abstract void setMenuViewModel(MenuViewModelLeft menuViewModel);

    public MenuViewModelLeft getMenuViewModel() {
        return mMenuViewModel;
    }

    /**
     * The same holds for mCallViewModel and getCallViewModel.
     */
    public abstract void setCallViewModel(CallViewModel callViewModel);

    public CallViewModel getCallViewModel() {
        return mCallViewModel;
    }

    /**
     * The same holds for mCaseViewModel and getCaseViewModel.
     */
    public abstract void setCaseViewModel(CasesViewModel caseViewModel);

    public CasesViewModel getCaseViewModel() {
        return mCaseViewModel;
    }

    public static LeftCallMenuFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftCallMenuFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates left_call_menu_fragment, attaching it to root only when attachToRoot is true.
        // The cast relies on the layout being bound to this class.
        return (LeftCallMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.left_call_menu_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root's layout parameters do not take effect until the
     * caller adds the view to a container.
     */
    public static LeftCallMenuFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftCallMenuFragmentBinding inflate(LayoutInflater inflater,
        Object component) {
        // With a null parent and attachToRoot false, the returned view is not attached anywhere.
        return (LeftCallMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.left_call_menu_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from left_call_menu_fragment, using the default component.
     */
    public static LeftCallMenuFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftCallMenuFragmentBinding bind(View view, Object component) {
        return (LeftCallMenuFragmentBinding)bind(component, view, R.layout.left_call_menu_fragment);
    }
}

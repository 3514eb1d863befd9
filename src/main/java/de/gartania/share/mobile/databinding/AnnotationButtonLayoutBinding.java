/*
 * Exposes the four ExpandFloatingButton views of the annotation button layout as typed fields and
 * holds the CallViewModel variable for that layout. The static inflate and bind overloads all end
 * in the base class with R.layout.annotation_button_layout. The overloads without a component
 * delegate with the default one. The subclass supplies the buttons through the protected
 * constructor and implements the setter.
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

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ExpandFloatingButton;

/**
 * Binding for the four expanding annotation buttons of the call screen.
 */
public abstract class AnnotationButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ExpandFloatingButton annotationSelectionButton;
    @NonNull
    public final ExpandFloatingButton colorSelectionButton;
    @NonNull
    public final ExpandFloatingButton freehandClearButton;
    @NonNull
    public final ExpandFloatingButton freehandSelectionButton;
    @Bindable
    protected CallViewModel mCallViewModel;

    protected AnnotationButtonLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ExpandFloatingButton annotationSelectionButton,
        ExpandFloatingButton colorSelectionButton,
        ExpandFloatingButton freehandClearButton,
        ExpandFloatingButton freehandSelectionButton) {
        // The subclass passes zero local fields, as it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.annotationSelectionButton = annotationSelectionButton;
        this.colorSelectionButton = colorSelectionButton;
        this.freehandClearButton = freehandClearButton;
        this.freehandSelectionButton = freehandSelectionButton;
    }

    /**
     * The subclass only stores the model; it neither marks the binding dirty nor schedules a
     * rebind.
     */
    public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

    @Nullable
    public CallViewModel getCallViewModel() {
        return mCallViewModel;
    }

    @NonNull
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true, the returned root is added to it, and
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<AnnotationButtonLayoutBinding>inflateInternal(inflater, R.layout.annotation_button_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the attaching overload with no parent and attachToRoot false, so the caller
        // must add the root view itself.
        return ViewDataBinding.<AnnotationButtonLayoutBinding>inflateInternal(inflater, R.layout.annotation_button_layout, null, false, component);
    }

    public static AnnotationButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnnotationButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AnnotationButtonLayoutBinding)bind(component, view, R.layout.annotation_button_layout);
    }
}

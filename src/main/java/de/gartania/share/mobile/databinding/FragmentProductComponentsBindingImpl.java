/*
 * Drives the three included product_component_view bindings from five LiveData values of the
 * products view model: the page to show, the current path, the component array and the two
 * overview lists. A new view model or a LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes the bits under the lock, re-registers all five LiveData in slots 0
 * to 4, pushes visibility, name, item flags and parent paths into the includes, then runs each
 * include's own pass. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * includes.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;
import java.util.ArrayList;

/**
 * Shows only the include of the current component page and gives each its item state and the
 * current path from productsViewModel.
 */
public class FragmentProductComponentsBindingImpl extends FragmentProductComponentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the bindings array size: the root plus three includes. setIncludes attaches the
        // includes to the view in slot 0, the FrameLayout root, at slots 1, 2 and 3, each inflated
        // from product_component_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"product_component_view", "product_component_view", "product_component_view"}, new int[] {1, 2, 3}, new int[] {R.layout.product_component_view, R.layout.product_component_view, R.layout.product_component_view});
        // No view is looked up by a plain id; every child this binding reaches is an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentProductComponentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProductComponentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observed LiveData. Slot 2 goes to viewComponentOverview, slot 1
        // to viewComponents and slot 3 to viewSubcomponentOverview, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (ProductComponentViewBinding) bindings[2]
            , (ProductComponentViewBinding) bindings[1]
            , (ProductComponentViewBinding) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each include to this binding, so a rebind an include requests runs through this
        // binding's pass. That pass sets the includes' variables first and then calls
        // executeBindingsOn for each one.
        setContainedBinding(this.viewComponents);
        setContainedBinding(this.viewComponentOverview);
        setContainedBinding(this.viewSubcomponentOverview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Because executeBindings tests 0x7f as one mask,
                // any single bit redoes all the work.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their own bindings are redone, not only the values
        // this binding sets on them.
        viewComponents.invalidateAll();
        viewComponentOverview.invalidateAll();
        viewSubcomponentOverview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes' own pending state counts here, since their passes run inside this
        // binding's pass.
        if (viewComponents.hasPendingBindings()) {
            return true;
        }
        if (viewComponentOverview.hasPendingBindings()) {
            return true;
        }
        if (viewSubcomponentOverview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 is also the id the setter passes to notifyPropertyChanged. Other ids return false,
        // and a value of the wrong type fails the cast.
        if (67 == variableId) {
            setProductsViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductsViewModel(@Nullable ProductsViewModel ProductsViewModel) {
        this.mProductsViewModel = ProductsViewModel;
        synchronized(this) {
            // 0x20 marks a new view model. The next pass then fetches all five LiveData from it
            // and moves each slot's observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include needs the owner as well, or LiveData bound inside it would not be observed.
        viewComponents.setLifecycleOwner(lifecycleOwner);
        viewComponentOverview.setLifecycleOwner(lifecycleOwner);
        viewSubcomponentOverview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 direction,
        // 1 path, 2 components, 3 component overview, 4 subcomponent overview.
        switch (localFieldId) {
            case 0 :
                return onChangeProductsViewModelCurrentProductComponentNavDirection((LiveData<ProductsViewModel.ProductComponentNavDirection>) object, fieldId);
            case 1 :
                return onChangeProductsViewModelCurrentProductComponentPath((LiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeProductsViewModelProductComponents((LiveData<ComponentEntity[]>) object, fieldId);
            case 3 :
                return onChangeProductsViewModelComponentOverviewList((LiveData<ArrayList<Object>>) object, fieldId);
            case 4 :
                return onChangeProductsViewModelSubcomponentOverviewList((LiveData<ArrayList<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductsViewModelCurrentProductComponentNavDirection(LiveData<ProductsViewModel.ProductComponentNavDirection> ProductsViewModelCurrentProductComponentNavDirection, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a flag. Each handler here sets its own bit,
        // 0x1 through 0x10, in slot order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new path value sets 0x2. The next pass finds 0x2 & 0x7f nonzero and sets the
     * parent path again on both overview includes.
     */
    private boolean onChangeProductsViewModelCurrentProductComponentPath(LiveData<CharSequence> ProductsViewModelCurrentProductComponentPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsViewModelProductComponents(LiveData<ComponentEntity[]> ProductsViewModelProductComponents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsViewModelComponentOverviewList(LiveData<ArrayList<Object>> ProductsViewModelComponentOverviewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsViewModelSubcomponentOverviewList(LiveData<ArrayList<Object>> ProductsViewModelSubcomponentOverviewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change during the pass sets fresh bits and gets
            // its own pass.
            mDirtyFlags = 0;
        }
        ProductsViewModel productsViewModel = mProductsViewModel;
        LiveData<ProductsViewModel.ProductComponentNavDirection> productsViewModelCurrentProductComponentNavDirection = null;
        LiveData<CharSequence> productsViewModelCurrentProductComponentPath = null;
        LiveData<ComponentEntity[]> productsViewModelProductComponents = null;
        LiveData<ArrayList<Object>> productsViewModelComponentOverviewList = null;
        LiveData<ArrayList<Object>> productsViewModelSubcomponentOverviewList = null;
        ProductsViewModel.ProductComponentNavDirection direction = null;
        ProductsViewModel.ComponentViewType viewType = null;
        CharSequence path = null;
        ComponentEntity[] components = null;
        ArrayList<Object> componentOverview = null;
        ArrayList<Object> subcomponentOverview = null;
        // 0x7f covers all seven bits, so any change recomputes every value below, not only the
        // changed one.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (productsViewModel != null) {
                    // read productsViewModel.getCurrentProductComponentNavDirection()
                    productsViewModelCurrentProductComponentNavDirection = productsViewModel.getCurrentProductComponentNavDirection();
                }
                // Registration is redone on each pass. With a null view model it drops the
                // observer for that slot, and the values read below stay null.
                updateLiveDataRegistration(0, productsViewModelCurrentProductComponentNavDirection);
                if (productsViewModel != null) {
                    // read productsViewModel.getCurrentProductComponentPath()
                    productsViewModelCurrentProductComponentPath = productsViewModel.getCurrentProductComponentPath();
                }
                updateLiveDataRegistration(1, productsViewModelCurrentProductComponentPath);
                if (productsViewModel != null) {
                    // read productsViewModel.getProductComponents()
                    productsViewModelProductComponents = productsViewModel.getProductComponents();
                }
                updateLiveDataRegistration(2, productsViewModelProductComponents);
                if (productsViewModel != null) {
                    // read productsViewModel.getComponentOverviewList()
                    productsViewModelComponentOverviewList = productsViewModel.getComponentOverviewList();
                }
                updateLiveDataRegistration(3, productsViewModelComponentOverviewList);
                if (productsViewModel != null) {
                    // read productsViewModel.getSubcomponentOverviewList()
                    productsViewModelSubcomponentOverviewList = productsViewModel.getSubcomponentOverviewList();
                }
                updateLiveDataRegistration(4, productsViewModelSubcomponentOverviewList);
                direction = ((productsViewModelCurrentProductComponentNavDirection != null) ? productsViewModelCurrentProductComponentNavDirection.getValue() : null);
                // A missing direction falls back to COMPONENT_LIST, so with no view model or no
                // direction value yet, the component list is the visible page.
                viewType = (direction != null) ? direction.getComponentViewType() : ProductsViewModel.ComponentViewType.COMPONENT_LIST;
                path = ((productsViewModelCurrentProductComponentPath != null) ? productsViewModelCurrentProductComponentPath.getValue() : null);
                components = ((productsViewModelProductComponents != null) ? productsViewModelProductComponents.getValue() : null);
                componentOverview = ((productsViewModelComponentOverviewList != null) ? productsViewModelComponentOverviewList.getValue() : null);
                subcomponentOverview = ((productsViewModelSubcomponentOverviewList != null) ? productsViewModelSubcomponentOverviewList.getValue() : null);
        }
        // Example: with viewType COMPONENT_OVERVIEW the overview include becomes VISIBLE and the
        // other two GONE. If getComponentViewType returns null, no comparison matches and all
        // three are hidden.
        if ((dirtyFlags & 0x7fL) != 0) {
            // api target 1

            // only the include of the current page is shown
            this.viewComponents.getRoot().setVisibility(((viewType == ProductsViewModel.ComponentViewType.COMPONENT_LIST) ? (View.VISIBLE) : (View.GONE)));
            this.viewComponentOverview.getRoot().setVisibility(((viewType == ProductsViewModel.ComponentViewType.COMPONENT_OVERVIEW) ? (View.VISIBLE) : (View.GONE)));
            this.viewSubcomponentOverview.getRoot().setVisibility(((viewType == ProductsViewModel.ComponentViewType.SUBCOMPONENT_OVERVIEW) ? (View.VISIBLE) : (View.GONE)));
            // Only the components include gets a name from this binding, taken from the components
            // string resource.
            this.viewComponents.setName(getRoot().getResources().getString(R.string.components));
            // A null array and an empty one both give false.
            this.viewComponents.setHasItems(components != null && components.length > 0);
            this.viewComponentOverview.setHasItems(componentOverview != null && !componentOverview.isEmpty());
            // The path is converted to a String, or passed as null when unset; both overviews
            // receive the same value.
            this.viewComponentOverview.setParentPath((path != null) ? path.toString() : null);
            this.viewSubcomponentOverview.setHasItems(subcomponentOverview != null && !subcomponentOverview.isEmpty());
            this.viewSubcomponentOverview.setParentPath((path != null) ? path.toString() : null);
        }
        // Runs each include's pending bindings now, after its variables were set above, so the
        // values from this pass take effect within it.
        executeBindingsOn(viewComponents);
        executeBindingsOn(viewComponentOverview);
        executeBindingsOn(viewSubcomponentOverview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productsViewModelCurrentProductComponentNavDirection
        flag 1 (0x2L): productsViewModelCurrentProductComponentPath
        flag 2 (0x4L): productsViewModelProductComponents
        flag 3 (0x8L): productsViewModelComponentOverviewList
        flag 4 (0x10L): productsViewModelSubcomponentOverviewList
        flag 5 (0x20L): productsViewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}

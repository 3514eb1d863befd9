/*
 * Concrete binding for the main activity layout. It feeds four view models into the toolbar, two
 * width spacers and three included layouts: left menu, right menu and top status bar. Setters and
 * LiveData change callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then reads the menu closed sizes and toolbar visibility, points the LiveData registrations at
 * the current sources, and pushes widths, visibility and view models to views and included
 * bindings. The included bindings are invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.MobileMenuViewModel;
import de.gartania.share.base.viewmodel.TopStatusBarViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The FrameLayout in slot 2 holds three includes. They are stored at array indices 5, 6 and 7,
    // in the same order as the names and layout resources, and the constructor's casts rely on
    // that order.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(2, new String[] {"menu_holder_left", "menu_holder_right", "top_status_bar"}, new int[] {5, 6, 7}, new int[] {R.layout.menu_holder_left, R.layout.menu_holder_right, R.layout.top_status_bar});
    // These id-based views are stored at indices 8 to 13. The constructor casts each of those
    // slots to a specific view type, so the indices here and there must agree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296571, 8);
    sViewsWithIds.put(R.id.navigation_fragment, 9);
    sViewsWithIds.put(2131296919, 10);
    sViewsWithIds.put(2131296921, 11);
    sViewsWithIds.put(2131296920, 12);
    sViewsWithIds.put(R.id.v_navigation_bar_separator, 13);
  }

  // views
  @NonNull
  private final FrameLayout mboundView2;

  /**
   * Included left menu binding. It receives viewmodelLeft, and its root width follows the left
   * closed size.
   */
  private final MenuHolderLeftBinding mboundView21;

  private final MenuHolderRightBinding mboundView22;

  private final TopStatusBarBinding mboundView23;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the size of the view array, covering the indices 0 to 13 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the three LiveData registration slots, 0, 1 and 2, used
    // in executeBindings.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[0]
        , (DrawerLayout) bindings[8]
        , (Space) bindings[3]
        , (NavigationView) bindings[10]
        , (NavigationView) bindings[12]
        , (NavigationView) bindings[11]
        , (FragmentContainerView) bindings[9]
        , (Space) bindings[4]
        , (Toolbar) bindings[1]
        , (View) bindings[13]
        );
    this.container.setTag(null);
    this.leftMenuSpace.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Each included binding is registered as a contained child of this binding right after being
    // cast from its slot.
    this.mboundView21 = (MenuHolderLeftBinding) bindings[5];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (MenuHolderRightBinding) bindings[6];
    setContainedBinding(this.mboundView22);
    this.mboundView23 = (TopStatusBarBinding) bindings[7];
    setContainedBinding(this.mboundView23);
    this.rightMenuSpace.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so this single bit forces a full
        // pass. The included bindings keep their own flags, so they are invalidated separately.
        mDirtyFlags = 0x80L;
    }
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work counts as pending if this binding or any of the three included bindings has unapplied
    // changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (mboundView22.hasPendingBindings()) {
        return true;
    }
    if (mboundView23.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Ids 48, 87, 82 and 86 map to the four setters. Any other id returns false, and a value of the
   * wrong type fails at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (48 == variableId) {
      setMenuViewModel((MobileMenuViewModel) variable);
    }
    else if (87 == variableId) {
      setViewmodelRight((MenuViewModelRight) variable);
    }
    else if (82 == variableId) {
      setTopStatusBarViewModel((TopStatusBarViewModel) variable);
    }
    else if (86 == variableId) {
      setViewmodelLeft((MenuViewModelLeft) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The new model sets bit 0x8, which falls inside mask 0x8c. The toolbar visibility LiveData is
   * therefore fetched again from the new model on the next pass.
   */
  @Override
  public void setMenuViewModel(@Nullable MobileMenuViewModel MenuViewModel) {
    this.mMenuViewModel = MenuViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setViewmodelRight(@Nullable MenuViewModelRight viewmodelRight) {
    this.mViewmodelRight = viewmodelRight;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  @Override
  public void setTopStatusBarViewModel(@Nullable TopStatusBarViewModel topStatusBarViewModel) {
    this.mTopStatusBarViewModel = topStatusBarViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }
  @Override
  public void setViewmodelLeft(@Nullable MenuViewModelLeft viewmodelLeft) {
    this.mViewmodelLeft = viewmodelLeft;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelLeftMenuClosedSize((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewmodelRightMenuClosedSize((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeMenuViewModelIsToolbarVisible((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelLeftMenuClosedSize(LiveData<Integer> ViewmodelLeftMenuClosedSize, int fieldId) {
    // Only fieldId 0, meaning the LiveData value itself, marks the left size dirty. Any other
    // fieldId is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelRightMenuClosedSize(LiveData<Integer> ViewmodelRightMenuClosedSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMenuViewModelIsToolbarVisible(LiveData<Boolean> MenuViewModelIsToolbarVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are snapshotted and cleared under the lock. Changes arriving during the pass land
    // in mDirtyFlags for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.gartania.share.base.viewmodel.MobileMenuViewModel menuViewModel = mMenuViewModel;
    de.gartania.share.base.viewmodel.MenuViewModelRight viewmodelRight = mViewmodelRight;
    de.gartania.share.base.viewmodel.TopStatusBarViewModel topStatusBarViewModel = mTopStatusBarViewModel;
    de.gartania.share.base.viewmodel.MenuViewModelLeft viewmodelLeft = mViewmodelLeft;
    androidx.lifecycle.LiveData<java.lang.Boolean> menuViewModelIsToolbarVisible = null;
    java.lang.Boolean menuViewModelIsToolbarVisibleGetValue = null;
    int viewmodelToolbarVisibilityMenuViewModelIsToolbarVisibleGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewmodelRightMenuClosedSize1 = null;
    java.lang.Integer viewmodelRightMenuClosedSizeGetValue1 = null;
    int viewmodelRightMenuClosedSizeGetValue1Int1 = 0;
    int viewmodelRightMenuClosedSize1Int1 = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLeftMenuClosedSize1 = null;
    java.lang.Integer viewmodelLeftMenuClosedSizeGetValue1 = null;
    int viewmodelLeftMenuClosedSizeGetValue1Int1 = 0;
    int viewmodelLeftMenuClosedSize1Int1 = 0;

    // Mask 0x8c covers three cases: the toolbar LiveData changed (0x4), a new menu model was set
    // (0x8), or invalidate all (0x80).
    if ((dirtyFlags & 0x8cL) != 0) {

            if (menuViewModel != null) {
                // read MenuViewModel.isToolbarVisible()
                menuViewModelIsToolbarVisible = menuViewModel.isToolbarVisible();
            }
        // Slot 2 is pointed at the current LiveData, which may be null when there is no model.
        // Later changes to that LiveData arrive through onFieldChange with id 2.
        updateLiveDataRegistration(2, menuViewModelIsToolbarVisible);
        // read MenuViewModel.isToolbarVisible()
        menuViewModelIsToolbarVisibleGetValue = (menuViewModelIsToolbarVisible != null) ? menuViewModelIsToolbarVisible.getValue() : null;
        // read safeUnbox(MenuViewModel.isToolbarVisible())
        boolean menuViewModelIsToolbarVisibleGetValueBoolean = ViewDataBinding.safeUnbox(menuViewModelIsToolbarVisibleGetValue);
        // read !safeUnbox(MenuViewModel.isToolbarVisible())
        boolean menuViewModelIsToolbarVisibleGetValueBooleanNot = !menuViewModelIsToolbarVisibleGetValueBoolean;

        if (((dirtyFlags & 0x8cL) != 0)) {
                if (menuViewModelIsToolbarVisibleGetValueBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }


        // read !safeUnbox(MenuViewModel.isToolbarVisible()) ? View.GONE : View.VISIBLE
        viewmodelToolbarVisibilityMenuViewModelIsToolbarVisibleGetValue = ((menuViewModelIsToolbarVisibleGetValueBooleanNot) ? (View.GONE) : (View.VISIBLE));
    }
    // Mask 0x92 covers three cases: the right size LiveData changed (0x2), a new right model was
    // set (0x10), or invalidate all.
    if ((dirtyFlags & 0x92L) != 0) {

            if (viewmodelRight != null) {
                // read ViewmodelRightMenuClosedSize
                viewmodelRightMenuClosedSize1 = viewmodelRight.getMenuClosedSize();
            }
        updateLiveDataRegistration(1, viewmodelRightMenuClosedSize1);


        // read ViewmodelRightMenuClosedSize.getValue()
        viewmodelRightMenuClosedSizeGetValue1 = (viewmodelRightMenuClosedSize1 != null) ? viewmodelRightMenuClosedSize1.getValue() : null;

        // A null value falls back to 0. Example: a closed size of 48 makes the menu root width 48
        // and the spacer width 47. A missing size makes them 0 and -1.
        viewmodelRightMenuClosedSizeGetValue1Int1 = (viewmodelRightMenuClosedSizeGetValue1 != null) ? viewmodelRightMenuClosedSizeGetValue1 : 0;
        // read ViewmodelRightMenuClosedSize.getValue() - 1
        viewmodelRightMenuClosedSize1Int1 = (viewmodelRightMenuClosedSizeGetValue1Int1) - (1);
    }
    // Mask 0xc1 covers three cases: the left size LiveData changed (0x1), a new left model was set
    // (0x40), or invalidate all.
    if ((dirtyFlags & 0xc1L) != 0) {

            if (viewmodelLeft != null) {
                // read ViewmodelLeftMenuClosedSize
                viewmodelLeftMenuClosedSize1 = viewmodelLeft.getMenuClosedSize();
            }
        updateLiveDataRegistration(0, viewmodelLeftMenuClosedSize1);


        // read ViewmodelLeftMenuClosedSize.getValue()
        viewmodelLeftMenuClosedSizeGetValue1 = (viewmodelLeftMenuClosedSize1 != null) ? viewmodelLeftMenuClosedSize1.getValue() : null;

        viewmodelLeftMenuClosedSizeGetValue1Int1 = (viewmodelLeftMenuClosedSizeGetValue1 != null) ? viewmodelLeftMenuClosedSizeGetValue1 : 0;
        // read ViewmodelLeftMenuClosedSize.getValue() - 1
        viewmodelLeftMenuClosedSize1Int1 = (viewmodelLeftMenuClosedSizeGetValue1Int1) - (1);
    }

    // the spacer takes the closed menu size minus one, the menu root the full size
    if ((dirtyFlags & 0xc1L) != 0) {

        DataBindingAdapters.setCustomLayoutWidth(this.leftMenuSpace, viewmodelLeftMenuClosedSize1Int1);
        DataBindingAdapters.setCustomLayoutWidth(this.mboundView21.getRoot(), viewmodelLeftMenuClosedSizeGetValue1Int1);
    }
    // Mask 0xc0 leaves out the LiveData bit, so a size change alone does not hand the view model
    // to the left menu again.
    if ((dirtyFlags & 0xc0L) != 0) {

        this.mboundView21.setViewmodel(viewmodelLeft);
    }
    if ((dirtyFlags & 0x92L) != 0) {

        DataBindingAdapters.setCustomLayoutWidth(this.mboundView22.getRoot(), viewmodelRightMenuClosedSizeGetValue1Int1);
        DataBindingAdapters.setCustomLayoutWidth(this.rightMenuSpace, viewmodelRightMenuClosedSize1Int1);
    }
    // As on the left, only a new right model or invalidate all passes the view model to the right
    // menu include.
    if ((dirtyFlags & 0x90L) != 0) {

        this.mboundView22.setViewmodel(viewmodelRight);
    }
    // The status bar include depends only on its model reference, so it is refreshed on a new
    // model or a full invalidate.
    if ((dirtyFlags & 0xa0L) != 0) {

        this.mboundView23.setTopStatusBarViewModel(topStatusBarViewModel);
    }
    if ((dirtyFlags & 0x8cL) != 0) {

        this.toolbar.setVisibility(viewmodelToolbarVisibilityMenuViewModelIsToolbarVisibleGetValue);
    }
    // The included bindings run their pending work now, after receiving their view models above,
    // so parent and children update in the same pass.
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewmodelLeft.menuClosedSize
      0x2L: viewmodelRight.menuClosedSize
      0x4L: menuViewModel.isToolbarVisible()
      0x8L: menuViewModel
      0x10L: viewmodelRight
      0x20L: topStatusBarViewModel
      0x40L: viewmodelLeft
      0x80L: invalidate all
      0x100L: toolbar hidden
      0x200L: toolbar visible
    flag mapping end*/
}

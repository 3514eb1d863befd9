/*
 * Holds the state of the left side menu: which menu to navigate to, whether the panel is open, its
 * button texts, its closed and open sizes, the child count and the step-info flag. Navigation and
 * open-state changes use setValue, so they have to happen on the main thread. setOpenedLeftMenu
 * keeps the plain field and the leftSideOpened LiveData equal, and readers depend on both.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.core.Event;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * Java, since Kotlin callers use both selectedItemIndex = x and setSelectedItemIndex(x).
 */
public final class MenuViewModelLeft extends ViewModel implements KoinComponent {

    /**
     * Each registerMenu call wraps the type in a new Event, so registering the same menu twice
     * still delivers two values.
     */
    private final MutableLiveData<Event<MenuTypeLeft>> _navigateMenuLeft = new MutableLiveData<>();
    /**
     * Starts as false. setOpenedLeftMenu keeps it equal to openedLeftMenu, but a direct setValue
     * through the returned MutableLiveData changes only the LiveData.
     */
    private final MutableLiveData<Boolean> leftSideOpened = new MutableLiveData<>(false);
    private final MutableLiveData<String> leftMenuButtonTextOpen = new MutableLiveData<>();
    private final MutableLiveData<String> leftMenuButtonTextClose = new MutableLiveData<>();
    private final MutableLiveData<String> leftcurrentMenuButtonText = new MutableLiveData<>();
    /**
     * Both sizes stay 0 until setMenuSize is called.
     */
    private final MutableLiveData<Integer> _menuClosedSize = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> _menuOpenSize = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> childrenNumber = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> stepInfoEnabled = new MutableLiveData<>(false);
    /** Button slots of the left menu (as many as the call menu has); the list menu fills the rest with space. */
    private final int totalButtonCount = 11;
    private boolean openedLeftMenu;
    private int selectedItemIndex;

    public final void registerMenu(MenuTypeLeft type) {
        _navigateMenuLeft.setValue(new Event<>(type));
    }

    public final LiveData<Event<MenuTypeLeft>> getNavigateMenuLeft() { return _navigateMenuLeft; }

    public final MutableLiveData<Boolean> getLeftSideOpened() { return leftSideOpened; }

    public final boolean getOpenedLeftMenu() { return openedLeftMenu; }

    /** The collapse listener's state is what MainActivity and the bindings read as leftSideOpened. */
    public final void setOpenedLeftMenu(boolean opened) {
        // The field is written before the LiveData, so an observer that reads getOpenedLeftMenu
        // during the notification already sees the new value.
        openedLeftMenu = opened;
        leftSideOpened.setValue(opened);
    }

    public final MutableLiveData<String> getLeftMenuButtonTextOpen() { return leftMenuButtonTextOpen; }

    public final MutableLiveData<String> getLeftMenuButtonTextClose() { return leftMenuButtonTextClose; }

    public final MutableLiveData<String> getLeftcurrentMenuButtonText() { return leftcurrentMenuButtonText; }

    public final LiveData<Integer> getMenuClosedSize() { return _menuClosedSize; }

    public final LiveData<Integer> getMenuOpenSize() { return _menuOpenSize; }

    public final void setMenuSize(int closed, int open) {
        // The closed size is set first, so an observer of it that reads the open size at that
        // moment still sees the old value.
        _menuClosedSize.setValue(closed);
        _menuOpenSize.setValue(open);
    }

    public final MutableLiveData<Integer> getChildrenNumber() { return childrenNumber; }

    public final int getTotalButtonCount() { return totalButtonCount; }

    public final int getSelectedItemIndex() { return selectedItemIndex; }

    public final void setSelectedItemIndex(int index) { selectedItemIndex = index; }

    public final MutableLiveData<Boolean> getStepInfoEnabled() { return stepInfoEnabled; }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}

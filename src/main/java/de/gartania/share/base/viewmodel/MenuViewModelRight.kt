/*
 * Holds the state of the right side menu: the menu to show, whether the panel is open, its button
 * texts and sizes, and the flags for the current and previous workflow step. openedRightMenu's
 * setter mirrors each write into rightSideOpened, so the field and the LiveData stay equal.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.koin.core.KoinComponent

class MenuViewModelRight : ViewModel(), KoinComponent {

    private val _navigateMenuRight = MutableLiveData<MenuTypeRight>()
    val navigateMenuRight: LiveData<MenuTypeRight> = _navigateMenuRight

    private val _rightSideOpened = MutableLiveData(false)
    val rightSideOpened: LiveData<Boolean> = _rightSideOpened

    /** The collapse listener's state is what MainActivity and the bindings read as rightSideOpened. */
    var openedRightMenu = false
        set(value) {
            // The field is written before the LiveData, so observers that read openedRightMenu
            // during the notification see the new value.
            field = value
            _rightSideOpened.value = value
        }

    val rightMenuButtonTextOpen = MutableLiveData<String>()
    val rightMenuButtonTextClose = MutableLiveData<String>()
    val rightcurrentMenuButtonText = MutableLiveData<String>()

    private val _menuClosedSize = MutableLiveData(0)
    val menuClosedSize: LiveData<Int> = _menuClosedSize

    private val _menuOpenSize = MutableLiveData(0)
    val menuOpenSize: LiveData<Int> = _menuOpenSize

    val currentStepMandatory = MutableLiveData<Boolean?>()
    val previousStepEnabled = MutableLiveData<Boolean>()

    fun registerMenu(type: MenuTypeRight) {
        // A plain value rather than an Event, so an observer that attaches later still receives
        // the last registered menu.
        _navigateMenuRight.value = type
    }

    fun setRightSideOpened(opened: Boolean) {
        // Goes through openedRightMenu's setter, so the LiveData is updated as well.
        openedRightMenu = opened
    }

    fun setMenuSize(closed: Int, open: Int) {
        // The closed size is set first; an observer of it that reads the open size at that moment
        // sees the old value.
        _menuClosedSize.value = closed
        _menuOpenSize.value = open
    }
}

/*
 * Holds the visibility flags and click events for the toolbar, the navigation drawer, the scanner
 * item, the easy-mode items and the chat options. Every setter uses setValue, so it has to be
 * called on the main thread. The click events wrap their value in a new Event on every call, so
 * repeated clicks each deliver a value.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.gartania.share.base.core.Event

import org.koin.core.KoinComponent

/**
 * State of the toolbar, its options menu and the navigation drawer.
 */
class MobileMenuViewModel : ViewModel(), KoinComponent {

    /**
     * The chat options whose clicks are reported through onClickChatOptionActionMenuEvent.
     */
    enum class ChatMenu { OPEN_CHAT_PARTICIPANTS, LEAVE_CHAT, DELETE_CHAT }

    /**
     * The toolbar starts visible; the drawer and every menu item start closed or hidden.
     */
    private val _isToolbarVisible = MutableLiveData(true)
    val isToolbarVisible: LiveData<Boolean> = _isToolbarVisible

    private val _navigationDrawerOpen = MutableLiveData(false)
    val navigationDrawerOpen: LiveData<Boolean> = _navigationDrawerOpen

    private val _onClickScannerMenuItemEvent = MutableLiveData<Event<Unit>>()
    val onClickScannerMenuItemEvent: LiveData<Event<Unit>> = _onClickScannerMenuItemEvent

    private val _isScannerMenuItemVisible = MutableLiveData(false)
    val isScannerMenuItemVisible: LiveData<Boolean> = _isScannerMenuItemVisible

    private val _isEasyModeLogoutItemVisible = MutableLiveData(false)
    val isEasyModeLogoutItemVisible: LiveData<Boolean> = _isEasyModeLogoutItemVisible

    private val _isEasyModeQrScanItemVisible = MutableLiveData(false)
    val isEasyModeQrScanItemVisible: LiveData<Boolean> = _isEasyModeQrScanItemVisible

    private val _onClickChatOptionActionMenuEvent = MutableLiveData<Event<ChatMenu>>()
    val onClickChatOptionActionMenuEvent: LiveData<Event<ChatMenu>> = _onClickChatOptionActionMenuEvent

    private val _isOpenChatParticipantListMenuItemVisible = MutableLiveData(false)
    val isOpenChatParticipantListMenuItemVisible: LiveData<Boolean> = _isOpenChatParticipantListMenuItemVisible

    private val _isLeaveChatMenuItemVisible = MutableLiveData(false)
    val isLeaveChatMenuItemVisible: LiveData<Boolean> = _isLeaveChatMenuItemVisible

    private val _isDeleteChatMenuItemVisible = MutableLiveData(false)
    val isDeleteChatMenuItemVisible: LiveData<Boolean> = _isDeleteChatMenuItemVisible

    /** fadeOut: nothing in the layouts animates the toolbar, so only the visibility is kept. */
    fun setMenuVisible(visible: Boolean, fadeOut: Boolean) {
        _isToolbarVisible.value = visible
    }

    fun setNavigationDrawerState(open: Boolean) {
        _navigationDrawerOpen.value = open
    }

    fun clickScannerMenuItem() {
        // A new Event on every click, so two clicks in a row give two values.
        _onClickScannerMenuItemEvent.value = Event(Unit)
    }

    fun setScannerMenuItemVisible(visible: Boolean) {
        _isScannerMenuItemVisible.value = visible
    }

    fun setEasyModeLogoutItemVisible(visible: Boolean) {
        _isEasyModeLogoutItemVisible.value = visible
    }

    fun setEasyModeQrScanItemVisible(visible: Boolean) {
        _isEasyModeQrScanItemVisible.value = visible
    }

    fun clickChatOptionActionMenu(menu: ChatMenu) {
        // The event carries which chat option was chosen, so a single observer can tell the three
        // options apart.
        _onClickChatOptionActionMenuEvent.value = Event(menu)
    }

    /** The delete flag is set last: MainActivity rebuilds the options menu when it changes. */
    fun setVisibilityOfChatMenu(openParticipants: Boolean, leave: Boolean, delete: Boolean) {
        _isOpenChatParticipantListMenuItemVisible.value = openParticipants
        _isLeaveChatMenuItemVisible.value = leave
        _isDeleteChatMenuItemVisible.value = delete
    }

    fun removeChatMenuItems() {
        // Goes through setVisibilityOfChatMenu, so the delete flag is still the last one to
        // change.
        setVisibilityOfChatMenu(false, false, false)
    }
}

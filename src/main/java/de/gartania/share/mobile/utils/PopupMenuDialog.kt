/*
 * Shows a menu of up to five icon-and-text items in a PopupWindow. Construction inflates the
 * layout, hides all five item slots and sets up the window. Callers then add items with
 * setMenuItem, which fill the slots in order, before calling one of the show methods. The
 * showWithAnim variants first show the window and then run a circular reveal on its content. The
 * dismiss callback runs whenever the window closes.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import de.gartania.share.base.utility.showCircularRevealAnimation
import de.gartania.share.mobile.R

class PopupMenuDialog(
    val context: Context?,
    private val dismissCallback: () -> Unit = {}
) {
    private val popupWindow: PopupWindow = PopupWindow()

    private val fingerRadius = 50

    private lateinit var menuDialogItem1: PopupMenuDialogItem
    private lateinit var menuDialogItem2: PopupMenuDialogItem
    private lateinit var menuDialogItem3: PopupMenuDialogItem
    private lateinit var menuDialogItem4: PopupMenuDialogItem
    private lateinit var menuDialogItem5: PopupMenuDialogItem

    private val inflatedView: View

    init {
        // The context is nullable, but a null context makes the ?. call give null and the cast to
        // LayoutInflater throw, so construction needs a real context.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflatedView = inflater.inflate(R.layout.dialog_popup_menu, null, false)

        // Both steps read inflatedView, so they must follow the inflate call above.
        setMenuItems()
        setPopupWindow()
    }

    private fun onShowAnimation(x: Int, y: Int) {
        inflatedView.showCircularRevealAnimation(x, y)
    }

    private fun setItem(
        menuDialogItem: PopupMenuDialogItem,
        icon: Int,
        text: String,
        onClick: () -> Unit = {}
    ) {
        // Making the slot visible is also what marks it as used, so the next setMenuItem call
        // moves on to a later slot.
        menuDialogItem.visibility = View.VISIBLE
        menuDialogItem.setIcon(icon)
        menuDialogItem.setText(text)
        menuDialogItem.setOnClickListener {
            onClick()
        }
    }

    private fun setMenuItems() {
        menuDialogItem1 = inflatedView.findViewById(R.id.item1)
        // GONE is what marks a slot as free, because setMenuItem picks the first slot with that
        // visibility.
        menuDialogItem1.visibility = View.GONE
        menuDialogItem2 = inflatedView.findViewById(R.id.item2)
        menuDialogItem2.visibility = View.GONE
        menuDialogItem3 = inflatedView.findViewById(R.id.item3)
        menuDialogItem3.visibility = View.GONE
        menuDialogItem4 = inflatedView.findViewById(R.id.item4)
        menuDialogItem4.visibility = View.GONE
        menuDialogItem5 = inflatedView.findViewById(R.id.item5)
        menuDialogItem5.visibility = View.GONE
    }

    private fun setPopupWindow() {
        popupWindow.contentView = inflatedView

        popupWindow.isFocusable = true
        popupWindow.isTouchable = true

        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        // This fixed width in pixels is also subtracted in the touch-based showWithAnim, which
        // keeps the popup to the left of the finger.
        popupWindow.width = 500
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

        // This also fires when the dismiss() method below closes the window.
        popupWindow.setOnDismissListener { dismissCallback() }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    // Fills the first hidden slot; does nothing when all five slots are in use
    fun setMenuItem(icon: Int, btnName: String, onClick: () -> Unit = {}) {

        when {
            menuDialogItem1.visibility == View.GONE -> setItem(menuDialogItem1, icon, btnName, onClick)
            menuDialogItem2.visibility == View.GONE -> setItem(menuDialogItem2, icon, btnName, onClick)
            menuDialogItem3.visibility == View.GONE -> setItem(menuDialogItem3, icon, btnName, onClick)
            menuDialogItem4.visibility == View.GONE -> setItem(menuDialogItem4, icon, btnName, onClick)
            menuDialogItem5.visibility == View.GONE -> setItem(menuDialogItem5, icon, btnName, onClick)
        }
    }

    fun show(parentView: View) {
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0)
    }

    fun show(parentView: View, x: Int, y: Int) {
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, y)
    }

    fun showWithAnim(parentView: View) {
        show(parentView)
        onShowAnimation(0, 0)
    }

    fun showWithAnim(parentView: View, x: Int, y: Int) {
        show(parentView, x, y)
        onShowAnimation(x, 0)
    }

    fun showWithAnim(touchView: TouchView) {
        // For a touch at (800, 300): x = 800 - 500 - 50 = 250 and y = 300 + 50 = 350. The popup's
        // right edge then sits at 750, 50 px left of the finger, and its top 50 px below it.
        showWithAnim(touchView, (touchView.lastTouchPos.x).toInt() - popupWindow.width - fingerRadius, (touchView.lastTouchPos.y).toInt() + fingerRadius)
    }
}

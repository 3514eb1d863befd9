/*
 * Hosts a popup window with six hidden IconButton slots, which a subclass fills through its
 * protected setters before showing the popup at a point on a parent view. Each setIconButton call
 * claims the first slot that is still GONE and makes it visible. It then styles the slot and wires
 * a click that runs the action and dismisses the popup. The container click listeners and
 * background color let a subclass decide whether tapping the surrounding area closes the popup.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.gartania.share.base.utility.showCircularRevealAnimation
import de.gartania.share.mobile.R

open class FilePickerDialog(val context: Context) {
    private val popupWindow: PopupWindow = PopupWindow()
    private val inflatedView: View

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflatedView = inflater.inflate(
            R.layout.dialog_file_picker,
            null, false
        )
        setPopupWindow()
        resetIconButton()
    }

    /**
     * Slots are tried in order from ib1 to ib6. After two setIconButton calls, ib1 and ib2 are
     * visible and a third call takes ib3. Once all six are visible, the else branch returns ib6
     * again, so a seventh call restyles it.
     */
    private fun getIconButton(): IconButton = when {
        isAbleToUserIconButton(inflatedView.findViewById(R.id.ib1)) -> inflatedView.findViewById<IconButton>(R.id.ib1)
        isAbleToUserIconButton(inflatedView.findViewById(R.id.ib2)) -> inflatedView.findViewById<IconButton>(R.id.ib2)
        isAbleToUserIconButton(inflatedView.findViewById(R.id.ib3)) -> inflatedView.findViewById<IconButton>(R.id.ib3)
        isAbleToUserIconButton(inflatedView.findViewById(R.id.ib4)) -> inflatedView.findViewById<IconButton>(R.id.ib4)
        isAbleToUserIconButton(inflatedView.findViewById(R.id.ib5)) -> inflatedView.findViewById<IconButton>(R.id.ib5)
        else -> inflatedView.findViewById<IconButton>(R.id.ib6)
    }.apply {
        visibility = View.VISIBLE
    }

    /**
     * GONE marks a slot as free, and resetIconButton puts every slot in that state at
     * construction.
     */
    private fun isAbleToUserIconButton(button: IconButton): Boolean = button.visibility == View.GONE

    private fun resetIconButton() {
        inflatedView.findViewById<IconButton>(R.id.ib1).visibility = View.GONE
        inflatedView.findViewById<IconButton>(R.id.ib2).visibility = View.GONE
        inflatedView.findViewById<IconButton>(R.id.ib3).visibility = View.GONE
        inflatedView.findViewById<IconButton>(R.id.ib4).visibility = View.GONE
        inflatedView.findViewById<IconButton>(R.id.ib5).visibility = View.GONE
        inflatedView.findViewById<IconButton>(R.id.ib6).visibility = View.GONE
    }

    private fun setPopupWindow() {
        popupWindow.apply {
            contentView = inflatedView
            isFocusable = true
            isTouchable = true
            // INPUT_METHOD_NOT_NEEDED keeps the popup from interacting with the soft keyboard.
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }
    }

    protected fun disableOutlineClickListener() {
        inflatedView.findViewById<LinearLayout>(R.id.ll_container).setOnClickListener(null)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    protected fun enableOutlineClickListener() {
        inflatedView.findViewById<LinearLayout>(R.id.ll_container).setOnClickListener {
            dismiss()
        }
    }

    protected fun setBackGroundColor(@ColorRes colorRes: Int) {
        inflatedView.findViewById<LinearLayout>(R.id.ll_container).setBackgroundColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    protected fun setCardViewElevation(elevation: Float) {
        inflatedView.findViewById<CardView>(R.id.cv_container).elevation = elevation
    }

    protected fun setIconButton(
        @ColorRes backgroundColor: Int, @ColorRes color: Int, @DrawableRes icon: Int, @StringRes name: Int,
        click: () -> Unit
    ) = getIconButton().apply {
        this.setIconBackgroundColor(backgroundColor)
        this.setColor(color)
        this.setIcon(icon)
        this.setName(name)
        this.onShowIconShadow()
        // The action runs before the popup closes, the reverse of the order in
        // FilePickerDialogForPad's buttons.
        this.setOnClickListener {
            click()
            popupWindow.dismiss()
        }
    }

    /**
     * Width and height are applied before showAtLocation so the popup opens at that size. Being
     * protected, only subclasses can show it.
     */
    @Suppress("DEPRECATION")
    protected fun show(parent: View, x: Float, y: Float, width: Int, height: Int) {
        popupWindow.width = width
        popupWindow.height = height
        // With Gravity.BOTTOM, x and y are offsets from the bottom of the parent's window. The
        // floats are truncated, so 120.9 becomes 120, and the same truncated point goes to
        // showCircularRevealAnimation.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, x.toInt(), y.toInt())
        showCircularRevealAnimation(inflatedView, x.toInt(), y.toInt())
    }
}

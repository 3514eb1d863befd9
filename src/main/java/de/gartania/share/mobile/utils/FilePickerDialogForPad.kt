/*
 * A variant of the FilePickerDialog popup, built on layout dialog_file_picker_pad. It uses five
 * fixed CardView buttons instead of reusable slots, and each button is bound to one action by its
 * own setter. All cards are set to GONE at construction. The setters only attach click handlers
 * and return the card, so the subclass can change its visibility or styling. A card click
 * dismisses the popup first and then runs the action, and show places the popup the same way
 * FilePickerDialog does.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.gartania.share.base.utility.showCircularRevealAnimation
import de.gartania.share.mobile.R

open class FilePickerDialogForPad(val context: Context) {
    private val popupWindow: PopupWindow = PopupWindow()
    private val inflatedView: View

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflatedView = inflater.inflate(
            R.layout.dialog_file_picker_pad,
            null, false
        )
        setPopupWindow()
        resetIconButton()
    }

    private fun isAbleToUseButton(button: CardView): Boolean = button.visibility == View.GONE

    /**
     * Every card starts hidden, so a card appears only once the caller makes it visible, for
     * example through the CardView a setter returns.
     */
    private fun resetIconButton() {
        inflatedView.findViewById<CardView>(R.id.b1).visibility = View.GONE
        inflatedView.findViewById<CardView>(R.id.b2).visibility = View.GONE
        inflatedView.findViewById<CardView>(R.id.b3).visibility = View.GONE
        inflatedView.findViewById<CardView>(R.id.b4).visibility = View.GONE
        inflatedView.findViewById<CardView>(R.id.b5).visibility = View.GONE
    }

    private fun setPopupWindow() {
        popupWindow.apply {
            contentView = inflatedView
            isFocusable = true
            isTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }
    }

    protected fun disableOutlineClickListener() {
        inflatedView.findViewById<LinearLayout>(R.id.ll_container).setOnClickListener(null)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Tapping ll_container closes the popup until disableOutlineClickListener clears the listener.
     */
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

    /**
     * Cards map to actions by id: b1 takes a photo, b2 a video, b3 uploads an image, b4 a video
     * and b5 a document. The id order therefore differs from the order of these setters.
     */
    protected fun setTakePhotoButton(onClick: () -> Unit) = inflatedView.findViewById<CardView>(R.id.b1).apply {
            this.setOnClickListener {
                // Dismissing before onClick means the popup is already closing when the action
                // starts, e.g. a camera or chooser launch.
                dismiss()
                onClick()
            }
        }

    protected fun setTakeVideoButton(onClick: () -> Unit) = inflatedView.findViewById<CardView>(R.id.b2).apply {
            this.setOnClickListener {
                dismiss()
                onClick()
            }
        }

    protected fun setUploadDocumentButton(onClick: () -> Unit) = inflatedView.findViewById<CardView>(R.id.b5).apply {
            this.setOnClickListener {
                dismiss()
                onClick()
            }
        }

    protected fun setUploadImageButton(onClick: () -> Unit) = inflatedView.findViewById<CardView>(R.id.b3).apply {
            this.setOnClickListener {
                dismiss()
                onClick()
            }
        }

    protected fun setUploadVideoButton(onClick: () -> Unit) = inflatedView.findViewById<CardView>(R.id.b4).apply {
            this.setOnClickListener {
                dismiss()
                onClick()
            }
        }


    @Suppress("DEPRECATION")
    protected fun show(parent: View, x: Float, y: Float, width: Int, height: Int) {
        popupWindow.width = width
        popupWindow.height = height
        // x and y are truncated to Int and, under Gravity.BOTTOM, offset the popup from the bottom
        // of the parent's window.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, x.toInt(), y.toInt())
        showCircularRevealAnimation(inflatedView, x.toInt(), y.toInt())
    }
}

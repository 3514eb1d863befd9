/*
 * Provides a text field that switches between a read-only display and an inline edit mode,
 * configured from styled XML attributes. Edit mode follows the focus of etText: the focus listener
 * writes editMode, and the pen, save and cancel handlers only move focus, so they all reach the
 * editMode setter. Entering edit mode records the current text so cancel can restore it. Leaving
 * it hides the keyboard and passes the final text to the registered callback. While the view is
 * not editable the setter ignores all writes.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.ShareTextviewBinding

class ShareTextView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * Writes are dropped while isEditable is false, so the field stays false and no layout change
     * or callback happens.
     */
    var editMode: Boolean = false
        set(value) {
            if (isEditable) {
                field = value
                viewBinding.editMode = value
                if (value) {
                    viewBinding.etText.requestFocus()
                    // Editing uses the dimension at styled-attribute index 2 (default 16 px),
                    // while display mode and init use index 7, so the text size can differ between
                    // the modes.
                    viewBinding.etText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        attributes.getDimension(2, 16f)
                    )
                    // tvCancelButton writes this snapshot back before clearing focus, so a
                    // cancelled edit reports the old text to the callback.
                    lastValue = viewBinding.etText.text.toString()

                    val imm = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.showSoftInput(
                        viewBinding.etText,
                        InputMethodManager.SHOW_FORCED
                    )
                    // Puts the cursor after the last character, e.g. at index 5 for "Hello".
                    viewBinding.etText.setSelection(viewBinding.etText.text.toString().length)

                    viewBinding.llEdittext.setBackgroundResource(R.drawable.round_rectangle_textedit)
                    viewBinding.llButtons.visibility = View.VISIBLE
                    viewBinding.vEdit.visibility = View.GONE
                    viewBinding.llEdittext.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    viewBinding.etText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        attributes.getDimension(
                            7,
                            16f
                        )
                    )
                    viewBinding.etText.clearFocus()

                    val imm = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(viewBinding.etText.windowToken, 0)

                    // Fires on every switch to false, including cancel (with the restored text)
                    // and the Done action. The text is not compared with lastValue, so an
                    // unchanged value is reported too.
                    callback?.invoke(viewBinding.etText.text.toString())
                    viewBinding.llEdittext.setBackgroundResource(R.color.share_white)
                    viewBinding.llButtons.visibility = View.GONE
                    // The pen reappears only if hidePen is false; init forces hidePen to true for
                    // non-editable views.
                    if (!hidePen) viewBinding.vEdit.visibility = View.VISIBLE
                    viewBinding.llEdittext.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }

        }

    var hidePen: Boolean = false
        set(value) {
            field = value
        }

    val text: String
        get() {
            return viewBinding.etText.text.toString()
        }

    private var isEditable: Boolean = true

    /**
     * Kept open after init because the editMode setter reads text sizes from it on each switch.
     */
    var attributes: TypedArray
    val viewBinding: ShareTextviewBinding
    private var lastValue: String = ""

    fun setHint(hint:String){
        viewBinding.etText.hint = hint
    }

    private var callback: ((text:String) -> Unit)? = null

    fun setCallback(callback: (text:String) -> Unit){
        this.callback = callback
    }

    fun toggelMode() {
        editMode = !editMode
    }

    fun isEditable(): Boolean {
        return isEditable
    }

    /**
     * The pen becomes INVISIBLE here, so it keeps its space; init sets it GONE afterwards when
     * hidePen is true. Each branch changes only one focus flag.
     */
    fun setEditable(editable: Boolean) {
        isEditable = editable
        viewBinding.vEdit.visibility = if (editable && !hidePen) View.VISIBLE else View.INVISIBLE

        if (!editable) {
            viewBinding.etText.isFocusable = false
        } else {
            viewBinding.etText.isFocusableInTouchMode = true
        }
    }

    /**
     * Ignored on a non-editable view, so after setEditable(false) the earlier text stays.
     */
    fun setText(text: String?) {
        if (isEditable){
            viewBinding.etText.setText(text)
        }
    }

    init {

        attributes = context.obtainStyledAttributes(
            attr,
            R.styleable.ShareTextView
        )

        isEditable = true

        viewBinding = ShareTextviewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.etText.setText(attributes.getString(6))
        viewBinding.etText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            attributes.getDimension(7, 16f)
        )

        viewBinding.etText.hint = attributes.getString(4) ?: ""
        viewBinding.etText.minLines = attributes.getInt(5, 1)
        // Must be read before setEditable, which checks hidePen to decide the pen's visibility.
        hidePen = attributes.getBoolean(3, false)

        setEditable(attributes.getBoolean(1, true))

        if (!isEditable) {
            hidePen = true
        }

        if (attributes.getBoolean(0, false)) {
            viewBinding.etText.setTypeface(Typeface.DEFAULT_BOLD)
        }

        viewBinding.editMode = false
        viewBinding.isEditable = isEditable

        // Tapping anywhere on the root enters edit mode through the focus listener.
        viewBinding.root.setOnClickListener {
            viewBinding.etText.requestFocus()
        }
        viewBinding.vEdit.setOnClickListener {
            if (editMode) {
                viewBinding.etText.clearFocus()
            } else {
                viewBinding.etText.requestFocus()
            }
        }

        // Done ends edit mode directly rather than by clearing focus. Returning false lets the
        // default Done handling still run.
        viewBinding.etText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editMode = false
            }
            return@setOnEditorActionListener false
        }

        viewBinding.tvSaveButton.setOnClickListener {
            viewBinding.etText.clearFocus()
        }

        viewBinding.tvCancelButton.setOnClickListener {
            viewBinding.etText.setText(lastValue)
            viewBinding.etText.clearFocus()
        }

        // Edit mode follows the focus of the text field
        viewBinding.etText.setOnFocusChangeListener { view, hasFocus ->
            editMode = view.hasFocus()
        }

        if (hidePen) viewBinding.vEdit.visibility = GONE

    }

}

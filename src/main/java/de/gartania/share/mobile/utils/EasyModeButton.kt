/*
 * A clickable, focusable frame that inflates its own layout and copies the android:text set in XML
 * into the title view. The binding is public, so the inner views can be reached from outside.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.gartania.share.mobile.databinding.EasyModeButtonBinding

/**
 * Large easy-mode menu button; its title is the android:text of the layout.
 */
class EasyModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = EasyModeButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true
        // Only android:text is read. If the XML sets none, getText(0) returns null and the title
        // stays empty.
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvTitle.text = values.getText(0)
        values.recycle()
    }
}

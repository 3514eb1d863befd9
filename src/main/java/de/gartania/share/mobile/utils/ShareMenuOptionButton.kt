/*
 * A menu entry made of an icon and a label, configured from XML attributes. The constructor reads
 * the styled attributes and inflates one of two layouts, depending on where the icon goes. It then
 * fills in the label and icon, saves the icon's initial color filter and applies the enabled state
 * through the enable setter. Focus changes swap the background color, and setVisibility also
 * notifies an optional registered listener.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import de.gartania.share.mobile.R

class ShareMenuOptionButton : RelativeLayout {
    val textView : TextView
    val imageView : ImageView
    /**
     * Every assignment re-applies the colors, even one that does not change the value. True
     * restores the saved icon filter and white text, while false disables the view and tints both
     * children with the disabled color.
     */
    var enable = true
        set(value) {
            if(value != field){
                field =value
            }

            if(field) {
                this.isEnabled = true
                textView.setTextColor(resources.getColor(R.color.share_white))
                imageView.setColorFilter(color)
            } else {
                this.isEnabled = false
                textView.setTextColor(resources.getColor(R.color.background_disabled))
                imageView.setColorFilter(resources.getColor(R.color.background_disabled))
            }
        }

    private var listener: VisibilityListener? = null
    /**
     * Set in the constructor before enable is first assigned; the setter reads it, so it must
     * exist by then.
     */
    private lateinit var color : ColorFilter


    constructor(context : Context, attrs : AttributeSet) : super(context, attrs) {
        // Indices 0, 2, 3 and 4 of this styleable are read by position below. The array is
        // recycled only at the end of the constructor.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShareMenuOptionButton)

        // image position attribute: "0" puts the icon before the text
        val isLeft = array.getString(3) == "0"

        val inflater = LayoutInflater.from(context)


        if(isLeft) {
            inflater.inflate(R.layout.menu_option_button, this, true)
            textView = findViewById<View>(R.id.tv_name) as TextView
            imageView = findViewById<View>(R.id.iv_icon) as ImageView

            val layoutParams = textView.layoutParams as RelativeLayout.LayoutParams
            // In the icon-first layout, the label is placed after the icon by a rule added at
            // runtime.
            layoutParams.addRule(RelativeLayout.END_OF, imageView.id )

            textView.text = array.getString(4)
            // Falls back to resource id 0 when the attribute is missing.
            imageView.setImageResource(array.getResourceId(2, 0))

            // Setting a filter from color 0 makes colorFilter non-null, so the value saved as
            // color below is never null.
            if(imageView.colorFilter == null){
                imageView.setColorFilter(0)
            }

        } else {
            inflater.inflate(R.layout.menu_option_button_right, this, true)
            textView = findViewById<View>(R.id.tv_name) as TextView
            imageView = findViewById<View>(R.id.iv_icon) as ImageView

            textView.text = array.getString(4)
            imageView.setImageResource(array.getResourceId(2, 0))

            if(imageView.colorFilter == null){
                imageView.setColorFilter(0)
            }
        }

        color =  imageView.colorFilter


        // Defaults to enabled when the attribute is absent. It goes through the setter, so the
        // initial colors are applied here.
        enable = array.getBoolean(0, true)

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            setBackgroundColor(
                    if (hasFocus) resources.getColor(R.color.primaries_primary_light)
                    else resources.getColor(R.color.navigation_bar_background)
            )
        }

        array.recycle()
    }

    /**
     * Converts with the system display density and truncates the fraction; for example, 16 dp at
     * density 2.0 gives 32 px, and 5 dp at 1.5 gives 7.
     */
    fun getPx(dimensionDp: Int): Int {
        val r = Resources.getSystem()
        val px = dimensionDp * r.displayMetrics.density
        return px.toInt()
    }

    override fun setVisibility(visibility: Int) {
        // The listener is told only after the view itself has switched to the new visibility.
        super.setVisibility(visibility)
        if(listener != null){
            listener?.onVisibilityChanged(visibility)
        }
    }

    public fun setVisibilityChangedListener(listener: VisibilityListener) {
        this.listener = listener
    }
}

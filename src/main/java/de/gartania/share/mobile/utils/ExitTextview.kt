/*
 * Inflates a layout with a text and a cancel button into this row, shows the given text once, and
 * passes the view's current text to the callback when cancel is pressed.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import de.gartania.share.mobile.databinding.ExitTextviewBinding

class ExitTextview : LinearLayout {

  var text: String

  var cancable: Boolean

  val viewBinding: ExitTextviewBinding

  constructor(context: Context, text: String, cancable: Boolean = true, attrs: AttributeSet? = null, callBack: ((text: String) -> Unit) = {}) : super(
    context,
    attrs
  ) {
    this.text = text
    this.cancable = cancable

    viewBinding = ExitTextviewBinding.inflate(LayoutInflater.from(context), this, true)

    viewBinding.setText(this.text)

    // reports the current text, not the one passed to the constructor
    viewBinding.ibCancelButton.setOnClickListener { callBack(this@ExitTextview.text) }

    // With cancable false the button is GONE, so the callback can never fire.
    if (!cancable) {
      viewBinding.ibCancelButton.visibility = View.GONE
    }

  }
}

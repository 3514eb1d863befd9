package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import de.gartania.share.mobile.databinding.DialogListItemBinding

class DialogListItem(
	context: Context,
	var text: String,
	var select: Boolean,
	set: AttributeSet? = null,
	callBack: (text : String) -> Unit = { _ -> }
) : RelativeLayout(context, set) {

	val viewBinding : DialogListItemBinding

	init {
		viewBinding = DialogListItemBinding.inflate(LayoutInflater.from(context), this, true).also {
			it.text = text
			it.selected = select
		}
		viewBinding.root.requestLayout()
	}
	/**
	 * If select is null, [select] will be set opposite to it's current state, else it will be selected or deselected
	 *
	 * @param select: ItemView will be [select]ed/deselected
	 */
	fun toggleSelection(select : Boolean? = null) {
		// A null argument flips the current state: with select true, toggleSelection() gives
		// false, while toggleSelection(true) keeps it true.
		this.select = select
			?.let { it }
			?: kotlin.run { !this.select }
		viewBinding.selected = this.select
		// Layout is requested again so the item is measured anew after the binding changes.
		viewBinding.root.requestLayout()
	}
}

package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.gartania.share.base.data.room.entity.MessageEntity

/**
 * Overlay of the call screen: newly received chat messages of the call, each faded out after a while.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun addMessage(message: MessageEntity) {
        val text = message.content ?: message.fileName ?: return
        val view = TextView(context).apply {
            this.text = "${message.sender.formattedName ?: message.sender.username ?: ""}: $text"
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        if (childCount >= MAX_MESSAGES) removeViewAt(0)
        addView(view)
        view.animate().alpha(0f).setStartDelay(SHOW_MILLIS).setDuration(FADE_MILLIS).withEndAction { removeView(view) }
    }

    companion object {
        private const val MAX_MESSAGES = 3
        private const val SHOW_MILLIS = 8000L
        private const val FADE_MILLIS = 1000L
    }
}

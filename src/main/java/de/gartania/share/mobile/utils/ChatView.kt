/*
 * Builds its layout in code: a vertical stack of message rows above an input row with a send
 * button. addMessage appends a row, drops the oldest row when the stack is full and fades each row
 * out after a delay. send hands trimmed, non-empty text to onSend and then clears the field.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.mobile.R

/**
 * Overlay of the call screen: newly received chat messages of the call, each faded out after a while, and a field to
 * write to the call's chat; [onSend] gets the written text.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onSend: ((String) -> Unit)? = null

    /**
     * Holds only the message rows, so its child count is the number of messages on screen.
     */
    private val messages = LinearLayout(context).apply { orientation = VERTICAL }
    private val input = EditText(context).apply {
        id = R.id.call_chat_input
        setHint(R.string.call_chat_hint)
        setEms(12)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0x99000000.toInt())
    }

    init {
        orientation = VERTICAL
        addView(messages)
        addView(LinearLayout(context).apply {
            addView(input)
            addView(ImageButton(context).apply {
                id = R.id.call_chat_send
                setImageResource(android.R.drawable.ic_menu_send)
                setOnClickListener { send() }
            })
        })
    }

    private fun send() {
        val text = input.text?.toString()?.trim().orEmpty()
        // With no listener set, the text stays in the field instead of being lost.
        val listener = onSend ?: return
        if (text.isEmpty()) return
        listener(text)
        input.text = null
    }

    fun addMessage(message: MessageEntity) {
        // The text content wins over the file name. A message with neither is not shown.
        val text = message.content ?: message.fileName ?: return
        val view = TextView(context).apply {
            this.text = "${message.sender.formattedName ?: message.sender.username ?: ""}: $text"
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            // 8 dp converted to pixels, for example 16 px at density 2, with half of that used
            // vertically.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        // With MAX_MESSAGES = 3, a fourth message removes the oldest row first.
        if (messages.childCount >= MAX_MESSAGES) messages.removeViewAt(0)
        messages.addView(view)
        // Each row stays for SHOW_MILLIS (8 s), fades over FADE_MILLIS (1 s) and then removes
        // itself. Removing a row that the limit already dropped does nothing.
        view.animate().alpha(0f).setStartDelay(SHOW_MILLIS).setDuration(FADE_MILLIS).withEndAction { messages.removeView(view) }
    }

    companion object {
        private const val MAX_MESSAGES = 3
        private const val SHOW_MILLIS = 8000L
        private const val FADE_MILLIS = 1000L
    }
}

/*
 * Lists every language code by its enum name and, when one is picked, runs a translation request
 * for the given message text with that code. At most one dialog is kept: show() closes the
 * previous one, and dismiss() closes it and forgets it.
 */
package de.gartania.share.mobile.utils.chat

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.RequestChatMessageContentTranslation
import de.gartania.share.mobile.R

/**
 * Chooser of the language a chat message is translated into.
 */
class LanguageSelectionDialog(private val fragment: Fragment, private val chatsViewModel: ChatsViewModel) {
    private var dialog: AlertDialog? = null

    fun show(messageContent: String) {
        val codes = TranslatedMessageEntity.LanguageCode.values()
        dialog?.dismiss()
        dialog = AlertDialog.Builder(fragment.requireContext())
            .setItems(codes.map { it.name }.toTypedArray()) { _, which ->
                RequestChatMessageContentTranslation(chatsViewModel, messageContent, codes[which]).invoke()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

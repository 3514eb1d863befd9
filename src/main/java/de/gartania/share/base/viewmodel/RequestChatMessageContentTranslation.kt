/*
 * A no-argument function that, when invoked, asks the view model to translate the stored text for
 * the stored language code, reporting through shared success and failure callbacks.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.data.room.entity.TranslatedMessageEntity

internal class RequestChatMessageContentTranslation(private val viewModel: ChatsViewModel, private val messageContent: String, private val languageCode: TranslatedMessageEntity.LanguageCode) :
    ()->Unit {
    override fun invoke() {
        viewModel.requestTranslation(TranslatedMessageEntity(messageContent, languageCode),
            TranslationSuccessCallback, TranslationFailureCallback
        )
    }

}

/*
 * Two stateless translation callbacks that only log. Success logs the target language code at
 * debug level; failure logs the exception at error level.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.data.room.entity.TranslatedMessageEntity

import timber.log.Timber

/** The result itself reaches the screen through ChatsViewModel.translatedMessageEvent. */
internal object TranslationSuccessCallback : (TranslatedMessageEntity) -> Unit {
    override fun invoke(translation: TranslatedMessageEntity) {
        Timber.d("message translated to %s", translation.languageCode)
    }
}

internal object TranslationFailureCallback : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Timber.e(exception)
    }
}

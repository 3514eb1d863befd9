/*
 * A message's content with its language and an optional translation; LanguageCode maps five
 * two-letter codes through Json names.
 */
package de.gartania.share.base.data.room.entity

import com.squareup.moshi.Json

data class TranslatedMessageEntity(
    val content: String,
    val languageCode: LanguageCode,
    val translation: String? = null
) {
    enum class LanguageCode {
        @Json(name = "de") DE,
        @Json(name = "en") EN,
        @Json(name = "fr") FR,
        @Json(name = "es") ES,
        @Json(name = "it") IT
    }
}

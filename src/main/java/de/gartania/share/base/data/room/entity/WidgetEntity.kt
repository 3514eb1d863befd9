/*
 * Holds a widget's type and its array of content entries, which Gson fills by the SerializedName
 * keys, and maps type strings to enum constants.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class WidgetEntity(@SerializedName("widgetType") val widgetType: WidgetType?,
                        @SerializedName("content") val content: Array<WidgetContentEntity>?) {

    enum class WidgetType (val value: String) {
        @Json(name = "exclusive_choice")
        EXCLUSIVECHOICE("exclusive-choice"),
        @Json(name = "multiple_choice")
        MULTIBLECHOICE("multiple-choice");

        companion object {
            /**
             * Matches the hyphenated value only, so "multiple-choice" gives MULTIBLECHOICE while
             * "multiple_choice" or any unknown text gives null.
             */
            fun get(s: String): WidgetType? = values().firstOrNull{ it.value == s }
        }
    }
}

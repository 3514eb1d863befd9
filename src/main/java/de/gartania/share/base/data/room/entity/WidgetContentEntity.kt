/*
 * One widget option's name and kind; optionType defaults to TEXT.
 */
package de.gartania.share.base.data.room.entity

import com.squareup.moshi.Json

data class WidgetContentEntity(
    val name: String? = null,
    val optionType: OptionType = OptionType.TEXT
) {
    enum class OptionType {
        @Json(name = "text") TEXT,
        @Json(name = "finaltext") FINALTEXT
    }
}

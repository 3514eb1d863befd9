/*
 * Stores one step as a Room row. stepFinished and stepNumber are var so they can be changed in
 * place, while StepType and ContentType map wire strings through their Json names.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

@Entity
data class StepEntity(
    @PrimaryKey val id: Int,
    val description: String? = null,
    val mandatory: Boolean? = null,
    var stepFinished: Boolean = false,
    var stepNumber: Int = 0,
    val stepType: StepType,
    val contentType: ContentType,
    val widget: WidgetEntity? = null,
    val thumbnail: String? = null
) {
    enum class StepType(val value: String) {
        @Json(name = "instruction") INSTRUCTION("instruction"),
        @Json(name = "feedback") FEED_BACK("feedback");

        companion object {
            /**
             * Returns null, not a fallback, when nothing matches exactly; "Feedback" with a
             * capital F gives null.
             */
            fun get(s: String): StepType? = values().firstOrNull { it.value == s }
        }
    }

    enum class ContentType(val value: String) {
        @Json(name = "image") IMAGE("image"),
        @Json(name = "pdf") PDF("pdf"),
        @Json(name = "qr_code") QR_CODE("qr_code"),
        @Json(name = "video") VIDEO("video"),
        @Json(name = "text") TEXT("text"),
        @Json(name = "widget") WIDGET("widget");

        companion object {
            /**
             * Same exact-match lookup as StepType.get: "qr_code" matches QR_CODE, while "qrcode"
             * gives null.
             */
            fun get(s: String): ContentType? = values().firstOrNull { it.value == s }
        }
    }
}

/*
 * Room entity for a chat message. Besides the delivered fields, it holds two mutable ones,
 * sendingState and fileUri, and read-only aliases for four fields.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

/**
 * The web socket and the API send receiver, file, thumbnail and contentType; chatGroupId,
 * attachmentUrl, thumbnailUrl and type read the same values.
 */
@Entity
data class MessageEntity(
    @PrimaryKey val id: Int,
    val createdOn: String? = null,
    val receiver: Int,
    val sender: UserEntity,
    val content: String? = null,
    val createdOnDevice: String,
    var fileName: String? = null,
    val contentType: ContentType,
    val file: String? = null,
    val thumbnail: String? = null,
    val state: String? = null,
    val fileSize: Long = 0,
    @Json(name = "deleted") val isDeleted: Boolean = false,
    var sendingState: SendingState? = null,
    var fileUri: String? = null
) {
    /**
     * Same value as receiver, which is the column the DAO queries by chat group.
     */
    val chatGroupId: Int
        get() = receiver

    val attachmentUrl: String?
        get() = file

    val thumbnailUrl: String?
        get() = thumbnail

    val type: ContentType
        get() = contentType

    /**
     * Tracks a message through sending; value is the stored string and differs from the constant
     * name.
     */
    enum class SendingState(val value: String) {
        SENDING("sending"),
        SENT_TO_SERVER("sentToServer"),
        FAIL_TO_SEND("failToSend");

        companion object {
            /**
             * Unknown strings give null; get("sentToServer") gives SENT_TO_SERVER.
             */
            fun get(s: String): SendingState? = values().firstOrNull { it.value == s }
        }
    }
}

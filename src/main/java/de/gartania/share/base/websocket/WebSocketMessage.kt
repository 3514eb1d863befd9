/*
 * Wraps a websocket frame as a token, a type, an id and a loosely typed message map, and reads
 * typed values back out of that map. Moshi's generic map parsing delivers JSON numbers as Double,
 * so the getters go through toString and then parse, and they fall back to a caller-given default
 * when a key is absent. The entity readers for messages, comments and users combine these getters.
 * The nested Builder fills a mutable map step by step, build() passes it to the constructor, and
 * the companion factories chain builder calls for fixed request types.
 */
package de.gartania.share.base.websocket

import android.graphics.PointF
import android.os.Build

import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.TurnServer
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.room.entity.WSZoomData
import de.gartania.share.base.viewmodel.PeerViewModel

import com.squareup.moshi.Json

import org.json.JSONException
import org.webrtc.IceCandidate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Serialized frame. The id is a var so that setId can assign it after construction. The message
 * map carries the type-specific payload.
 */
class WebSocketMessage(
        @field:Json(name = "token") private val token: String?,
        @field:Json(name = "type") private val type: String?,
        @field:Json(name = "id") private var id: Long?,
        @Json(name = "message") private val message: Map<String, Any>?
) : WebSocketRequest() {

    fun getToken(): String? = token
    override fun getType(): String? = type
    override fun getId(): Long? = id
    override fun getMessage(): Map<String, Any>? = message

    /**
     * Throws NoSuchElementException when "caseId" is absent, and ClassCastException when its value
     * is not a Double. A stored 12.0 yields 12.
     */
    fun caseId(): Int? = if (message!!.getValue("caseId") as Double? != null) {
        message.getValue("caseId") as Double?
    } else {
        null
    }?.toInt()

    /**
     * Reads "objectId" through getDoubleValue, so an absent key yields -1.0, which becomes -1. A
     * stored 7.0 becomes 7.
     */
    fun getCaseId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "objectId").toInt()
    }

    /**
     * Reads "relatedObjectId" rather than "objectId". An absent key yields -1.
     */
    fun getCommentCaseId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "relatedObjectId").toInt()
    }

    /**
     * Same key and same -1 default as getCaseId.
     */
    fun getParticipantsCaseId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "objectId").toInt()
    }

    fun getProductId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "objectId").toInt()
    }

    /**
     * Reads the same "relatedObjectId" key as getCommentCaseId.
     */
    fun getDocumentsCaseId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "relatedObjectId").toInt()
    }

    fun getDocumentsProductId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "relatedObjectId").toInt()
    }

    fun getChatGroupId(webSocketMessage: Map<String, Any> = getMessage()!!): Int {
        return getDoubleValue(webSocketMessage, "objectId").toInt()
    }

    /**
     * Behaves like caseId for the "userId" key: an absent key throws and a non-Double value fails
     * the cast.
     */
    fun userId(): Int? = if (message!!.getValue("userId") as Double? != null) {
        message.getValue("userId") as Double?
    } else {
        null
    }?.toInt()

    /**
     * Returns the fallback entity only when "sender" is absent. If the sender parse returns null,
     * let returns null too. Other absent keys take defaults: id and receiver become -1, and
     * fileSize becomes 0. An absent or unmapped contentType reaches !! and throws
     * NullPointerException, which the catch does not handle. A "sender" value that is not a map
     * throws ClassCastException, which also propagates.
     */
    fun getMessageEntityValue(webSocketMessage: Map<String, Any> = getMessage()!!, entity: MessageEntity? = null): MessageEntity? {
        return try {
            val senderWebSocketMessage = webSocketMessage.getValue("sender") as MutableMap<String, Any>
            getUserEntityValue(senderWebSocketMessage, null)?.let { sender ->
                MessageEntity(
                        id = getDoubleValue(webSocketMessage, "id").toInt(),
                        createdOn = getStringValue(webSocketMessage, "createdOn", null),
                        receiver = getDoubleValue(webSocketMessage, "receiver").toInt(),
                        sender = sender,
                        content = getStringValue(webSocketMessage, "content", null),
                        createdOnDevice = getStringValue(webSocketMessage, "createdOnDevice", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()))!!,
                        fileName = getStringValue(webSocketMessage, "fileName", null),
                        contentType = getStringValue(webSocketMessage, "contentType", null)?.let { ContentType[it] }!!,
                        file = getStringValue(webSocketMessage, "file", null),
                        thumbnail = getStringValue(webSocketMessage, "thumbnail", null),
                        state = getStringValue(webSocketMessage, "state", null),
                        fileSize = getLongValue(webSocketMessage, "fileSize", 0)
                )
            }
        } catch (e: NoSuchElementException) {
            entity
        }
    }

    /**
     * Comment fields come from the nested "comment" map. Sender fields such as "from" and
     * "username" come from the outer message. An absent "comment" key returns null.
     */
    fun getCommentEntityValue(): CommentEntity? {
        return try {
            val message = getMessage()!!
            val commentWebSocketMessage = message.getValue("comment") as MutableMap<String, Any>
            CommentEntity(
                    id = getDoubleValue(commentWebSocketMessage, "id").toInt(),
                    comment = getStringValue(commentWebSocketMessage, "comment", null),
                    senderId = getDoubleValue(message, "from").toInt(),
                    senderUsername = getStringValue(message, "username", null),
                    senderFirstName = getStringValue(message, "firstName", null),
                    senderLastName = getStringValue(message, "lastName", null),
                    date = getStringValue(commentWebSocketMessage, "date", null)
            )
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * The username default of "" means the let block always runs. Status defaults to USERONLINE.
     * An unknown status name makes valueOf throw IllegalArgumentException, which is not caught
     * here.
     */
    fun getUserEntityValue(webSocketMessage: Map<String, Any> = getMessage()!!, entity: UserEntity?): UserEntity? {
        return try {
            getStringValue(webSocketMessage, "username", "")?.let { username ->
                UserEntity(
                        id = getDoubleValue(webSocketMessage, "id").toInt(),
                        username = username,
                        firstName = getStringValue(webSocketMessage, "firstName", null),
                        lastName = getStringValue(webSocketMessage, "lastName", null),
                        email = getStringValue(webSocketMessage, "email", null),
                        phone = getStringValue(webSocketMessage, "phone", null),
                        department = getStringValue(webSocketMessage, "department", null),
                        company = getStringValue(webSocketMessage, "company", null),
                        status = UserEntity.OnlineState.valueOf(getStringValue(webSocketMessage, "status", UserEntity.OnlineState.USERONLINE.name)!!),
                        profileImgUrl = getStringValue(webSocketMessage, "profileImgUrl", null),
                        userType = getStringValue(webSocketMessage, "userType", null)?.let { UserEntity.UserType[it] }
                )
            }
        } catch (e: NoSuchElementException) {
            entity
        }
    }

    /**
     * Stringifying first accepts a Double, an Int or a numeric String, so "12" yields 12.0. A
     * non-numeric value throws NumberFormatException, which is not caught here.
     */
    fun getDoubleValue(webSocketMessage: Map<String, Any> = getMessage()!!, key: String, defaultValue: Double = -1.0): Double =
            try {
                webSocketMessage.getValue(key).toString().toDouble()
            } catch (e: NoSuchElementException) {
                defaultValue
            }

    fun getLongValue(webSocketMessage: Map<String, Any> = getMessage()!!, key: String, defaultValue: Long): Long =
            try {
                webSocketMessage.getValue(key).toString().let { it.toLongOrNull() ?: it.toDouble().toLong() }
            } catch (e: NumberFormatException) {
                defaultValue
            } catch (e: NoSuchElementException) {
                defaultValue
            }

    fun getIntValue(webSocketMessage: Map<String, Any> = getMessage()!!, key: String, defaultValue: Int): Int =
            try {
                webSocketMessage.getValue(key).toString().let { it.toIntOrNull() ?: it.toDouble().toInt() }
            } catch (e: NoSuchElementException) {
                defaultValue
            }

    /**
     * Any value is stringified, so a nested map or list comes back as its toString form. The
     * result is null only when the key is absent and the default is null.
     */
    fun getStringValue(webSocketMessage: Map<String, Any> = getMessage()!!, key: String, defaultValue: String?): String? =
            try {
                webSocketMessage.getValue(key).toString()
            } catch (e: NoSuchElementException) {
                defaultValue
            }

    fun getBooleanValue(webSocketMessage: Map<String, Any> = getMessage()!!, key: String, defaultValue: Boolean?): Boolean? =
            try {
                // toBoolean is true only for "true" in any letter case. A value of 1.0 therefore
                // reads as false.
                webSocketMessage.getValue(key).toString().toBoolean()
            } catch (e: NoSuchElementException) {
                defaultValue
            }

    /**
     * Indexing instead of getValue means an absent key returns the text "null" instead of
     * throwing.
     */
    fun username(): String {
        return getMessage()!!["username"].toString()
    }

    /**
     * Builds a WebRTC candidate from "id" as sdpMid, "label" as the m-line index and "candidate"
     * as the SDP line. The label goes through Double because it arrives as, for example, 0.0. Each
     * of the three keys must be present, otherwise getValue throws.
     */
    fun iceCandidate(): IceCandidate {
        return IceCandidate(
                getMessage()!!.getValue("id").toString(),
                getMessage()!!.getValue("label").toString().toDouble().toInt(),
                getMessage()!!.getValue("candidate").toString()
        )
    }

    override fun setId(id: Long?) {
        this.id = id
    }

    /**
     * The message starts as an empty mutable map. If it is set to null, the !! setters throw while
     * addParameter silently skips. Writing a key again overwrites its earlier value.
     */
    class Builder(
            private var token: String? = null,
            private var type: String? = null,
            var id: Long? = null,
            var message: MutableMap<String, Any>? = mutableMapOf()
    ) {
        fun setToken(token: String) = apply { this.token = token }

        fun setType(type: String) = apply { this.type = type }

        fun setId(l: Long) = apply { id = l }

        fun addIceServers(iceServers: List<TurnServer>) = apply {
            // The list must really be an ArrayList or the cast throws ClassCastException. It is
            // stored as an array under "iceServers".
            message!!["iceServers"] = (iceServers as ArrayList<TurnServer>).toArray()
        }

        fun setTo(to: Int) = apply { message!!["to"] = to }
        fun setCallId(callId: Int) = apply { addParameter("callId", callId) }
        fun setLabel(label: Int) = apply { message!!["label"] = label }
        /**
         * "from" goes into the message map, while the token is set on the frame itself.
         */
        fun fromCurrentUser(from: Int, accessToken: String): Builder {
            addParameter("from", from)
            setToken(accessToken)
            return this
        }

        /**
         * Uses a safe call, so a null map ignores the value instead of throwing.
         */
        fun addParameter(name: String, value: Any) = apply { message?.put(name, value) }
        fun addMessageParameter(key: String, i: Int) = apply { message!![key] = i }

        fun addMessageParameter(key: String, boolean: Boolean) = apply { message!![key] = if (boolean) true else false }
        fun addMessageParameter(key: String, value: String) = apply { message!![key] = value }
        fun addMessageParameter(key: String, value: WSZoomData) = apply { message!![key] = value }
        fun addMessageParameter(key: String, value: PointF) = apply { message!![key] = value }

        /**
         * The map instance is passed on as is, so later edits through the builder also show in the
         * built message.
         */
        @Throws(JSONException::class)
        fun build() = WebSocketMessage(token, type, id, message)
    }

    companion object {
        /**
         * Frame carrying the sender, the token and the call to reject.
         */
        fun createRejectCall(from: Int, accessToken: String, callId: Int) = Builder()
                .fromCurrentUser(from, accessToken)
                .setType("rejectCall")
                .addParameter("callId", callId)
                .build()

        /**
         * Carries the caller's token, unlike the kick and enter factories.
         */
        fun createCallHeartbeatRequest(callId: Int, from: Int, accessToken: String) = Builder()
                .fromCurrentUser(from, accessToken)
                .setType("callHeartbeat")
                .setCallId(callId)
                .build()

        /**
         * Carries no token. "from" is passed as a String here, whereas the token-bearing factories
         * pass an Int.
         */
        fun createKickUserMessage(from: String, callId: Int) = Builder()
                .setType("kickMe")
                .addParameter("from", from)
                .addParameter("callId", callId)
                .build()

        fun createChatMessage(from: Int, accessToken: String, chatGroupId: Int, content: String, contentType: String, fileName: String?, createdOnDevice: String): WebSocketMessage {
            val builder = Builder()
                    .fromCurrentUser(from, accessToken)
                    .setType("chatMessage")
                    .addParameter("chatGroupId", chatGroupId)
                    .addParameter("content", content)
                    .addParameter("contentType", contentType)
                    .addParameter("createdOnDevice", createdOnDevice)
            // A null or empty file name leaves the "fileName" key out altogether.
            if (!fileName.isNullOrEmpty()) {
                builder.addParameter("fileName", fileName)
            }
            return builder.build()
        }

        /**
         * Audio and video are sent as strings, "canFreeze" is always "true", and deviceName joins
         * manufacturer and model with a space.
         */
        fun createEnterCallMessage(from: String, callId: Int, videoState: PeerViewModel.VideoState, audio: Boolean, orientation: String): WebSocketMessage {
            return Builder()
                    .setType("enterCall")
                    .addParameter("from", from)
                    .addParameter("callId", callId)
                    .addParameter("audio", audio.toString())
                    .addParameter("video", videoState.toString())
                    .addParameter("canFreeze", "true")
                    .addParameter("orientation", orientation)
                    .addParameter("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
                    .build()
        }

        /**
         * Same fields as enterCall, except that orientation is fixed at "90" instead of being
         * passed in.
         */
        fun createReEnterCallMessage(from: String, callId: Int, videoState: PeerViewModel.VideoState, audio: Boolean): WebSocketMessage {
            return Builder()
                    .setType("reenterCall")
                    .addParameter("from", from)
                    .addParameter("callId", callId)
                    .addParameter("audio", audio.toString())
                    .addParameter("video", videoState.toString())
                    .addParameter("canFreeze", "true")
                    .addParameter("orientation", "90")
                    .addParameter("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
                    .build()
        }
    }

}

/*
 * Turns a push message's string map into typed fields. Numeric ids become Int or null, and the
 * "type" key is matched against the known message types.
 */
package de.gartania.share.base.firebase

/** A push data message of the backend, decoded from its key/value data. */
class ShareRemoteMessage(val data: Map<String, String>) {

    /**
     * A missing or unknown "type" gives null rather than an error.
     */
    val type: ShareFireBaseMessageType? = ShareFireBaseMessageType.get(data["type"])
    /**
     * toIntOrNull makes a missing or non-numeric value such as "abc" null instead of throwing.
     */
    val chatGroupId: Int? = data["chatGroupId"]?.toIntOrNull()
    val callId: Int? = data["callId"]?.toIntOrNull()
    val callerName: String? = data["callerName"]
    val messageId: Int? = data["messageId"]?.toIntOrNull()
    val senderName: String? = data["senderName"]
    val content: String? = data["content"]
    val chatGroupName: String? = data["chatGroupName"]

    /**
     * Each value is the exact string the backend sends in "type".
     */
    enum class ShareFireBaseMessageType(val value: String) {
        CHAT_MESSAGE("chatMessage"),
        CHAT_MESSAGE_DELETED("chatMessageDeleted"),
        CHAT_VIEWED_ALL("viewedAll"),
        CHAT_GROUP_DELETED("chatGroupDeleted"),
        ACTIVE_CALL_ADDED("activeCallAdded"),
        EXPERT_CALL_INVITATION("expertInvitation"),
        WEBSOCKET_CURRENT_LOGGED_IN_USER_JOINED_CALL("myInstanceJoinedCall"),
        CALL_ENDED("callEnded"),
        EXPERT_CALL_ENDED("expertCallEnded");

        companion object {
            /**
             * Linear search over all entries; a null value matches none and returns null.
             */
            fun get(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}

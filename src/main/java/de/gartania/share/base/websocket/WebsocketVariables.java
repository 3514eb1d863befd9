/*
 * Holds the string names of websocket message types and parameter keys, plus two timeouts in
 * milliseconds. WebSocketRequestFactory imports its outgoing types and keys from here, so editing
 * a value changes what it sends. Some constants share one value: WEBRTC_REENTER_CALL_MESSAGE and
 * WEBRTC_REENTER_CALL_OK are both reenterCall, WEBRTC_NEW_CALL_ADDED and CALL_ADDED are both
 * callAdded, and WEBRTC_NEW_ACTIVE_CALL_ADDED and ACTIVE_CALL_ADDED are both activeCallAdded.
 * Comparing by value cannot tell the members of a pair apart, and one switch cannot use both as
 * case labels.
 */
package de.gartania.share.base.websocket;

public final class WebsocketVariables {

    /**
     * (60 * 1000) / 4 = 60000 / 4 = 15000 ms. WebSocketRequest starts its timeout at the literal
     * 15_000, not at this constant, so the two stay equal only if both are edited together.
     */
    public static final int DEFAULT_TIMEOUT_IN_MS = (60 * 1000) / 4; // =15 seconds
    /**
     * Set on heartbeat requests by the factory through setTimeout: 2000 ms against the 15000 ms
     * default.
     */
    public static final int HEARTBEAT_TIMEOUT_IN_MS = 2_000; // 2 seconds
    /**
     * Call lifecycle types down to WEBRTC_NEW_ACTIVE_CALL_ADDED; of these, the factory sends only
     * WEBRTC_LEAVE_CALL_MESSAGE.
     */
    public static final String WEBRTC_PREPARED_TO_STREAM = "preparedToStream";
    public static final String WEBRTC_ENTER_CALL_MESSAGE = "enterCall";
    public static final String WEBRTC_ENTERED_CALL_MESSAGE = "enteredCall";
    public static final String WEBRTC_REENTER_CALL_MESSAGE = "reenterCall";
    public static final String WEBRTC_REENTER_CALL_FAILED = "reenterCallFailed";
    public static final String WEBRTC_REENTER_CALL_OK = "reenterCall";
    public static final String WEBRTC_LEAVE_CALL_MESSAGE = "leaveCall";
    public static final String WEBRTC_USER_LEFT_CALL_MESSAGE = "userLeft";
    public static final String WEBRT_USER_ENTERED_CALL_MESSAGE = "userEntered";
    public static final String WEBRTC_USER_ADDED_TO_CALL = "userAddedToActiveCall";
    public static final String WEBRTC_RECORDING_STARTED = "startRecording";
    public static final String WEBRTC_RECORDING_ENDED = "stopRecording";
    public static final String WEBRTC_USER_CAME_ONLINE_MESSAGE = "userOnline";
    public static final String WEBRTC_USER_WENT_OFFLINE_MESSAGE = "userOffline";
    public static final String WEBRTC_USER_LOST_CONNECTION_MESSAGE = "userLostConnection";
    public static final String WEBRTC_USER_RECONNECTION_MESSAGE = "userReconnectionSuccess";
    public static final String WEBRTC_KICK_ME_MESSAGE = "kickMe";
    public static final String WEBRTC_NEW_CALL_ADDED = "callAdded";
    public static final String WEBRTC_NEW_ACTIVE_CALL_ADDED = "activeCallAdded";
    /**
     * Sent by createChangeMediaStateMessage together with the audio and video keys defined further
     * down.
     */
    public static final String WEBRTC_CHANGE_MEDIA_STATE_MESSAGE = "changeMediaState";
    /**
     * The only hyphenated value among these types; the factory sends it without a call id.
     */
    public static final String WEBRTC_CALL_REMOVE_CANDIDATES_MESSAGE = "remove-candidates";
    /**
     * Type of each message built by createSendLocalIceCandidate, one candidate per message.
     */
    public static final String WEBRTC_CALL_CANDIDATE_MESSAGE = "callCandidate";
    /**
     * Sent by createStreamsEstablishedSuccess; its Failed counterpart below is not built by the
     * factory.
     */
    public static final String WEBSOCKET_STREAM_ESTABLISHED_OK = "streamsEstablishedSuccess";
    public static final String WEBSOCKET_CHANGE_MAIN_PEER_FAILED = "changeMainPeerFailed";
    /**
     * Used only as a message type; createZoomData writes its zoomData parameter key as a literal,
     * not through this constant.
     */
    public static final String WEBSOCKET_ZOOM_DATA = "zoomData";
    public static final String WEBSOCKET_ZOOM_STARTED = "zoomStart";

    public static final String WEBSOCKET_STREAM_ESTABLISHED_FAILED = "streamsEstablishedFailed";
    /**
     * Offer and answer types for the SDP exchange; both messages also carry the ICE server list.
     */
    public static final String WEBRTC_CALL_OFFER_MESSAGE = "callOffer";
    public static final String WEBRTC_CALL_ANSWER_MESSAGE = "callAnswer";

    /**
     * Types sent by createFreezeVideo and createResumeVideo.
     */
    public static final String WEBRTC_FREEZE_SCREEN_MESSAGE = "freezeStream";
    public static final String WEBRTC_RESUME_SCREEN_MESSAGE = "resumeStream";
    public static final String WEBSOCKET_ENTER_CALL_OK = "enterCallSuccess";
    public static final String WEBSOCKET_ENTER_CALL_FAILED = "enterCallFailed";
    public static final String WEBRTC_TOGGLE_VIDEO = "toggleVideo";
    public static final String WEBSOCKET_USER_ALREADY_IN_CALL_MESSAGE = "userAlreadyConnectedToCall";
    public static final String WEBSOCKET_LEAVE_CALL_FAILED = "leaveCallFailed";
    public static final String WEBSOCKET_LEAVE_CALL_OK = "leaveCallSuccess";
    public static final String WEBSOCKET_UNKNOWN_MESSAGE = "messageTypeUnknown";
    public static final String WEBRTC_REJECT_CALL = "rejectCall";
    /**
     * Type used by createMainPeerChange.
     */
    public static final String WEBRTC_CHANGE_MAIN_PEER_MESSAGE = "changeMainPeer";

    public static final String WEBRTC_CALL_STATE_PENDING_MESSAGE = "callStatePending";
    public static final String WEBSOCKET_USER_NOT_FOUND_MESSAGE = "userDoesntExist";
    public static final String WEBSOCKET_CALL_NOT_FOUND_MESSAGE = "callDoesntExist";
    public static final String WEBSOCKET_CURRENT_LOGGED_IN_USER_JOINED_CALL = "myInstanceJoinedCall";

    /**
     * Parameter keys for change-media-state messages: audio holds a boolean and video holds the
     * text of a PeerViewModel.VideoState.
     */
    public static final String AUDIO_ON_PARAMETER = "audio";
    public static final String VIDEO_ON_PARAMETER = "video";
    public static final String CAN_FREEZE_PARAMETER = "canFreeze";

    public static final String WEBSOCKET_USER_NOT_CONNECTED_TO_CALL_MESSAGE = "userNotConnectedToCall";
    /**
     * Type of createIncompatibleCodecMessage, the one factory message addressed to a peer that
     * carries no parameters.
     */
    public static final String WEBRTC_ERROR_INCOMPATIBLE_DEVICE = "incompatibleDevice";
    /**
     * Sent by createCallHeartbeatRequest, which pairs it with HEARTBEAT_TIMEOUT_IN_MS.
     */
    public static final String HEARTBEAT_MESSAGE = "callHeartbeat";
    public static final String HEARTBEAT_FAILED_MESSAGE = "callHeartbeatFailed";
    /**
     * Generic keys for a call id and an object id. The factory sets call ids through the builder's
     * setCallId and does not name this key.
     */
    public static final String CALL_ID_PARAMETER = "callId";
    public static final String OBJECT_ID = "objectId";

    /**
     * Data-change event types for cases, calls and chat; WebSocketRequestFactory builds none of
     * them.
     */
    public static final String CASE_ADDED = "caseAdded";
    public static final String CASE_UPDATED = "caseUpdated";
    public static final String CASE_DELETED = "caseDeleted";
    public static final String CALL_ADDED = "callAdded";
    public static final String CALL_UPDATED = "callUpdated";
    public static final String CALL_DELETED = "callDeleted";
    public static final String CALL_STARTED = "callStarted";
    public static final String CALL_ENDED = "callEnded";
    public static final String CALL_PAST = "pastCall";
    public static final String NEW_UPCOMING_CALL = "newUpcomingCall";
    public static final String WEBRTC_CALL_CHATGROUP_CREATED = "callChatGroupCreated";
    public static final String CALL_ASSIGNED = "callAssigned";
    public static final String CASE_REMOVED = "caseRemoved";
    public static final String COMMENT_ADDED = "caseCommentAdded";
    public static final String CHAT_MESSAGE = "chatMessage";
    public static final String CHAT_MESSAGE_DELETED = "chatMessageDeleted";
    public static final String CHAT_VIEWED_ALL = "viewedAll";

    /**
     * Product and product-document change types, none of them sent by the factory.
     */
    public static final String PRODUCT_ADDED = "productAdded";
    public static final String PRODUCT_DELETED = "productDeleted";
    public static final String PRODUCT_UPDATED = "productUpdated";
    public static final String PRODUCT_DOCUMENT_ADDED = "productDocumentAdded";
    public static final String PRODUCT_DOCUMENT_DELETED = "productDocumentDeleted";
    public static final String PRODUCT_DOCUMENT_UPDATED = "productDocumentUpdated";


    /**
     * EXPERT_CALL_PARAMETER here and EXPERT_PRODUCTID_PARAMETER further down are parameter keys
     * placed among the type names.
     */
    public static final String EXPERT_CALL_ENDED = "expertCallEnded";
    public static final String EXPERT_CALL_PARAMETER = "expertCall";
    public static final String HISTORY_ADDED = "historyAdded";
    public static final String DOCUMENT_ADDED = "documentAdded";
    public static final String DOCUMENT_DELETED = "documentDeleted";
    public static final String DOCUMENT_UPDATED = "documentUpdated";
    public static final String FOLDER_ADDED = "folderAdded";
    public static final String FOLDER_DELETED = "folderDeleted";
    public static final String FOLDER_UPDATED = "folderUpdated";
    public static final String FROM_CALL_REMOVED = "callRemoved";
    public static final String PROCESS_UPDATED = "processUpdated";
    public static final String PROCESS_DELETED = "processDeleted";
    public static final String PROCESS_ADDED = "processAdded";
    public static final String PROCESS_ORDER_CHANGED = "processOrderChanged";
    public static final String CHECKLIST_ADDED = "checklistAdded";
    public static final String CHECKLIST_DELETED = "checklistDeleted";

    public static final String ACTIVE_CALL_STARTED = "activeCallStarted";
    public static final String ACTIVE_CALL_ADDED = "activeCallAdded";
    public static final String ACTIVE_CALL_ENDED = "activeCallEnded";
    public static final String ACTIVE_CALL_DELETED = "activeCallDeleted";

    /**
     * Waiting-room types: four carry the guestWaitingRoom prefix, while GUEST_ADMITTED_TO_CALL and
     * GUEST_DENIED_TO_CALL do not.
     */
    public static final String GUEST_JOINED_WAITING_ROOM = "guestWaitingRoomGuestJoined";
    public static final String GUEST_USER_ADMITTED = "guestWaitingRoomCallAdmitted";
    public static final String GUEST_USER_DENIED = "guestWaitingRoomCallDenied";
    public static final String GUEST_ADMITTED_TO_CALL = "guestAdmittedToCall";
    public static final String GUEST_DENIED_TO_CALL = "guestDeniedToCall";
    public static final String GUEST_INFO_UPDATED = "guestWaitingRoomGuestUpdate";

    public static final String EXPERT_CALL_INVITATION = "expertInvitation";
    public static final String ADD_TO_EXPERT_CALL = "addToExpertCall";
    public static final String EXPERT_PRODUCTID_PARAMETER = "productId";
    public static final String CHAT_GROUP_ADDED = "chatGroupAdded";
    public static final String CHAT_GROUP_REMOVED = "chatGroupRemoved";
    public static final String CHAT_GROUP_DELETED = "chatGroupDeleted";
    public static final String CHAT_GROUP_UPDATED = "chatGroupUpdated";
    public static final String WORKFLOW_ADDED = "addedToWorkflow";
    public static final String WORKFLOW_REVISION_RELEASED = "workflowRevisionReleased";

    /**
     * Show and hide pair for product live data, neither built by the factory.
     */
    public static final String SHOW_PRODUCT_LIVE_DATA = "showProductData";
    public static final String HIDE_PRODUCT_LIVE_DATA = "hideProductData";

    public static final String FLOATING_LICENSE_LIMIT = "floatingLicensesLimit";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}

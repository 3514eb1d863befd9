/*
 * Builds the outgoing call-signalling requests: WebRTC offers, answers and ICE candidates, plus
 * media-state, freeze and resume, zoom, main-peer, leave and heartbeat messages. Every method
 * starts a fresh WebSocketMessage.Builder and stamps the sender with
 * fromCurrentUser(currentUserId, accessToken). It then sets a type string from WebsocketVariables
 * and adds a call id, an optional recipient and message parameters before build(). The factory
 * keeps no state, so its methods can be called in any order. A JSONException from the builder is
 * only printed, and what the caller then gets differs per method, as noted on each.
 */
package de.gartania.share.base.websocket;

import static de.gartania.share.base.websocket.WebsocketVariables.AUDIO_ON_PARAMETER;
import static de.gartania.share.base.websocket.WebsocketVariables.HEARTBEAT_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.HEARTBEAT_TIMEOUT_IN_MS;
import static de.gartania.share.base.websocket.WebsocketVariables.VIDEO_ON_PARAMETER;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CALL_ANSWER_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CALL_CANDIDATE_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CALL_OFFER_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CALL_REMOVE_CANDIDATES_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CHANGE_MAIN_PEER_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_CHANGE_MEDIA_STATE_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_ERROR_INCOMPATIBLE_DEVICE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_FREEZE_SCREEN_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_LEAVE_CALL_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBRTC_RESUME_SCREEN_MESSAGE;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBSOCKET_STREAM_ESTABLISHED_OK;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBSOCKET_ZOOM_DATA;
import static de.gartania.share.base.websocket.WebsocketVariables.WEBSOCKET_ZOOM_STARTED;

import de.gartania.share.base.data.room.entity.TurnServer;
import de.gartania.share.base.data.room.entity.WSZoomData;
import de.gartania.share.base.viewmodel.PeerViewModel;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import org.webrtc.SessionDescription;

public final class WebSocketRequestFactory {

    /**
     * Sole instance, since the constructor is private; the methods read only their arguments.
     */
    public static final WebSocketRequestFactory INSTANCE = new WebSocketRequestFactory();

    private WebSocketRequestFactory() {
    }

    /**
     * Offer to the single peer to in call callId. Only sdp.description, the SDP text, is sent, not
     * the SessionDescription's type field, plus the ICE servers from addIceServers. If build()
     * throws JSONException, the trace is printed and requireNonNull then throws
     * NullPointerException, so callers never get null. A null sdp throws NullPointerException at
     * sdp.description, which the catch does not handle.
     */
    public final WebSocketMessage createSendOfferSDP(
        int callId,
        int to,
        SessionDescription sdp,
        List<TurnServer> turnServers,
        int currentUserId,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setTo(to)
                .setCallId(callId)
                .setType(WEBRTC_CALL_OFFER_MESSAGE)
                .addMessageParameter("sdp", sdp.description)
                .addIceServers(turnServers)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

    /**
     * Same fields as createSendOfferSDP under the answer type, but the result is returned
     * unchecked: after a JSONException this returns null, so callers must test it.
     */
    public final WebSocketMessage createSendAnswerSDP(
        int callId,
        int to,
        SessionDescription sdp,
        List<TurnServer> turnServers,
        int currentUserId,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setTo(to)
                .setType(WEBRTC_CALL_ANSWER_MESSAGE)
                .setCallId(callId)
                .addMessageParameter("sdp", sdp.description)
                .addIceServers(turnServers)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return message;
    }

    /**
     * label goes through setLabel, sdpMid under the key id and the sdp argument under the key
     * candidate. A failed build ends in NullPointerException from requireNonNull rather than a
     * null return.
     */
    public final WebSocketMessage createSendLocalIceCandidate(
        int callId,
        int to,
        int label,
        String sdpMid,
        String sdp,
        int currentUserId,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setTo(to)
                .setType(WEBRTC_CALL_CANDIDATE_MESSAGE)
                .setCallId(callId)
                .setLabel(label)
                .addMessageParameter("id", sdpMid)
                .addMessageParameter("candidate", sdp)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

    /**
     * Unlike the other messages addressed to a peer, this one sets no call id. The array is passed
     * as its JSON text via toString(), so the parameter value is a String, not a JSONArray. The
     * declared return is the base WebSocketRequest, and it is null after a JSONException; a null
     * candidates array throws NullPointerException, which the catch does not handle.
     */
    public final WebSocketRequest createRemoveLocalIceCandidate(
        int to,
        JSONArray candidates,
        int currentUserId,
        String accessToken
    ) {
        WebSocketRequest message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setTo(to)
                .setType(WEBRTC_CALL_REMOVE_CANDIDATES_MESSAGE)
                .addMessageParameter("candidates", candidates.toString())
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return message;
    }

    /**
     * No recipient is set. Audio goes as a boolean under AUDIO_ON_PARAMETER, and video as the text
     * of videoMode.toString() under VIDEO_ON_PARAMETER. A null videoMode therefore throws
     * NullPointerException, which the JSONException catch does not handle.
     */
    public final WebSocketMessage createChangeMediaStateMessage(
        int callId,
        int currentUserId,
        boolean isAudioOn,
        PeerViewModel.VideoState videoMode,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_CHANGE_MEDIA_STATE_MESSAGE)
                .addMessageParameter(AUDIO_ON_PARAMETER, isAudioOn)
                .addMessageParameter(VIDEO_ON_PARAMETER, videoMode.toString())
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return Objects.requireNonNull(message);
    }

    /**
     * shouldCloseCall travels as a boolean parameter, and no recipient is set.
     */
    public final WebSocketMessage createLeaveCall(
        int callId,
        int currentUserId,
        boolean shouldCloseCall,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_LEAVE_CALL_MESSAGE)
                .setCallId(callId)
                .addMessageParameter("shouldCloseCall", shouldCloseCall)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return Objects.requireNonNull(message);
    }

    /**
     * Heartbeat for callId whose timeout is HEARTBEAT_TIMEOUT_IN_MS, 2_000 ms, instead of the
     * 15_000 ms default of WebSocketRequest.
     */
    public final WebSocketRequest createCallHeartbeatRequest(int callId, int currentUserId, String accessToken) {
        WebSocketRequest message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(HEARTBEAT_MESSAGE)
                .setCallId(callId)
                .build();
            // Runs only after build() succeeded, so it never sees null. On JSONException it is
            // skipped and the method returns null instead of throwing like its neighbours.
            message.setTimeout(HEARTBEAT_TIMEOUT_IN_MS);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return message;
    }

    /**
     * Freeze and resume below differ only in their type constant; both carry just the sender and
     * the call id.
     */
    public final WebSocketMessage createFreezeVideo(int callId, int currentUserId, String accessToken) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_FREEZE_SCREEN_MESSAGE)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return Objects.requireNonNull(message);
    }

    public final WebSocketMessage createResumeVideo(int callId, int currentUserId, String accessToken) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_RESUME_SCREEN_MESSAGE)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return Objects.requireNonNull(message);
    }

    /**
     * Sends the incompatibleDevice type to peer to in call callId, with no parameters besides the
     * call id and recipient.
     */
    public final WebSocketMessage createIncompatibleCodecMessage(
        int callId,
        int currentUserId,
        int to,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_ERROR_INCOMPATIBLE_DEVICE)
                .setCallId(callId)
                .setTo(to)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

    /**
     * Call-wide notice with no recipient and no parameters.
     */
    public final WebSocketMessage createStreamsEstablishedSuccess(
        int callId,
        int currentUserId,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBSOCKET_STREAM_ESTABLISHED_OK)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return Objects.requireNonNull(message);
    }

    /**
     * The WSZoomData object is handed to the builder as it is under the key zoomData; how it
     * becomes JSON is up to addMessageParameter.
     */
    public final WebSocketMessage createZoomData(
        int callId,
        int currentUserId,
        WSZoomData zoomData,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBSOCKET_ZOOM_DATA)
                .addMessageParameter("zoomData", zoomData)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

    /**
     * Carries only the sender and call id; the zoom values themselves travel in createZoomData
     * messages.
     */
    public final WebSocketMessage createZoomStart(
        int callId,
        int currentUserId,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBSOCKET_ZOOM_STARTED)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

    /**
     * mainPeer goes as an int under the literal key mainPeer, and no recipient is set.
     */
    public final WebSocketMessage createMainPeerChange(
        int callId,
        int currentUserId,
        int mainPeer,
        String accessToken
    ) {
        WebSocketMessage message = null;
        try {
            message = new WebSocketMessage.Builder()
                .fromCurrentUser(currentUserId, accessToken)
                .setType(WEBRTC_CHANGE_MAIN_PEER_MESSAGE)
                .addMessageParameter("mainPeer", mainPeer)
                .setCallId(callId)
                .build();
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return Objects.requireNonNull(message);
    }

}

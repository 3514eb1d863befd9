/*
 * Immutable Gson-mapped description of a connected call: its int id, the connected participants
 * keyed by Integer, the ICE server list, the main peer and its state, a name, optional case and
 * chat group ids and an optional zoom. The getters hand out the stored map and list themselves,
 * not copies, so changes made through them show in this object.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/** Details of a connected call */
public final class WSConnectedCall {
    /**
     * Primitive int, so a message without callId reads as 0.
     */
    @SerializedName("callId")
    private final int callId;
    @SerializedName("caseId")
    private final Integer caseId;
    @SerializedName("chatGroupId")
    private final Integer chatGroupId;
    /**
     * Gson reads the JSON object keys of this map as strings and converts them to Integer, so a
     * key such as "12" becomes 12; a non-numeric key fails parsing.
     */
    @SerializedName("connectedParticipants")
    private final Map<Integer, WSConnectedParticipant> connectedParticipants;
    @SerializedName("iceServers")
    private final List<TurnServer> iceServers;
    /**
     * Boxed, unlike callId, so a message without mainPeer yields null.
     */
    @SerializedName("mainPeer")
    private final Integer mainPeer;
    @SerializedName("mainPeerState")
    private final String mainPeerState;
    @SerializedName("name")
    private final String name;
    @SerializedName("zoom")
    private final WSZoom zoom;

    public WSConnectedCall(int callId, Map<Integer, WSConnectedParticipant> connectedParticipants, List<TurnServer> iceServers, Integer mainPeer, String mainPeerState, String name, Integer caseId, Integer chatGroupId, WSZoom zoom) {
        // The map, the list, mainPeerState and name are given to Intrinsics.checkNotNullParameter. caseId, chatGroupId,
        // mainPeer and zoom may be null.
        Intrinsics.checkNotNullParameter(connectedParticipants, "connectedParticipants");
        Intrinsics.checkNotNullParameter(iceServers, "iceServers");
        Intrinsics.checkNotNullParameter(mainPeerState, "mainPeerState");
        Intrinsics.checkNotNullParameter(name, "name");
        this.callId = callId;
        this.connectedParticipants = connectedParticipants;
        this.iceServers = iceServers;
        this.mainPeer = mainPeer;
        this.mainPeerState = mainPeerState;
        this.name = name;
        this.caseId = caseId;
        this.chatGroupId = chatGroupId;
        this.zoom = zoom;
    }

    public final int getCallId() {
        return this.callId;
    }

    public final Integer getCaseId() {
        return this.caseId;
    }

    public final Integer getChatGroupId() {
        return this.chatGroupId;
    }

    public final Map<Integer, WSConnectedParticipant> getConnectedParticipants() {
        return this.connectedParticipants;
    }

    public final List<TurnServer> getIceServers() {
        return this.iceServers;
    }

    public final Integer getMainPeer() {
        return this.mainPeer;
    }

    public final String getMainPeerState() {
        return this.mainPeerState;
    }

    public final String getName() {
        return this.name;
    }

    public final WSZoom getZoom() {
        return this.zoom;
    }
}

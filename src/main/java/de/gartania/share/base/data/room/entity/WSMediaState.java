/*
 * Gson-mapped snapshot of a call's media state: a call id, the connected participants keyed by
 * string, and an optional id read from the JSON key "from".
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WSMediaState {
    @SerializedName("callId")
    private final int callId;
    @SerializedName("connectedParticipants")
    private final Map<String, WSConnectedParticipant> connectedParticipants;
    /**
     * The JSON key is "from" while the field and getter say caseId, so renaming either side
     * silently breaks the mapping. Boxed, so an absent key leaves it null.
     */
    @SerializedName("from")
    private final Integer caseId;

    public WSMediaState(
            final int callId,
            final Map<String, WSConnectedParticipant> connectedParticipants,
            final Integer caseId
    ) {
        Intrinsics.checkNotNullParameter(connectedParticipants, "connectedParticipants");
        this.callId = callId;
        this.connectedParticipants = connectedParticipants;
        this.caseId = caseId;
    }

    public final int getCallId() {
        return callId;
    }

    public final Integer getCaseId() {
        return caseId;
    }

    public final Map<String, WSConnectedParticipant> getConnectedParticipants() {
        return connectedParticipants;
    }
}

package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.data.room.entity.CallParticipantEntity;
import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.utility.CaseToAssign;

import j.j0;
import j.o0.d_2;

import n.y.a;
import n.y.f_2;
import n.y.n_2;
import n.y.o_2;
import n.y.p;
import n.y.s;
import n.y.t;

/**
 * The four top-level list calls send both page and pagesize. The case-scoped lists send only page.
 */
public interface CallService {

    @f_2("calls/active/")
    Object getSingleActiveCall(
            @t("page") int pageIndex,
            @t("pagesize") int pageSize,
            d_2<? super Page<CallEntity>> continuation
    );

    @f_2("calls/future/")
    Object getFutureCalls(
            @t("page") int pageIndex,
            @t("pagesize") int pageSize,
            d_2<? super Page<CallEntity>> continuation
    );

    @f_2("calls/upcoming/")
    Object getUpcomingCalls(
            @t("page") int pageIndex,
            @t("pagesize") int pageSize,
            d_2<? super Page<CallEntity>> continuation
    );

    @f_2("calls/past/")
    Object getPastCalls(
            @t("page") int pageIndex,
            @t("pagesize") int pageSize,
            d_2<? super Page<CallEntity>> continuation
    );

    /**
     * This path has no trailing slash, unlike calls/{callId}/guests/{userId}/. Each path is used
     * exactly as written.
     */
    @f_2("calls/{callId}")
    Object getCall(
            @s("callId") int callId,
            d_2<? super CallEntity> continuation
    );

    @f_2("calls/{callId}/guests")
    Object getCallGuests(
            @s("callId") int callId,
            @t("page") int pageIndex,
            @t("pageSize") int pageSize,
            d_2<? super Page<GuestEntity>> continuation
    );

    @f_2("calls/{callId}/guests/{userId}/")
    Object getGuestUserInfo(
            @s("callId") int callId,
            @s("userId") int userId,
            d_2<? super UserEntity> continuation
    );

    /**
     * Only the page index is sent, with no page size.
     */
    @f_2("cases/{caseId}/calls/active/")
    Object getCaseActiveCalls(@s("caseId") int caseId, @t("page") int page, d_2<? super Page<CallEntity>> continuation);

    @f_2("cases/{caseId}/calls/future/")
    Object getCaseFutureCalls(@s("caseId") int caseId, @t("page") int page, d_2<? super Page<CallEntity>> continuation);

    @f_2("cases/{caseId}/calls/upcoming/")
    Object getCaseUpcomingCalls(@s("caseId") int caseId, @t("page") int page, d_2<? super Page<CallEntity>> continuation);

    @f_2("cases/{caseId}/calls/past/")
    Object getCasePastCalls(@s("caseId") int caseId, @t("page") int page, d_2<? super Page<CallEntity>> continuation);

    /**
     * admitGuest and rejectGuest share every path segment but the last, admit or deny.
     */
    @o_2("calls/{callId}/guests/{userId}/admit/")
    Object admitGuest(@s("callId") int callId, @s("userId") int userId, d_2<? super j0> continuation);

    @o_2("calls/{callId}/guests/{userId}/deny/")
    Object rejectGuest(@s("callId") int callId, @s("userId") int userId, d_2<? super j0> continuation);

    /**
     * Takes the invitation token only; no call id is involved.
     */
    @o_2("calls/invitation/{invitationToken}/users/join/")
    Object joinInvitationCall(@s("invitationToken") String invitationToken, d_2<? super j0> continuation);

    /**
     * "?format=json" is fixed in the path, so every updateCall request carries it.
     */
    @n_2("calls/{callId}/?format=json")
    Object updateCall(@s("callId") int callId, @a CallEntity callModel, d_2<? super CallEntity> continuation);

    @o_2("calls/{callId}/participants/")
    Object addParticipantToCall(@s("callId") int callId, @a CallParticipantEntity callParticipantEntity, d_2<Object> continuation);

    @o_2("calls/")
    Object createCall(@a CallEntity callModel, d_2<? super CallEntity> continuation);

    /**
     * Same calls/{callId}/assigncase/ path that CaseService.getFilteredCasesAssignableToCall reads
     * from.
     */
    @p("calls/{callId}/assigncase/")
    Object assignCallToCase(@s("callId") int callId, @a CaseToAssign caseToAssign, d_2<Object> continuation);

}

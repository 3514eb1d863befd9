package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.CaseDocumentEntity;
import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.data.room.entity.CaseHistoryEntity;
import de.gartania.share.base.data.room.entity.CaseProcessEntity;
import de.gartania.share.base.data.room.entity.CaseProcessOrderEntity;
import de.gartania.share.base.data.room.entity.CaseTypeEntity;
import de.gartania.share.base.data.room.entity.CommentEntity;
import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.data.room.entity.TeamsEntity;
import de.gartania.share.base.data.room.entity.UserEntity;

import j.j0;
import j.o0.d_2;

import n.r;
import n.y.a;
import n.y.b;
import n.y.c;
import n.y.e_2;
import n.y.f_2;
import n.y.n_2;
import n.y.o_2;
import n.y.p;
import n.y.s;
import n.y.t;

/**
 * Several orderings are fixed inside the path strings, so callers cannot pick another sort.
 */
public interface CaseService {

    /**
     * getCases and getFilteredCases share this path and its fixed ordering. The filtered call only
     * adds search.
     */
    @f_2("cases/?ordering=-last_modified")
    Object getCases(@t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CaseEntity>> continuation);

    @f_2("cases/?ordering=-last_modified")
    Object getFilteredCases(@t("search") String search, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CaseEntity>> continuation);

    /**
     * No paging parameters here, unlike CaseTypesService.getCaseTypes on the same casetypes/ path.
     */
    @f_2("casetypes/")
    Object getAllCaseTypes(d_2<? super Page<CaseTypeEntity>> continuation);

    @o_2("cases/")
    Object createCase(@a CaseEntity caseModel, d_2<? super CaseEntity> continuation);

    @f_2("cases/possibleproducts/")
    Object getPossibleProducts(
            @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<ProductEntity>> continuation
    );

    @f_2("cases/{caseId}/")
    Object getCase(
            @s("caseId") int caseId, d_2<? super CaseEntity> continuation
    );

    @f_2("products/{productID}/cases")
    Object getCasesForProduct(
            @s("productID") int productID,
            @t("page") int page,
            @t("pagesize") int pagesize,
            d_2<? super Page<CaseEntity>> continuation
    );

    @f_2("cases/{caseId}/comments")
    Object getCaseComments(
            @s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CommentEntity>> continuation
    );

    @o_2("cases/{caseId}/comments/")
    Object sendComment(
            @s("caseId") int caseId, @a CommentEntity comment, d_2<? super CommentEntity> continuation
    );

    /**
     * The fixed ordering=order matches the sequence that updateProcessOrder writes through
     * orderprocesses/.
     */
    @f_2("cases/{caseId}/processes/?ordering=order")
    Object getCaseProcesses(
            @s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CaseProcessEntity>> continuation
    );

    /**
     * excludeContentTypeObjectId is a primitive int, so a value is always sent. The ordering is
     * fixed as for getCases.
     */
    @f_2("calls/{callId}/assigncase/?ordering=-last_modified")
    Object getFilteredCasesAssignableToCall(@s("callId") int callId, @t("searchByName") String searchByName, @t("excludeContentTypeObjectId") int excludeContentTypeObjectId, @t("page") int page, @t("pagesize") int pageSize, d_2<? super Page<CaseEntity>> continuation);

    /**
     * updateProcess and updateCase both carry "?format=json" in the fixed path.
     */
    @p("cases/{caseId}/processes/{processId}/?format=json")
    Object updateProcess(
            @s("caseId") int caseId,
            @s("processId") int processId,
            @a CaseProcessEntity process,
            d_2<? super CaseProcessEntity> continuation
    );

    @o_2("cases/{caseId}/orderprocesses/")
    Object updateProcessOrder(
            @s("caseId") int caseId, @a CaseProcessOrderEntity processOrder, d_2<? super CaseProcessOrderEntity> continuation
    );

    @f_2("cases/{caseId}/participants")
    Object getCaseParticipants(@s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<ParticipantEntity>> continuation);

    @f_2("cases/{caseId}/contacts")
    Object getCaseContacts(@s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<UserEntity>> continuation);

    @f_2("cases/{caseId}/history")
    Object getCaseHistories(@s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CaseHistoryEntity>> continuation);

    @f_2("cases/{caseId}/teams/")
    Object getCaseTeams(@s("caseId") int caseId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<TeamsEntity>> continuation);

    /**
     * The placeholder is spelled {caseID} with capital ID here. It must stay equal to the
     * parameter annotation, not to the Java name caseId.
     */
    @n_2("cases/{caseID}/?format=json")
    Object updateCase(@s("caseID") int caseId, @a CaseEntity caseModel, d_2<? super CaseEntity> continuation);

    /**
     * Sends only status to cases/{caseId}/, the path getCase reads.
     */
    @e_2
    @n_2("cases/{caseId}/")
    Object updateCaseStatus(@s("caseId") int caseId, @n.y.c("status") String status, d_2<? super CaseEntity> continuation);

    @b("cases/{caseId}/processes/{processId}/")
    Object deleteProcess(@s("caseId") int caseId, @s("processId") int processId, d_2<? super r<j0>> continuation);

    @f_2("cases/{caseId}/documents/{filePath}")
    Object getCaseDocuments(
            @s("caseId") int caseId,
            @s("filePath") String filePath,
            @t("page") int page,
            @t("pagesize") int pagesize,
            d_2<? super Page<CaseDocumentEntity>> continuation
    );

}

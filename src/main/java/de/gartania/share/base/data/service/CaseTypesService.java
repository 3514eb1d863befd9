package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.CaseTypeEntity;

import j.o0.d_2;

import n.y.f_2;
import n.y.t;

public interface CaseTypesService {

    /**
     * Paged read of casetypes/, the path CaseService.getAllCaseTypes reads without paging.
     */
    @f_2("casetypes/")
    Object getCaseTypes(@t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<CaseTypeEntity>> continuation);

}

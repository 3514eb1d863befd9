package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.data.room.entity.TeamsEntity;
import de.gartania.share.base.data.room.entity.UserEntity;

import j.o0.d_2;

import n.y.f_2;
import n.y.s;
import n.y.t;

public interface ProductService {

    /**
     * getFilteredProducts and getProducts share this path with ordering=serialNum fixed. Only the
     * filtered call adds search.
     */
    @f_2("products/?ordering=serialNum")
    Object getFilteredProducts(@t("search") String search, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<ProductEntity>> continuation);

    @f_2("products/?ordering=serialNum")
    Object getProducts(@t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<ProductEntity>> continuation);

    /**
     * The code is a String path segment, and the path has no trailing slash. getProductByID below
     * takes an int id and keeps the slash.
     */
    @f_2("products/{productCode}")
    Object getProductByCode(@s("productCode") String productCode, d_2<? super ProductEntity> continuation);

    @f_2("products/{productId}/")
    Object getProductByID(@s("productId") int productId, d_2<? super ProductEntity> continuation);

    /**
     * Experts, teams and documents share the same productId, page and pagesize parameters. Only
     * the documents path fixes an ordering.
     */
    @f_2("products/{productId}/experts")
    Object getProductExperts(
            @s("productId") int productId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<UserEntity>> continuation
    );

    @f_2("products/{productId}/teams")
    Object getProductTeams(
        @s("productId") int productId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<TeamsEntity>> continuation
    );

    /**
     * ordering=-created_on is fixed in the path, so callers cannot choose another sort.
     */
    @f_2("products/{productId}/documents/?ordering=-created_on")
    Object getProductDocuments(
            @s("productId") int productId, @t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<DocumentEntity>> continuation
    );

}

package de.gartania.share.base.data.service;

import de.gartania.share.base.data.room.entity.ContentEntity;
import de.gartania.share.base.data.room.entity.StaticSettingsEntity;

import j.o0.d_2;

import n.y.f_2;

public interface SettingsService {

    @f_2("staticsettings/")
    Object getStaticSettings(d_2<? super StaticSettingsEntity> continuation);

    /**
     * Terms of use, data protection and legal notice share ContentEntity as the reply type. Only
     * the path differs.
     */
    @f_2("termsofuse/")
    Object getTermsOfUse(d_2<? super ContentEntity> continuation);

    @f_2("dataprotection/")
    Object getDataProtection(d_2<? super ContentEntity> continuation);

    @f_2("legalnotice/")
    Object getLegalNotice(d_2<? super ContentEntity> continuation);

}

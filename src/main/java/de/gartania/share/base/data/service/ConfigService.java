package de.gartania.share.base.data.service;

import de.gartania.share.base.data.room.entity.ConfigEntity;

import j.o0.d_2;

import n.y.f_2;
import n.y.i_2;

public interface ConfigService {

    @f_2("config")
    Object getConfig(d_2<? super ConfigEntity> continuation);

    /**
     * The caller supplies the Accept-Language value, and the reply type is a plain String.
     */
    @f_2("safetywarning/")
    Object getSafetyWarning(@i_2("Accept-Language") String acceptLanguage, d_2<? super String> continuation);

}

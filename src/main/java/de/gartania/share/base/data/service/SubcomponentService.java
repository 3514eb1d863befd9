package de.gartania.share.base.data.service;

import de.gartania.share.base.data.room.entity.SubcomponentEntity;

import j.o0.d_2;

import n.y.f_2;
import n.y.s;

public interface SubcomponentService {

    /**
     * Looks up one subcomponent by int id. The path keeps its trailing slash.
     */
    @f_2("subcomponents/{subcomponentId}/")
    Object getSubcomponentByID(@s("subcomponentId") int subcomponentId, d_2<? super SubcomponentEntity> continuation);

}

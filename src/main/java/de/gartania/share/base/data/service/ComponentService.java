package de.gartania.share.base.data.service;

import de.gartania.share.base.data.room.entity.ComponentEntity;

import j.o0.d_2;

import n.y.f_2;
import n.y.s;

public interface ComponentService {

    /**
     * Looks up one component by int id. The path keeps its trailing slash.
     */
    @f_2("components/{componentId}/")
    Object getComponentByID(@s("componentId") int componentId, d_2<? super ComponentEntity> continuation);

}

package de.gartania.share.base.data.service;

import j.o0.d_2;

import k.g0;

import n.b;
import n.y.f_2;
import n.y.s;
import n.y.w;
import n.y.y;

public interface FileService {

    /**
     * Step media is addressed by workflow, revision and step id together.
     */
    @f_2("workflows/{workflowId}/revisions/{revisionId}/steps/{stepId}/media")
    @w
    Object downloadFile(@s("workflowId") int workflowId, @s("revisionId") int revisionId, @s("stepId") int stepId, d_2<? super g0> continuation);

    /**
     * No fixed path here; the whole target comes from url.
     */
    @f_2
    @w
    Object downloadFileByUrl(@y String url, d_2<? super b<g0>> continuation);

}

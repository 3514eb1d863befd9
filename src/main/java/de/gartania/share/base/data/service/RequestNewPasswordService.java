package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.RequestNewPasswordResponse;

import j.o0.d_2;

import n.y.c;
import n.y.e_2;
import n.y.o_2;

public interface RequestNewPasswordService {

    /**
     * Sends one field, email, to lostpassword/.
     */
    @e_2
    @o_2("lostpassword/")
    Object requestNewPassword(@n.y.c("email") String email, d_2<? super RequestNewPasswordResponse> continuation);

}

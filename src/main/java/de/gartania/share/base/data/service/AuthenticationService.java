package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.GuestAuthRequest;
import de.gartania.share.base.data.model.GuestAuthResponse;
import de.gartania.share.base.data.model.InvitationCallStatusResponse;
import de.gartania.share.base.data.model.Login;
import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.data.room.entity.DeviceEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;

import j.o0.d_2;

import n.y.a;
import n.y.b;
import n.y.c;
import n.y.e_2;
import n.y.f_2;
import n.y.k_2;
import n.y.n_2;
import n.y.o_2;
import n.y.s;

/**
 * Paths are relative and mostly end in a slash. Any change to a path string changes the request
 * target.
 */
public interface AuthenticationService {

    @e_2
    @o_2("authtoken/")
    Object auth(@n.y.c("username") String username, @n.y.c("password") String password, d_2<? super Login> continuation);

    @o_2("devices/")
    Object registerDevice(@a DeviceEntity deviceModel, d_2<? super DeviceEntity> continuation);

    /**
     * Uses devices/{id}/, the collection registerDevice posts to, with id as one path segment.
     */
    @b("devices/{id}/")
    Object unregisterFirebase(@s("id") String id, d_2<? super Boolean> continuation);

    @f_2("logout/")
    @k_2("Accept: application/json")
    Object logout(d_2<? super Boolean> continuation);

    @f_2("users/self/")
    Object getSelf(d_2<? super SelfEntity> continuation);

    /**
     * updateSelfLastName and updateSelfCompany each send a single field to users/self/, the same
     * path getSelf reads.
     */
    @e_2
    @n_2("users/self/")
    Object updateSelfLastName(@n.y.c("lastName") String lastName, d_2<? super SelfEntity> continuation);

    @e_2
    @n_2("users/self/")
    Object updateSelfCompany(@n.y.c("company") String company, d_2<? super SelfEntity> continuation);

    @f_2("calls/invitation/{invitation_token}/")
    Object getInvitationCallInfo(@s("invitation_token") String invitation_token, d_2<? super CallEntity> continuation);

    /**
     * The placeholder here is invitationToken in camel case, while the other invitation paths use
     * invitation_token. Each placeholder must equal the name in its own parameter annotation.
     */
    @o_2("calls/invitation/{invitationToken}/guest/authtoken/")
    Object guestLogin(@s("invitationToken") String invitationToken, @a GuestAuthRequest guestAuthRequest, d_2<? super GuestAuthResponse> continuation);

    @f_2("calls/invitation/{invitation_token}/status/")
    Object getInvitationCallStatus(@s("invitation_token") String invitation_token, d_2<? super InvitationCallStatusResponse> continuation);

}

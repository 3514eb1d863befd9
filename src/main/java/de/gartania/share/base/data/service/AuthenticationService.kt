/*
 * Declares the Retrofit endpoints for signing in, registering devices for push messages, logging
 * out, reading and patching the own user and guest access through call invitation tokens. Every
 * method suspends, and each relative path is resolved against the Retrofit base URL.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.GuestAuthRequest
import de.gartania.share.base.data.model.GuestAuthResponse
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.data.model.Login
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.DeviceEntity
import de.gartania.share.base.data.room.entity.SelfEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationService {

    /**
     * Sends username and password as form fields, not as a JSON body, and reads the reply as
     * Login.
     */
    @FormUrlEncoded
    @POST("authtoken/")
    suspend fun auth(@Field("username") username: String, @Field("password") password: String): Login

    @POST("devices/")
    suspend fun registerDevice(@Body deviceModel: DeviceEntity): DeviceEntity

    /**
     * Takes a string id, the type of DeviceEntity.registrationId, rather than the Int
     * DeviceEntity.id.
     */
    @DELETE("devices/{id}/")
    suspend fun unregisterFirebase(@Path("id") id: String): Boolean

    @GET("logout/")
    @Headers("Accept: application/json")
    suspend fun logout(): Boolean

    @GET("users/self/")
    suspend fun getSelf(): SelfEntity

    /**
     * This method and the next both PATCH users/self/ with a single form field, so only that field
     * is sent.
     */
    @FormUrlEncoded
    @PATCH("users/self/")
    suspend fun updateSelfLastName(@Field("lastName") lastName: String): SelfEntity

    @FormUrlEncoded
    @PATCH("users/self/")
    suspend fun updateSelfCompany(@Field("company") company: String): SelfEntity

    @GET("calls/invitation/{invitation_token}/")
    suspend fun getInvitationCallInfo(@Path("invitation_token") invitation_token: String): CallEntity

    /**
     * The invitation token fills the path, and the guest request goes in the body.
     */
    @POST("calls/invitation/{invitationToken}/guest/authtoken/")
    suspend fun guestLogin(@Path("invitationToken") invitationToken: String, @Body guestAuthRequest: GuestAuthRequest): GuestAuthResponse

    @GET("calls/invitation/{invitation_token}/status/")
    suspend fun getInvitationCallStatus(@Path("invitation_token") invitation_token: String): InvitationCallStatusResponse

}

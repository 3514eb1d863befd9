/*
 * Retrofit interface for the password request; the email is form-encoded, so the body is key=value
 * text, not JSON.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.RequestNewPasswordResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RequestNewPasswordService {

    /**
     * Sends one field, email, to lostpassword/.
     */
    @FormUrlEncoded
    @POST("lostpassword/")
    suspend fun requestNewPassword(@Field("email") email: String): RequestNewPasswordResponse

}

/*
 * Requests a new password for an e-mail address by forwarding it to RequestNewPasswordService and
 * returning the service's response object.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.RequestNewPasswordResponse
import de.gartania.share.base.data.service.RequestNewPasswordService

import org.koin.core.KoinComponent
import org.koin.core.inject

class RequestNewPasswordRepository : KoinComponent {
    val requestNewPasswordService: RequestNewPasswordService by inject()

    suspend fun requestNewPassword(email: String): RequestNewPasswordResponse =
        requestNewPasswordService.requestNewPassword(email)
}

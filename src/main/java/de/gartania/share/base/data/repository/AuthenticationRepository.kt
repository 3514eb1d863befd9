/*
 * Passes each login, profile, invitation, guest and device request to an injected
 * AuthenticationService. Koin supplies the dependencies lazily through inject(), so a Koin module
 * that provides them must be started before the first call. Most methods return the service result
 * as it is and let its exceptions reach the caller. registerDevice, unregisterFirebase and logout
 * catch every Exception instead and return null or false.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.GuestAuthRequest
import de.gartania.share.base.data.model.GuestAuthResponse
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.data.model.Login
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.DeviceEntity
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.service.AuthenticationService

import okhttp3.OkHttpClient

import org.koin.core.KoinComponent
import org.koin.core.inject

class AuthenticationRepository : KoinComponent {

    private val authenticationService: AuthenticationService by inject()
    private val okHttpClient: OkHttpClient by inject()

    suspend fun auth(
        username: String,
        password: String
    ): Login {
        return authenticationService.auth(username, password)
    }

    suspend fun getSelf(): SelfEntity {
        return authenticationService.getSelf()
    }

    suspend fun getInvitationCallStatus(invitationToken: String): InvitationCallStatusResponse {
        return authenticationService.getInvitationCallStatus(invitationToken)
    }

    suspend fun getInvitationCallInfo(invitationToken: String): CallEntity {
        return authenticationService.getInvitationCallInfo(invitationToken)
    }

    suspend fun guestLogin(
        invitationToken: String,
        username: String?,
        company: String?
    ): GuestAuthResponse {
        // The invitation token goes as its own argument, while the optional username and company
        // are packed into a GuestAuthRequest body.
        return authenticationService.guestLogin(
            invitationToken,
            GuestAuthRequest(
                username,
                company
            )
        )
    }

    suspend fun updateSelfCompany(company: String): SelfEntity {
        return authenticationService.updateSelfCompany(company)
    }

    suspend fun updateSelfLastName(name: String): SelfEntity {
        return authenticationService.updateSelfLastName(name)
    }

    /**
     * Any exception thrown by the service, network errors included, becomes null here.
     */
    suspend fun registerDevice(device: DeviceEntity): DeviceEntity? {
        return try {
            authenticationService.registerDevice(device)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A thrown exception becomes false.
     */
    suspend fun unregisterFirebase(id: String): Boolean {
        return try {
            authenticationService.unregisterFirebase(id)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * A thrown exception becomes false, the same value as a false result from the service.
     */
    suspend fun logout(): Boolean {
        return try {
            authenticationService.logout()
        } catch (_: Exception) {
            false
        }
    }
}

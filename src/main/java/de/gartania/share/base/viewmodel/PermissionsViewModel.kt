/*
 * Turns the session user's permission set into one LiveData<Boolean> per permission. Each is
 * mapped from AuthViewModel.userSession, so it changes whenever the session changes.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import de.gartania.share.base.data.room.entity.SelfEntity

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * What the logged-in user may see, from the permissions of the session's user.
 */
class PermissionsViewModel : ViewModel(), KoinComponent {

    private val authViewModel: AuthViewModel by inject()

    val canReadContacts: LiveData<Boolean> = has(SelfEntity.PermissionType.READ_CONTACTS)
    val canReadWorkflows: LiveData<Boolean> = has(SelfEntity.PermissionType.READ_WORKFLOWS)
    val canSeeCalls: LiveData<Boolean> = has(SelfEntity.PermissionType.VIEW_CALLS)
    val canSeeProducts: LiveData<Boolean> = has(SelfEntity.PermissionType.VIEW_PRODUCTS)

    /**
     * False when there is no session or the session has no permission list; true only if the list
     * contains the given permission.
     */
    private fun has(permission: SelfEntity.PermissionType): LiveData<Boolean> =
        authViewModel.userSession.map { it?.permissions?.contains(permission) == true }
}

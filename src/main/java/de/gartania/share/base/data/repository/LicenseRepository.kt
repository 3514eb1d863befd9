/*
 * Returns license entries from LicenseService; unlike the other repositories, this call does not
 * suspend and needs a Context, which it passes straight through.
 */
package de.gartania.share.base.data.repository

import android.content.Context

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.LicenseEntity
import de.gartania.share.base.data.service.LicenseService

import org.koin.core.KoinComponent
import org.koin.core.inject

class LicenseRepository : KoinComponent {
    val licenseService: LicenseService by inject()

    fun getLicenses(context: Context): Page<LicenseEntity> = licenseService.getLicenses(context)
}

/*
 * Fetches one subcomponent by id from the Koin-injected SubcomponentService and hands the entity
 * back unchanged.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.room.entity.SubcomponentEntity
import de.gartania.share.base.data.service.SubcomponentService

import org.koin.core.KoinComponent
import org.koin.core.inject

class SubcomponentRepository : KoinComponent {
    val subcomponentService: SubcomponentService by inject()

    suspend fun getSubcomponentByID(subcomponentId: Int): SubcomponentEntity =
        subcomponentService.getSubcomponentByID(subcomponentId)
}

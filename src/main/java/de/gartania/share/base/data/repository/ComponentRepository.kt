/*
 * Fetches one component by id through a Koin-injected ComponentService and returns that entity
 * without caching or changing it.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.room.entity.ComponentEntity
import de.gartania.share.base.data.service.ComponentService

import org.koin.core.KoinComponent
import org.koin.core.inject

class ComponentRepository : KoinComponent {
    val componentService: ComponentService by inject()

    suspend fun getComponentByID(componentId: Int): ComponentEntity = componentService.getComponentByID(componentId)
}

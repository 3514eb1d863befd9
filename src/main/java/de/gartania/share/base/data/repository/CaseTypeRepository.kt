/*
 * Reads case types in two ways: page by page through CaseTypesService, or all at once through
 * CaseService, which is the same call CaseRepository.getAllCaseTypes makes.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.service.CaseService
import de.gartania.share.base.data.service.CaseTypesService

import org.koin.core.KoinComponent
import org.koin.core.inject

class CaseTypeRepository : KoinComponent {
    val caseTypesService: CaseTypesService by inject()
    val caseService: CaseService by inject()

    suspend fun getCaseTypes(page: Int, pageSize: Int): Page<CaseTypeEntity> = caseTypesService.getCaseTypes(page, pageSize)

    suspend fun getAllCaseTypes(): Page<CaseTypeEntity> = caseService.getAllCaseTypes()
}

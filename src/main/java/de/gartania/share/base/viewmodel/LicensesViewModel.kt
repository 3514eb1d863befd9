/*
 * Lists the app's library licences through a RecyclerListViewModel whose loader returns the
 * repository's licence page. The loader catches any exception and returns it as Either.Error.
 */
package de.gartania.share.base.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.LicenseRepository
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.LicenseEntity
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The licences of the app's libraries, read from the raw licenses resource as one page.
 */
class LicensesViewModel : ViewModel(), KoinComponent {

    private val application: Application by inject()
    private val licenseRepository: LicenseRepository by inject()
    private val shareDatabase: ShareDatabase by inject()

    /**
     * The page argument is ignored, so every page request returns the same full licence page.
     */
    private val getLicensesUseCase = object : IPaginatedAPIDataLoader<LicenseEntity> {
        override suspend fun invoke(page: Int): Either<Page<LicenseEntity>> = try {
            Either.Success(licenseRepository.getLicenses(application))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    /**
     * Created together with the view model, which resolves shareDatabase at that point;
     * application and licenseRepository are only resolved when the loader first runs.
     */
    val licensesListViewModel = RecyclerListViewModel(null, getLicensesUseCase, shareDatabase, null)
}

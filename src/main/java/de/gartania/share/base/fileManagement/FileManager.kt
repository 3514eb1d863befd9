/*
 * Keeps one whitelist of file extensions, fetched from an API and shared by all instances, and
 * checks extensions against it. Creating any instance starts a background fetch that replaces the
 * shared list when it succeeds. Until a fetch succeeds, every check returns false.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.ExtensionEntity
import de.gartania.share.base.fileManagement.usecases.GetWhitelistFromAPIUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class FileManager : KoinComponent {

    companion object {
        private var whitelist: List<ExtensionEntity>? = null
        fun checkMimeType(mimeType: ExtensionEntity): Boolean {
            // Matching compares only the extension field. While whitelist is still null, the safe
            // call yields null and the result is false.
            return whitelist?.firstOrNull { it.extension == mimeType.extension } != null
        }
    }

    val getWhitelistFromAPIUseCase: GetWhitelistFromAPIUseCase by inject()

    init {
        updateWhitelist()
    }

    fun updateWhitelist() {
        // The fetch is launched on the IO dispatcher and not awaited. A failed fetch is only
        // logged, and any list from an earlier success stays in place.
        GlobalScope.launch(Dispatchers.IO) {
            when (val response = getWhitelistFromAPIUseCase()) {
                is Either.Success -> whitelist = response.data
                is Either.Error -> Timber.i(response.exception)
            }
        }
    }
}

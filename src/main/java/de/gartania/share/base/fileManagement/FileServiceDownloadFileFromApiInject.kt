/*
 * Resolves DownloadFileFromAPIUseCase lazily from the Koin root scope of the given component,
 * passing along the stored qualifier and parameter definition each time it is invoked.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.DownloadFileFromAPIUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceDownloadFileFromApiInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<DownloadFileFromAPIUseCase>(0), () -> DownloadFileFromAPIUseCase {
	/**
	 * Nothing is cached here, so every call repeats the root-scope lookup and fails if no matching
	 * definition is registered.
	 */
	override fun invoke(): DownloadFileFromAPIUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			DownloadFileFromAPIUseCase::class,
			qualifier,
			parameters
		)
	}
}

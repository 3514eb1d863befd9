/*
 * Supplies DownloadFileFromAnyUrlUseCase on demand: each invoke asks the component's Koin root
 * scope for it, using the qualifier and parameters captured at construction.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.DownloadFileFromAnyUrlUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceDownloadFileFromAnyUrlInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<DownloadFileFromAnyUrlUseCase>(0), () -> DownloadFileFromAnyUrlUseCase {
	/**
	 * The lookup runs per call, so Koin must be started before the first invoke, and the module
	 * definition decides whether calls share one instance.
	 */
	override fun invoke(): DownloadFileFromAnyUrlUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			DownloadFileFromAnyUrlUseCase::class,
			qualifier,
			parameters
		)
	}
}

/*
 * Acts as a deferred provider for InsertFilesInDBUseCase: invoke fetches it from the component's
 * Koin root scope with the captured qualifier and parameters.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.InsertFilesInDBUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceInsertFilesInDbInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<InsertFilesInDBUseCase>(0), () -> InsertFilesInDBUseCase {
	/**
	 * Each call performs a fresh lookup, and whether the same instance comes back depends on how
	 * the use case is declared.
	 */
	override fun invoke(): InsertFilesInDBUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			InsertFilesInDBUseCase::class,
			qualifier,
			parameters
		)
	}
}

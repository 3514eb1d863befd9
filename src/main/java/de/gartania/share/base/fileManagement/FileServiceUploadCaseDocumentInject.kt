/*
 * Resolves UploadCaseDocumentUseCase from the component's Koin root scope whenever invoked,
 * forwarding the qualifier and parameter definition given at construction.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.UploadCaseDocumentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceUploadCaseDocumentInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<UploadCaseDocumentUseCase>(0), () -> UploadCaseDocumentUseCase {
	/**
	 * Every call repeats the lookup, and a missing or mismatched definition surfaces only at this
	 * point, not at construction.
	 */
	override fun invoke(): UploadCaseDocumentUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			UploadCaseDocumentUseCase::class,
			qualifier,
			parameters
		)
	}
}

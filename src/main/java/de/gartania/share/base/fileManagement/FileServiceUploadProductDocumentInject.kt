/*
 * Defers fetching UploadProductDocumentUseCase until invoke, which queries the component's Koin
 * root scope with the stored qualifier and parameter definition.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.UploadProductDocumentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceUploadProductDocumentInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<UploadProductDocumentUseCase>(0), () -> UploadProductDocumentUseCase {
	/**
	 * Koin must already be started when this runs, because the root-scope lookup happens here
	 * rather than when the object is built.
	 */
	override fun invoke(): UploadProductDocumentUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			UploadProductDocumentUseCase::class,
			qualifier,
			parameters
		)
	}
}

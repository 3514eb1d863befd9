/*
 * Provides UploadChatDocumentUseCase lazily: invoke asks the Koin root scope of the held component
 * for it, using the captured qualifier and parameters.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.fileManagement.usecases.UploadChatDocumentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceUploadChatDocumentInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<UploadChatDocumentUseCase>(0), () -> UploadChatDocumentUseCase {
	/**
	 * Resolution is per call; the module definition decides whether repeated calls yield one
	 * shared instance or new ones.
	 */
	override fun invoke(): UploadChatDocumentUseCase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			UploadChatDocumentUseCase::class,
			qualifier,
			parameters
		)
	}
}

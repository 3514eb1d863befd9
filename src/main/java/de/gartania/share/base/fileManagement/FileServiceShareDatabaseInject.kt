/*
 * Produces the ShareDatabase on demand by querying the Koin root scope of the given component with
 * the stored qualifier and parameters.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.data.room.ShareDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileServiceShareDatabaseInject(
	val thisInject: KoinComponent,
	val qualifier: Qualifier?,
	val parameters: ParametersDefinition?
) : Lambda<ShareDatabase>(0), () -> ShareDatabase {
	/**
	 * The lookup happens only when invoked, so creating this object does not touch Koin or open
	 * the database.
	 */
	override fun invoke(): ShareDatabase {
		val koin = thisInject.getKoin()
		return koin._scopeRegistry.rootScope.get(
			ShareDatabase::class,
			qualifier,
			parameters
		)
	}
}

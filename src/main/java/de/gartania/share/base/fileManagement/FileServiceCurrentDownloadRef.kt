/*
 * Exposes currentDownload of one FileService as a bound mutable property reference, where get
 * reads the field on that receiver and set writes a value cast to FileEntity.
 */
package de.gartania.share.base.fileManagement

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FileServiceCurrentDownloadRef(
	receiver: FileService,
) : MutablePropertyReference0Impl(
	receiver,
	FileService::class.java, "currentDownload", "getCurrentDownload()Lde/gartania/share/base/fileManagement/FileEntity;", 0
) {
	public override fun `get`(): Any? {
		return (receiver as FileService).currentDownload
	}

	public override fun `set`(_set: Any?) {
		(receiver as FileService).currentDownload = _set as FileEntity
	}
}

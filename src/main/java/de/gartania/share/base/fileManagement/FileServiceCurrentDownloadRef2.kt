/*
 * Gives the same currentDownload binding again: get returns the receiver's current value on each
 * call, and set accepts only a FileEntity, so null or any other type fails at the cast.
 */
package de.gartania.share.base.fileManagement

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FileServiceCurrentDownloadRef2(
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

/*
 * Wraps the currentUpload Bundle of one FileService as a bound mutable property reference; get
 * reads it from the receiver on every call and keeps no copy of its own.
 */
package de.gartania.share.base.fileManagement

import android.os.Bundle
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FileServiceCurrentUploadRef(
	receiver: FileService,
) : MutablePropertyReference0Impl(
	receiver,
	FileService::class.java, "currentUpload", "getCurrentUpload()Landroid/os/Bundle;", 0
) {
	public override fun `get`(): Any? = (receiver as FileService).currentUpload

	/**
	 * A value that is not a Bundle throws ClassCastException.
	 */
	public override fun `set`(_set: Any?) {
		(receiver as FileService).currentUpload = _set as Bundle
	}
}

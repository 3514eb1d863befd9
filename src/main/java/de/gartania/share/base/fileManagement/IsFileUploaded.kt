/*
 * Treats a non-null record as uploaded when its status is UPLOADED or UPLOAD_FAILED; null gives
 * false.
 */
package de.gartania.share.base.fileManagement

import androidx.arch.core.util.Function

object IsFileUploaded : Function<FileEntity?, Boolean> {
    override fun apply(file: FileEntity?): Boolean = file != null && (file.status == FileEntity.Status.UPLOADED || file.status == FileEntity.Status.UPLOAD_FAILED)
}

/*
 * Reports whether a possibly null file record has the DOWNLOAD_FAILED status; null gives false.
 */
package de.gartania.share.base.fileManagement

import androidx.arch.core.util.Function

object IsFileDownloadFailed : Function<FileEntity?, Boolean> {
    override fun apply(file: FileEntity?): Boolean = file != null && file.status == FileEntity.Status.DOWNLOAD_FAILED
}

/*
 * Reports whether a possibly null file record has the NOT_DOWNLOADED status; null gives false.
 */
package de.gartania.share.base.fileManagement

import androidx.arch.core.util.Function

object IsFileNotDownloaded : Function<FileEntity?, Boolean> {
    override fun apply(file: FileEntity?): Boolean = file != null && file.status == FileEntity.Status.NOT_DOWNLOADED
}

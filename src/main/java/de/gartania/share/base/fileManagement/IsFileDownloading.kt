/*
 * True only for a non-null record in DOWNLOADING status with progress from 1 to 99, so progress 0
 * or 100 gives false.
 */
package de.gartania.share.base.fileManagement

import androidx.arch.core.util.Function

object IsFileDownloading : Function<FileEntity?, Boolean> {
    override fun apply(file: FileEntity?): Boolean = file != null && file.status == FileEntity.Status.DOWNLOADING && (1..99).contains(file.progress)
}

/*
 * Reports upload progress: each call converts prog over total into a truncated percent, pushes it
 * to notification 1 and writes it to the file row through the DAO.
 */
package de.gartania.share.base.fileManagement

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FileServiceUploadProductDocumentResult2(
  private val outer: FileServiceUploadProductDocument1,
  private val fileEntity: Ref.ObjectRef<FileEntity>,
) : Lambda<Unit>(2), Function2<Double, Long, Unit> {
  override fun invoke(prog: Double, total: Long) {
    val service = outer.service
    val newProgress = (prog / total * 100).toInt()
    service.updateNotificationProgress(
      progress = newProgress,
      notificationId = 1
    )
    service.shareDatabase.fileDao().updateProgress(fileEntity.element.id!!, newProgress)
  }
}

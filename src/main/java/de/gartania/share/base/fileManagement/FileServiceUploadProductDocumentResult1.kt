/*
 * Handles upload progress by turning the amount sent and the total into a whole percent, showing
 * it in notification 1 and storing it against the file entity's id in the database.
 */
package de.gartania.share.base.fileManagement

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FileServiceUploadProductDocumentResult1(
  private val outer: FileServiceUploadProductDocument1,
  private val fileEntity: Ref.ObjectRef<FileEntity>,
) : Lambda<Unit>(2), Function2<Double, Long, Unit> {
  override fun invoke(prog: Double, total: Long) {
    val service = outer.service
    // For example, prog 512.0 of total 2048 gives 25; toInt truncates, so 99.9 becomes 99.
    val newProgress = (prog / total * 100).toInt()
    service.updateNotificationProgress(
      progress = newProgress,
      notificationId = 1
    )
    // fileEntity is read through the ref at call time, so a later reassignment is seen, and a null
    // id throws here.
    service.shareDatabase.fileDao().updateProgress(fileEntity.element.id!!, newProgress)
  }
}

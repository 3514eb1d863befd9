/*
 * Handles upload progress like its siblings but updates notification 1 less often, while the
 * database progress for the file entity is still written on every call.
 */
package de.gartania.share.base.fileManagement

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FileServiceUploadProductDocumentResult3(
  private val outer: FileServiceUploadProductDocument1,
  private val fileEntity: Ref.ObjectRef<FileEntity>,
) : Lambda<Unit>(2), Function2<Double, Long, Unit> {
  public override fun invoke(prog: Double, total: Long) {
    val service = outer.service
    // Example: prog 750.0 of total 2000 gives 37, which skips the notification but is still saved.
    val newProgress = (prog / total * 100).toInt()
    // only refresh the notification on every tenth percent
    if (newProgress % 10 == 0) {
      // Because the percent is truncated, 40 can repeat across calls and a jump from 38 to 43
      // skips the refresh; 0 and 100 both pass.
      service.updateNotificationProgress(
        progress = newProgress,
        notificationId = 1
      )
    }
    service.shareDatabase.fileDao().updateProgress(fileEntity.element.id!!, newProgress)
  }
}

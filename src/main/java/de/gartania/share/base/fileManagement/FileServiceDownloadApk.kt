/*
 * Builds a coroutine body that hands an APK download for fileEntity.url to the system
 * DownloadManager and saves it as update.apk in the app's external Downloads folder; any exception
 * is logged and swallowed.
 */
package de.gartania.share.base.fileManagement

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import de.gartania.share.base.core.ShareApp
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal fun runDownloadApk(fileEntity: FileEntity): suspend CoroutineScope.() -> Unit = {
	try {
		val request = DownloadManager.Request(Uri.parse(fileEntity.url))
		request.addRequestHeader("Accept", "application/vnd.android.package-archive")
		request.setDestinationInExternalFilesDir(
			ShareApp.context,
			Environment.DIRECTORY_DOWNLOADS,
			"update.apk"
		)
		val dm = ShareApp.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
		// enqueue only queues the request, so the coroutine ends before the file arrives.
		dm.enqueue(request)
	} catch (e: Exception) {
		Timber.e("Error while Downloading APK")
	}
}

/*
 * Runs queued file downloads and uploads in the background for as long as the Android service
 * lives, steered only by intents whose TASK extra selects the work. onStartCommand reads each
 * intent, appends work to openDownloads or openUploads and starts one worker per queue on the IO
 * dispatcher, while the cancel and stop tasks drain those queues, set cancelDownloadRequested and
 * stop the service. The download worker takes one FileEntity at a time, streams its body into the
 * app's external files directory and reports status, progress and errors through the file DAO and
 * through notification 0. Uploads report through notification 1, and the companion LiveData fields
 * let observers outside the service see cancel events.
 */
package de.gartania.share.base.fileManagement

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.gartania.share.base.R
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.FileServiceException
import de.gartania.share.base.fileManagement.usecases.DownloadFileFromAPIUseCase
import de.gartania.share.base.fileManagement.usecases.DownloadFileFromAnyUrlUseCase
import de.gartania.share.base.fileManagement.usecases.InsertFilesInDBUseCase
import de.gartania.share.base.fileManagement.usecases.UploadCaseDocumentUseCase
import de.gartania.share.base.fileManagement.usecases.UploadChatDocumentUseCase
import de.gartania.share.base.fileManagement.usecases.UploadProductDocumentUseCase
import de.gartania.share.base.utility.isOfficeFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

class FileService : Service(), KoinComponent {

    /**
     * Both fields are shared by downloads and uploads: each create*Notification call replaces
     * them, so updateNotificationProgress edits whichever notification was built last, and the
     * builder is what later calls modify.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Each dependency is built on first read by the function object handed to lazy;
     * LazyThreadSafetyMode.NONE puts no lock around that first read, even though the IO coroutines
     * below read these fields.
     */
    val shareDatabase: ShareDatabase by lazy(LazyThreadSafetyMode.NONE, FileServiceShareDatabaseInject(this, null, null))
    val downloadFileFromAPIUseCase: DownloadFileFromAPIUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceDownloadFileFromApiInject(this, null, null))
    val downloadFileFromAnyUrlUseCase: DownloadFileFromAnyUrlUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceDownloadFileFromAnyUrlInject(this, null, null))
    val insertFilesInDBUseCase: InsertFilesInDBUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceInsertFilesInDbInject(this, null, null))
    val uploadProductDocumentUseCase: UploadProductDocumentUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceUploadProductDocumentInject(this, null, null))
    val uploadCaseDocumentUseCase: UploadCaseDocumentUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceUploadCaseDocumentInject(this, null, null))
    val uploadChatDocumentUseCase: UploadChatDocumentUseCase by lazy(LazyThreadSafetyMode.NONE, FileServiceUploadChatDocumentInject(this, null, null))

    /**
     * Returning null means no client can bind, so every request reaches the service through
     * startService and onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * openDownloads is a FIFO queue whose own monitor guards both the list and the downloading
     * flag; downloadServiceId is the startId of the latest download or APK intent and is what
     * stopSelf(int) receives.
     */
    private val openDownloads = ArrayList<FileEntity>()
    private var downloadServiceId: Int? = null
    private var downloading = false

    /**
     * Uploads keep whole intent bundles in their queue. These members are internal, so other code
     * in the module can read and change them alongside the upload worker.
     */
    internal val openUploads = ArrayList<Bundle>()
    internal var uploadServiceId: Int? = null
    internal var uploading = false

    /**
     * Both are lateinit and throw if read before the worker first assigns them, which is why the
     * cancel-all tasks check isInitialized before using them.
     */
    internal lateinit var currentDownload: FileEntity
    internal lateinit var currentUpload: Bundle

    /**
     * Cancels a download in several steps: it posts true to cancelDownload for observers and
     * raises the flag that the read loop in downloadFile checks after every chunk. It then deletes
     * the DB row on IO, drops the entity from the queue and clears notification 0. A download or
     * APK intent must already have set downloadServiceId. stopSelf(startId) stops the service only
     * when no start request newer than that id has arrived.
     */
    private fun cancelDownload(fileObject: FileEntity) {
        _cancelDownload.postValue(true)
        cancelDownloadRequested = true
        GlobalScope.launch(Dispatchers.IO) {
            shareDatabase.fileDao().delete(fileObject)
        }
        synchronized(openDownloads) { this.openDownloads.remove(fileObject) }
        this.notificationManager.cancel(0)
        this.stopSelf(downloadServiceId!!)
    }

    /**
     * The upload counterpart of cancelDownload: it publishes the cancel event, dequeues the
     * bundle, calls RequestBodyWithProgress.cancelUpload(), clears notification 1 and needs
     * uploadServiceId to be set.
     */
    internal fun cancelUpload(uriBundle: Bundle) {
        _cancelUpload.postValue(true)
        this.openUploads.remove(uriBundle)
        RequestBodyWithProgress.cancelUpload()
        this.notificationManager.cancel(1)
        this.stopSelf(uploadServiceId!!)
    }

    /**
     * Builds notification 0 for currentDownload, which must be assigned first. The Cancel action
     * carries that entity serialized under FILE, and dismissing the notification sends
     * ACTION_STOP_DOWNLOAD_SERVICE.
     */
    private fun createDownloadingNotification() {
        val intentCancelDownload = Intent(ShareApp.context, FileService::class.java)
        val bundle = Bundle()
        bundle.putString(TASK, ACTION_CANCEL_DOWNLOAD)
        bundle.putSerializable(FILE, currentDownload)
        intentCancelDownload.putExtras(bundle)
        // The request codes 0 and 1 here and 2 and 3 for uploads must differ. The four intents
        // target the same component, and intent matching ignores extras, so FLAG_UPDATE_CURRENT
        // would otherwise overwrite one PendingIntent's extras with another's.
        val cancelDownloadPendingIntent: PendingIntent =
                PendingIntent.getService(
                        ShareApp.context,
                        0,
                        intentCancelDownload,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )

        val intentStopService = Intent(ShareApp.context, FileService::class.java)
        val stopBundle = Bundle()
        stopBundle.putString(TASK, ACTION_STOP_DOWNLOAD_SERVICE)
        intentStopService.putExtras(stopBundle)
        val stopServicePendingIntent: PendingIntent =
                PendingIntent.getService(
                        ShareApp.context,
                        1,
                        intentStopService,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )

        // NotificationChannel takes (id, name, importance), so the value stored in notificationId
        // is the channel id and the builder must use that same string. Creating a channel whose id
        // already exists again on each download is allowed and keeps the existing channel.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = "DownloadId"
        val channelId = "DownloadChannel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                    NotificationChannel(
                            notificationId,
                            channelId,
                            NotificationManager.IMPORTANCE_DEFAULT
                    )
            notificationManager.createNotificationChannel(mChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this, notificationId)
        with(notificationBuilder) {
            setSmallIcon(R.drawable.icon_logo)
            setContentTitle(getString(R.string.download))
            setContentText(getString(R.string.downloading_file))
            // The bar starts as a determinate bar at 0 of 100. setOnlyAlertOnce keeps the frequent
            // progress re-posts silent. While the notification is ongoing it cannot be swiped
            // away, so the delete intent can only fire after updateNotificationProgress clears the
            // ongoing flag.
            setProgress(100, 0, false)
            setOnlyAlertOnce(true)
            setOngoing(true)
            addAction(0, ShareApp.context.getString(R.string.cancel), cancelDownloadPendingIntent)
            setDeleteIntent(stopServicePendingIntent)
        }

        // Id 0 belongs to downloads and id 1 to uploads, and the cancel and update calls must use
        // the same ids.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Same layout as the download notification, with request codes 2 and 3 and id 1. currentUpload
     * must be set before this runs, because it is nested under URI so that the Cancel action can
     * name the upload.
     */
    internal fun createUploadNotification() {
        val intentCancelUpload = Intent(ShareApp.context, FileService::class.java)
        val bundle = Bundle()
        bundle.putString(TASK, ACTION_CANCEL_UPLOAD)
        bundle.putBundle(URI, currentUpload)
        intentCancelUpload.putExtras(bundle)
        val cancelUploadPendingIntent: PendingIntent =
            PendingIntent.getService(
                ShareApp.context,
                2,
                intentCancelUpload,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val intentStopService = Intent(ShareApp.context, FileService::class.java)
        val stopBundle = Bundle()
        stopBundle.putString(TASK, ACTION_STOP_UPLOAD_SERVICE)
        intentStopService.putExtras(stopBundle)
        val stopServicePendingIntent: PendingIntent =
            PendingIntent.getService(
                ShareApp.context,
                3,
                intentStopService,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = "UploadId"
        val channelName = "UploadChannel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(
                    notificationId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(mChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this, notificationId)
        with(notificationBuilder) {
            setSmallIcon(R.drawable.icon_logo)
            setContentTitle(getString(R.string.upload))
            setContentText(getString(R.string.uploading_file))
            setProgress(100, 0, false)
            setOnlyAlertOnce(true)
            setOngoing(true)
            addAction(0, ShareApp.context.getString(R.string.cancel), cancelUploadPendingIntent)
            setDeleteIntent(stopServicePendingIntent)
        }

        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * Written by cancelDownload from onStartCommand and polled by the IO read loop.
     * claimNextDownload clears it when a download is claimed, and it is cleared again after a
     * Success body has been read.
     */
    private var cancelDownloadRequested = false

    // Takes the first queued file for the one running loop, with a fresh cancel flag; a cancel
    // requested after this, for that file, is kept
    private fun claimNextDownload(): FileEntity? = synchronized(openDownloads) {
        // Returns null when the queue is empty or another loop already holds the downloading flag,
        // and that null ends the caller's loop. Two quick download intents A and B start two
        // loops: the first claims A, the second finds downloading true and exits, and the first
        // loop later removes A and claims B.
        if (openDownloads.isNotEmpty() && !downloading) {
            downloading = true
            cancelDownloadRequested = false
            openDownloads[0]
        } else {
            null
        }
    }

    /**
     * Drains openDownloads one entity at a time on an IO coroutine. Each pass claims the head,
     * resets its DB error, progress and status, downloads it and finally removes it from the
     * queue, whether the pass succeeded, failed or was cancelled.
     */
    private fun downloadFile() {
        GlobalScope.launch(Dispatchers.IO) {
            // Clears any earlier cancel event, so observers of cancelDownload see false while a
            // new run is in progress.
            _cancelDownload.postValue(false)
            while (true) {
                val downloadFile = claimNextDownload() ?: break
                shareDatabase.fileDao().updateFileException(downloadFile.id!!, null)
                currentDownload = downloadFile
                createDownloadingNotification()
                shareDatabase.fileDao().updateProgress(downloadFile.id!!, 0)
                shareDatabase.fileDao().updateStatus(downloadFile.id!!, FileEntity.Status.NOT_DOWNLOADED)
                // getExternalFilesDir may return null when shared storage is unavailable. When it
                // does, or when the entity has no url, the entity skips the transfer, stays
                // NOT_DOWNLOADED and is just dropped from the queue.
                val externalFilesDirPath = ShareApp.context.getExternalFilesDir(null)
                var filePathInternal: String? = null
                if (externalFilesDirPath != null && downloadFile.url != null) {
                    try {
                        val externalFilesDir = externalFilesDirPath
                        // The local file is named by the entity's uuid, not its display name.
                        // filePathInternal is recorded before the request so that the catch block
                        // can delete a partial file.
                        val file = File(externalFilesDir.path, downloadFile.uuid!!)
                        filePathInternal = file.path
                        // The use case returns Either. On Error the partial file is deleted and
                        // the error is stored with its user-readable message (or an empty string)
                        // and stack trace. The status is then set to DOWNLOAD_FAILED and back to
                        // NOT_DOWNLOADED, so observers briefly see the failure while the stored
                        // exception remains.
                        val downloadResult = downloadFileFromAPIUseCase.invoke(downloadFile.url!!)
                        when (downloadResult) {
                            is Either.Error -> {
                                file.delete()
                                val error =
                                        FileServiceException(
                                                null,
                                                downloadResult.exception.userReadableMessage(
                                                        ShareApp.context
                                                )
                                                        ?: "",
                                                downloadResult.exception.stackTrace.toList()
                                        )
                                shareDatabase.fileDao().updateFileException(downloadFile.id!!, error)
                                shareDatabase.fileDao().updateStatus(
                                        downloadFile.id!!,
                                        FileEntity.Status.DOWNLOAD_FAILED
                                )
                                updateNotificationProgress(
                                        100,
                                        true,
                                        notificationId = 0,
                                        failed = true
                                )
                                shareDatabase.fileDao().updateStatus(
                                        downloadFile.id!!,
                                        FileEntity.Status.NOT_DOWNLOADED
                                )
                            }
                            is Either.Success -> {
                                val responseBody = downloadResult.data!!
                                val input = responseBody.byteStream()
                                // fileSize is the body's declared length and is used both for the
                                // progress ratio and, for office files, for the MediaStore SIZE
                                // column.
                                val fileSize: Double = responseBody.contentLength().toDouble()
                                val inputStream = BufferedInputStream(input)
                                // Output stream to write file
                                val outputStream =
                                        FileOutputStream(file)

                                // The buffer holds 10 × 1024 × 1024 = 10,485,760 bytes, but a
                                // single read may return fewer bytes, so total grows by the count
                                // actually read.
                                val data = ByteArray(10 * 1024 * 1024)
                                var total: Double = 0.0
                                var progress: Int
                                var count: Int
                                shareDatabase.fileDao().updateStatus(
                                        downloadFile.id!!,
                                        FileEntity.Status.DOWNLOADING
                                )
                                while (true) {
                                    count = inputStream.read(data, 0, data.size)
                                    // The loop ends at end of stream (-1) or as soon as the cancel
                                    // flag is seen. A chunk that was already read when the flag is
                                    // seen is not written.
                                    if (count != -1 && !cancelDownloadRequested) {
                                        outputStream.write(data, 0, count)
                                        total += count
                                        // Progress is truncated to a whole percent. With fileSize
                                        // 40,000,000 and total 4,000,000 it is 10, which triggers
                                        // a notification update; a read that lands on 12 percent
                                        // does not, and uneven reads can skip some tens
                                        // altogether.
                                        progress = ((total / fileSize) * 100).toInt()
                                        shareDatabase.fileDao().updateProgress(
                                                downloadFile.id!!,
                                                progress
                                        )
                                        // From 90 percent on, the call without keepActions goes to
                                        // the branch of updateNotificationProgress that removes
                                        // the Cancel button, so late cancels are only possible
                                        // through the intents.
                                        if (progress % 10 == 0) {
                                            // refresh the notification only at every tenth percent
                                            updateNotificationProgress(
                                                    progress,
                                                    notificationId = 0
                                            )
                                        }
                                    } else {
                                        break
                                    }
                                }

                                // A cancel is handled like an API error: the partial file is
                                // deleted, a fixed message is stored and the status goes through
                                // DOWNLOAD_FAILED back to NOT_DOWNLOADED.
                                if (cancelDownloadRequested) {
                                    file.delete()
                                    val error =
                                            FileServiceException(
                                                    null,
                                                    "The user cancelled the download",
                                                    null
                                            )
                                    shareDatabase.fileDao().updateFileException(
                                            downloadFile.id!!,
                                            error
                                    )
                                    shareDatabase.fileDao().updateStatus(
                                            downloadFile.id!!,
                                            FileEntity.Status.DOWNLOAD_FAILED
                                    )
                                    updateNotificationProgress(
                                            100,
                                            true,
                                            notificationId = 0,
                                            failed = true
                                    )
                                    shareDatabase.fileDao().updateStatus(
                                            downloadFile.id!!,
                                            FileEntity.Status.NOT_DOWNLOADED
                                    )
                                } else {
                                    // office files are additionally copied to the public downloads folder
                                    if (downloadFile.isOfficeFile()) {
                                        // On Android Q and later the copy target is a new
                                        // MediaStore Downloads row, with a MIME type guessed from
                                        // the text after the last dot of the name. Earlier
                                        // versions use a FileProvider URI under the
                                        // "<package>.provider" authority for a file in the public
                                        // Downloads folder, and the name is checked first by
                                        // fileInsideDirectory.
                                        val resolver = ShareApp.context.contentResolver
                                        val newUri: Uri?
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            val contentValues = ContentValues().apply {
                                                put(
                                                        MediaStore.MediaColumns.DISPLAY_NAME,
                                                        downloadFile.name
                                                )
                                                put(
                                                        MediaStore.MediaColumns.MIME_TYPE,
                                                        MimeTypeMap.getSingleton()
                                                                .getMimeTypeFromExtension(
                                                                        downloadFile.name
                                                                                ?.substringAfterLast(
                                                                                        "."
                                                                                )
                                                                )
                                                )
                                                put(MediaStore.MediaColumns.SIZE, fileSize.toLong())
                                            }
                                            newUri =
                                                    resolver
                                                            .insert(
                                                                    MediaStore.Downloads
                                                                            .EXTERNAL_CONTENT_URI,
                                                                    contentValues
                                                            )
                                        } else {
                                            newUri =
                                                    FileProvider.getUriForFile(
                                                            ShareApp.context,
                                                            "${ShareApp.context.packageName}.provider",
                                                            @Suppress("DEPRECATION")
                                                            fileInsideDirectory(
                                                                    Environment
                                                                            .getExternalStoragePublicDirectory(
                                                                                    Environment
                                                                                            .DIRECTORY_DOWNLOADS
                                                                            ),
                                                                    downloadFile.name!!
                                                            )
                                                    )
                                        }
                                        // The copy runs only when both streams opened. If the
                                        // insert returned null, the public copy is skipped and the
                                        // download still ends as DOWNLOADED. An exception thrown
                                        // here goes to the catch block instead, which deletes the
                                        // private file and marks the entity failed.
                                        val publicOutputStream =
                                                if (newUri != null) {
                                                    resolver.openOutputStream(newUri) as
                                                            FileOutputStream
                                                } else {
                                                    null
                                                }
                                        val privateInputStream = resolver.openInputStream(Uri.fromFile(file))
                                        if (privateInputStream != null && publicOutputStream != null) {
                                            privateInputStream.copyTo(publicOutputStream)
                                        }
                                    }

                                    // keepActions true is needed to reach the completion branch;
                                    // without it a progress of 100 would hit the branch for 90
                                    // percent and above, and the notification would stay ongoing.
                                    updateNotificationProgress(100, true, notificationId = 0)

                                    // The stored path is the private file in the app's external
                                    // files dir, not the public copy, and the status becomes
                                    // DOWNLOADED only after the path is saved.
                                    shareDatabase.fileDao().updateFilePath(
                                            downloadFile.id!!,
                                            filePathInternal,
                                            downloadFile.extension
                                    )

                                    shareDatabase.fileDao().updateStatus(
                                            downloadFile.id!!,
                                            FileEntity.Status.DOWNLOADED
                                    )
                                }

                                inputStream.close()
                                outputStream.flush()
                                outputStream.close()
                                // The flag is reset here after a Success body has been read, and
                                // again at the start of each download.
                                cancelDownloadRequested = false
                            }
                        }
                    } catch (e: Exception) {
                        // Catches anything thrown in the try, including failures of the use case,
                        // stream I/O, the MediaStore copy and the SecurityException from
                        // fileInsideDirectory. It removes whatever was written at filePathInternal
                        // and records the same FAILED-then-NOT_DOWNLOADED sequence.
                        if (filePathInternal != null) {
                            File(filePathInternal).delete()
                        }
                        val error =
                                FileServiceException(
                                        null,
                                        e.userReadableMessage(ShareApp.context) ?: "",
                                        e.stackTrace.toList()
                                )
                        shareDatabase.fileDao().updateFileException(downloadFile.id!!, error)
                        shareDatabase.fileDao().updateStatus(
                                downloadFile.id!!,
                                FileEntity.Status.DOWNLOAD_FAILED
                        )
                        updateNotificationProgress(100, true, notificationId = 0, failed = true)
                        shareDatabase.fileDao().updateStatus(
                                downloadFile.id!!,
                                FileEntity.Status.NOT_DOWNLOADED
                        )
                    }
                }
                // The file itself is removed, not index 0: ACTION_CANCEL_ALL_DOWNLOADS or
                // ACTION_CANCEL_ALL may have emptied the queue during the download and a new file
                // may have been queued since.
                synchronized(openDownloads) {
                    openDownloads.remove(downloadFile)
                    // Clearing downloading inside the same lock as the removal lets the next
                    // claimNextDownload in this loop take the following entity.
                    downloading = false
                }
            }
        }
    }

    /**
     * Resolves ".." and symbolic links through canonical paths and accepts only a target strictly
     * inside baseDir. With base /base/Download, the name "../DownloadX/a" resolves to
     * /base/DownloadX/a, which starts with "/base/Download" but not with "/base/Download/" and is
     * rejected. A name of "" or "." resolves to the base itself and is rejected too.
     */
    private fun fileInsideDirectory(baseDir: File, name: String): File {
        val target = File(baseDir, name)
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw SecurityException("Invalid file name: $name")
        }
        return target
    }

    /**
     * Edits the shared builder and re-posts it under notificationId. A progress of 90 or more
     * without keepActions shows the percentage and removes the action buttons (mActions). Exactly
     * 100 with keepActions cancels the notification and re-posts it as a finished, non-ongoing
     * entry with no bar. Every failed call in this file uses the default message.
     */
    internal fun updateNotificationProgress(
        progress: Int,
        keepActions: Boolean = false,
        notificationId: Int,
        failed: Boolean = false,
        message: String = "Process cancelled"
    ) {
        if (progress >= 90 && !keepActions) {
            with(notificationBuilder) {
                setProgress(100, progress, false)
                setContentText("Progress: $progress %")
                mActions.clear()
            }
        } else if (progress == 100) {
            if (failed) {
                // Cancelling before the final notify makes the finished entry replace the ongoing
                // one. Once it is no longer ongoing, the user can swipe it away, which fires the
                // stop-service delete intent.
                this.notificationManager.cancel(notificationId)
                notificationBuilder.setContentText(message)
            } else {
                this.notificationManager.cancel(notificationId)
                notificationBuilder.setContentText(getString(R.string.task_complete))
            }
            with(notificationBuilder) {
                setProgress(0, 0, false)
                setOngoing(false)
                mActions.clear()
            }
        } else {
            with(notificationBuilder) {
                setProgress(100, progress, false)
                setContentText("Progress: $progress %")
            }
        }
        this.notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Runs runUploadProductDocument on an IO coroutine with that coroutine's scope. onStartCommand
     * calls this only when a newly queued bundle is the only entry in openUploads.
     */
    private fun uploadProductDocument() {
        GlobalScope.launch(Dispatchers.IO) { runUploadProductDocument(this) }
    }

    /**
     * runDownloadApk(file) supplies the coroutine body that launch runs on the IO dispatcher.
     */
    fun downloadApk(file: FileEntity) {
        GlobalScope.launch(Dispatchers.IO, block = runDownloadApk(file))
    }

    /**
     * Returns START_STICKY on every path, so the system may recreate the service after killing it
     * and deliver a null intent, which falls through every check untouched.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey(TASK)) {
                    when (bundle.get(TASK)) {
                        ACTION_DOWNLOAD_FILE -> {
                            // The DB insert happens before queueing, so the entity gets its
                            // generated id (the first returned id converted to Int) before any
                            // status update that needs downloadFile.id.
                            downloadServiceId = startId
                            if (bundle.containsKey(FILE)) {
                                val downloadFile: FileEntity = bundle.get(FILE) as FileEntity
                                GlobalScope.launch(Dispatchers.IO) {
                                    val ids = insertFilesInDBUseCase(listOf(downloadFile))
                                    downloadFile.id = ids[0].toInt()
                                    shareDatabase.fileDao().updateStatus(
                                            downloadFile.id!!,
                                            FileEntity.Status.WAITING_FOR_DOWNLOAD
                                    )
                                    synchronized(openDownloads) {
                                        // Adding at index size appends to the queue. The following
                                        // downloadFile call starts a loop that exits at once if
                                        // another loop is already downloading.
                                        openDownloads.add(openDownloads.size, downloadFile)
                                    }
                                    downloadFile()
                                }
                            }
                        }
                        ACTION_DOWNLOAD_APK -> {
                            downloadServiceId = startId
                            if (bundle.containsKey(FILE)) {
                                downloadApk(bundle.get(FILE) as FileEntity)
                            }
                        }
                        ACTION_UPLOAD_FILE -> {
                            // An upload is queued only when URI, ID and PLACE are all present, and
                            // the whole intent bundle, TASK included, becomes the queued entry.
                            // Only the first bundle of an empty queue starts the upload worker.
                            uploadServiceId = startId
                            if (bundle.containsKey(URI) &&
                                            bundle.containsKey(ID) &&
                                            bundle.containsKey(PLACE)
                            ) {
                                openUploads.add(openUploads.size, bundle)
                                if (openUploads.size == 1) {
                                    uploadProductDocument()
                                }
                            }
                        }
                        ACTION_CANCEL_DOWNLOAD -> {
                            if (bundle.containsKey(FILE)) {
                                // Reached from the notification's Cancel action, whose FILE extra
                                // is the entity serialized when that notification was built.
                                cancelDownload(bundle.get(FILE) as FileEntity)
                            }
                        }
                        ACTION_STOP_DOWNLOAD_SERVICE -> {
                            // Sent when the user dismisses a notification. If anything is still
                            // queued, the service returns early instead of calling the
                            // unconditional stopSelf().
                            downloadServiceId?.let { this.stopSelf(it) }

                            if (openUploads.isNotEmpty() || openDownloads.isNotEmpty()) {
                                return Service.START_STICKY
                            }
                            this.stopSelf()
                        }
                        ACTION_CANCEL_ALL_DOWNLOADS -> {
                            // removeAll with the list itself empties the queue. The running
                            // download is then cancelled through its flag, and its loop removes it
                            // at the end of the pass.
                            synchronized(openDownloads) { this.openDownloads.removeAll(openDownloads) }
                            if (this::currentDownload.isInitialized) {
                                if (downloading) {
                                    this.cancelDownload(currentDownload)
                                }
                            }
                        }
                        ACTION_CANCEL_UPLOAD -> {
                            if (bundle.containsKey(URI)) {
                                cancelUpload(bundle.get(URI) as Bundle)
                            }
                        }
                        ACTION_STOP_UPLOAD_SERVICE -> {
                            // Same rule as ACTION_STOP_DOWNLOAD_SERVICE, but for the upload start
                            // id.
                            uploadServiceId?.let { this.stopSelf(it) }
                            if (openUploads.isNotEmpty() || openDownloads.isNotEmpty()) {
                                return Service.START_STICKY
                            }
                            this.stopSelf()
                        }
                        ACTION_CANCEL_ALL -> {
                            // When both queues are already empty, the service stops at once.
                            // Otherwise each queue is emptied and the item in progress is
                            // cancelled, but only if its lateinit field has been assigned and its
                            // flag shows work running.
                            if (openUploads.isNotEmpty() || openDownloads.isNotEmpty()) {
                                synchronized(openDownloads) { this.openDownloads.removeAll(openDownloads) }
                                if (this::currentDownload.isInitialized) {
                                    if (downloading) {
                                        this.cancelDownload(currentDownload)
                                    }
                                }
                                this.openUploads.removeAll(openUploads)
                                if (this::currentUpload.isInitialized) {
                                    if (uploading) {
                                        this.cancelUpload(currentUpload)
                                    }
                                }
                            } else {
                                this.stopSelf()
                            }
                        }
                    }
                }
            }
        }

        return Service.START_STICKY
    }

    companion object {
        private const val ACTION_CANCEL_DOWNLOAD = "ACTION_CANCEL_DOWNLOAD"
        private const val ACTION_STOP_DOWNLOAD_SERVICE = "ACTION_STOP_DOWNLOAD_SERVICE"

        /**
         * These LiveData fields live in the companion, so they outlive any single service
         * instance. postValue lets the IO coroutines publish to them from background threads.
         */
        private val _cancelDownload = MutableLiveData<Boolean>()
        val cancelDownload: LiveData<Boolean> = _cancelDownload

        internal val _cancelUpload = MutableLiveData<Boolean>()
        val cancelUpload: LiveData<Boolean> = _cancelUpload

        /**
         * The TASK values and extra keys must match between startServiceWithIntent, the
         * notification PendingIntents and the when in onStartCommand.
         */
        const val ACTION_CANCEL_ALL = "ACTION_CANCEL_ALL"
        const val ACTION_CANCEL_ALL_DOWNLOADS = "ACTION_CANCEL_ALL_DOWNLOADS"
        private const val ACTION_CANCEL_UPLOAD = "ACTION_CANCEL_UPLOAD"
        private const val ACTION_STOP_UPLOAD_SERVICE = "ACTION_STOP_UPLOAD_SERVICE"

        const val ACTION_UPLOAD_FILE = "ACTION_UPLOAD_FILE"
        const val ACTION_DOWNLOAD_FILE = "ACTION_DOWNLOAD_FILE"
        const val ACTION_DOWNLOAD_APK = "ACTION_DOWNLOAD_APK"

        const val TASK = "TASK"
        const val FILE = "FILE"
        const val URI = "URI"
        const val MESSAGE_ID = "MESSAGE_ID"

        const val PLACE = "PLACE"
        const val PRODUCTS = "PRODUCTS"
        const val CHATS = "CHATS"
        const val CASES = "CASES"

        const val TYPE = "TYPE"
        const val PDF = "pdf"
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val CASE_FILE_PATH = "CASE_FILE_PATH"

        const val ID = "ID"

        private val _downloadSuccess = MutableLiveData<Event<FileEntity>>()
        val downloadSuccess: LiveData<Event<FileEntity>> = _downloadSuccess

        /**
         * Packs only the non-null arguments into the intent extras: entityType goes under PLACE,
         * entityId under ID and filePath under CASE_FILE_PATH. A missing key makes onStartCommand
         * ignore the task; for example, an ACTION_UPLOAD_FILE call without uri queues nothing.
         */
        fun startServiceWithIntent(
            context: Context,
            action: String,
            entity: FileEntity? = null,
            uri: String? = null,
            entityType: String? = null,
            fileType: String? = null,
            entityId: Int? = null,
            messageId: Int? = null,
            filePath: String? = null
        ) {
            val intent = Intent(context, FileService::class.java)
            val bundle = Bundle()
            bundle.putString(TASK, action)
            if (entity != null) {
                bundle.putSerializable(FILE, entity)
            }
            if (uri != null) {
                bundle.putString(URI, uri)
            }
            if (entityType != null) {
                bundle.putString(PLACE, entityType)
            }
            if (fileType != null) {
                bundle.putString(TYPE, fileType)
            }
            if (entityId != null) {
                bundle.putInt(ID, entityId)
            }
            if (messageId != null) {
                bundle.putInt(MESSAGE_ID, messageId)
            }
            if (filePath != null) {
                bundle.putString(CASE_FILE_PATH, filePath)
            }
            intent.putExtras(bundle)
            context.startService(intent)
        }
    }
}

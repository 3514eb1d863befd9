/*
 * Compares a version record fetched from an API with the built-in version code and, when the
 * record is newer, updates the app from a store page or from a downloaded APK depending on the
 * session's device type. setup must run first: it stores the context, binds a file row from the
 * database to the given owner and starts checkForUpdate. checkForUpdate fills currentVersionEntity
 * on the IO dispatcher and posts mandatoryUpdate or upToDate events, and update later reads that
 * entity. On the download path a file row is inserted, FileService is started, and a
 * download-complete receiver installs update.apk.
 */
package de.gartania.share.base.viewmodel

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.VersionEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileService
import de.gartania.share.base.usecases.GetVersionFromAPIUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.io.File

class UpdateViewModel : ViewModel(), KoinComponent {

    //Injections
    val shareDatabase: ShareDatabase by inject()
    val getVersionFromAPIUseCase: GetVersionFromAPIUseCase by inject()
    val sessionManager: SessionManager by inject()


    //other Properties
    var currentVersionEntity: VersionEntity? = null
    /**
     * Assigned only in setup; update checks isInitialized, but the private helpers assume setup
     * has already run.
     */
    private lateinit var context: Context
    /**
     * Local version code that every remote code is compared against, e.g. a remote code of 365
     * counts as an update and 364 does not.
     */
    var appVersion = 364
    lateinit var updateFile: LiveData<FileEntity?>


    //Interactions

    val upToDate = MutableLiveData<Event<Boolean>>()
    var mandatoryUpdate: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()
    val quickUpdateNotification = MutableLiveData<Event<String>>()

    /**
     * Uses the fixed FILE_ID so the LiveData bound in setup tracks this same row.
     */
    private fun createFileEntity(url: String?): FileEntity {
        return FileEntity(
            id = FILE_ID,
            name = getNameFromUrl(url),
            url = url,
            status = FileEntity.Status.WAITING_FOR_DOWNLOAD,
            extension = "apk"
        )
    }

    /**
     * Keeps only the last path segment, e.g. a URL ending in /builds/app.apk yields app.apk.
     */
    private fun getNameFromUrl(url: String?): String? {
        val uri = Uri.parse(url)
        return uri.lastPathSegment
    }

    /**
     * Does nothing if the file is missing; a failed activity start is only logged.
     */
    private fun installApk(file: File) {
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // From Android N on, a content URI from FileProvider is used, with authority
            // packageName + ".provider", which must match a provider the app declares; older
            // versions get a plain file URI.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context.applicationContext,
                    context.packageName + ".provider",
                    file
                )
            } else {
                Uri.parse("file://" + file.absolutePath)
            }



            intent.setDataAndType(uri, "application/vnd.android.package-archive")

            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun updateFromBackEnd() {
        val file = createFileEntity(currentVersionEntity?.url)

        // Any update.apk left over in the app's download directory is removed first, so the
        // receiver installs only the new file.
        val dirDestination = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val updateFile = File(dirDestination, "update.apk")

        if (updateFile.exists()) {
            updateFile.delete()
        }

        // Reacts to every DownloadManager completion broadcast without checking which download
        // finished, then installs from the captured path.
        val onDownloadRecieved = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                Timber.d("Update was Downloaded Successfully")
                quickUpdateNotification.postValue(Event("DOWNLOAD SUCCESSFUL"))
                installApk(updateFile)
            }
        }
        context.registerReceiver(onDownloadRecieved, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        quickUpdateNotification.postValue(Event("DOWNLOADING PLEASE WAIT"))

        // The row is inserted before the service starts, so it already exists when the service
        // gets the FILE extra.
        viewModelScope.launch(Dispatchers.IO) {
            shareDatabase.fileDao().insert(file)
            val startServiceIntent = Intent(context, FileService::class.java)
            val extra = Bundle()
            extra.putSerializable("FILE", file)
            extra.putString("TASK", "ACTION_DOWNLOAD_APK")

            startServiceIntent.putExtras(extra)
            context.startService(startServiceIntent)
        }
    }

    private fun updateFromPlayStore() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(currentVersionEntity?.appstorelink))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }


    /**
     * With a null entity the code falls back to 0, which is never above 364, so nothing happens.
     * Device types other than smartphone and smartglass are ignored.
     */
    fun update() {
        if (!this::context.isInitialized) {
            return
        }

        if ((currentVersionEntity?.androidCurrentVersionCode ?: 0) > appVersion) {
            if (sessionManager.deviceType == DeviceType.ANDROID_SMARTPHONE) {
                updateFromPlayStore()
            } else if (sessionManager.deviceType == DeviceType.ANDROID_SMARTGLASS) {
                val dirDestination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val updateFile = File(dirDestination, "update.apk")
                if (updateFile.exists()) {
                    installApk(updateFile)
                } else {
                    updateFromBackEnd()
                }
            }
        } else {
            Timber.d("App is up to date.")
        }
    }

    fun setup(applicationContext: Context, deviceType: DeviceType, owner: LifecycleOwner) {
        this.context = applicationContext
        updateFile = shareDatabase.fileDao().getLiveFileById(FILE_ID)
        // The observer only logs, but it keeps the LiveData active for the owner's lifecycle.
        updateFile.observe(owner) {
            Timber.d("Some Update Here")
        }
        checkForUpdate()
    }


    /**
     * Results are posted with postValue because this runs on the IO dispatcher. For example, with
     * a remote code of 370, a minimum of 365 makes the update mandatory and a minimum of 300 does
     * not. upToDate is posted only when checkForUptodate is true. API errors are only logged.
     */
    fun checkForUpdate(checkForUptodate: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getVersionFromAPIUseCase.invoke()) {
                is Either.Success -> {
                    currentVersionEntity = result.data
                    if ((currentVersionEntity?.androidCurrentVersionCode ?: 0) > appVersion) {
                        Timber.d("There is an Update available CurrentVersion = $appVersion UpdateVersion = ${currentVersionEntity?.androidCurrentVersionCode}")
                        if ((currentVersionEntity?.androidMinVersionCode ?: 0) > appVersion) {
                            Timber.d("Forcing Update due to minVersionCode = ${currentVersionEntity?.androidMinVersionCode}")
                            mandatoryUpdate.postValue(Event(true))
                        } else {
                            mandatoryUpdate.postValue(Event(false))
                        }
                    } else {
                        Timber.d("App is up to date.")
                        if (checkForUptodate) {
                            upToDate.postValue(Event(true))
                        }
                    }
                }
                is Either.Error -> {
                    Timber.e(result.exception)
                }
            }
        }
    }

    companion object {
        /**
         * Shared key for the row that createFileEntity writes and setup observes.
         */
        const val FILE_ID = 1
    }


}

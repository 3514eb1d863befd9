/*
 * Exposes file records from the Room database as LiveData and starts FileService for downloads,
 * uploads and cancellation. Three inputs drive the observable state. The id posted by setFileId
 * feeds fileEntity and every status flag derived from it, the message posted by setChatMessage
 * feeds chatMessageFileEntity, and the uuid posted by an upload feeds uploadFileEntity. The
 * callback-based lookups and inserts run on Dispatchers.IO, so callers get their results off the
 * main thread. Uploads choose a uuid not yet in the table, hand the record to FileService and then
 * post that uuid.
 */
package de.gartania.share.base.fileManagement

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.fileManagement.usecases.GetFileFromDBUseCase
import de.gartania.share.base.fileManagement.usecases.InsertFileToDBUseCase
import de.gartania.share.base.utility.createFileEntity
import de.gartania.share.base.utility.getContentType
import de.gartania.share.base.utility.getFileStatusMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.HashMap
import java.util.UUID

/**
 * KoinComponent lets the three injected properties resolve lazily, on first access rather than at
 * construction.
 */
class FileViewModel : ViewModel(), KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    val insertFileToDBUseCase: InsertFileToDBUseCase by inject()

    val getFileFromDBUseCase: GetFileFromDBUseCase by inject()

    /**
     * Starts at -1, so until setFileId is called, fileEntity follows the query for id -1.
     */
    private val _fileId: MutableLiveData<Int> = MutableLiveData(-1)
    val fileId: LiveData<Int>
        get() = _fileId

    /**
     * switchMap drops the previous query's LiveData whenever the id changes, so fileEntity and all
     * flags below follow only the latest id.
     */
    var fileEntity: LiveData<FileEntity?> = fileId.switchMap { shareDatabase.fileDao().getLiveFileById(it) }

    private val _chatMessage: MutableLiveData<MessageEntity?> = MutableLiveData()
    /**
     * Looks the file up by the message's attachmentUrl; a null message passes a null url to the
     * query.
     */
    var chatMessageFileEntity: LiveData<FileEntity?> = _chatMessage.switchMap { messageEntity ->
        shareDatabase.fileDao().getFileByUrl(messageEntity?.attachmentUrl)
    }

    val fileStatusMessage: LiveData<String> = fileEntity.map { getFileStatusMessage(it) }

    /**
     * The flags below are false when fileEntity is null, except isFileUploaded, which is true for
     * null and for any status other than UPLOADING or UPLOAD_FAILED.
     */
    val isFileNotDownloaded: LiveData<Boolean> = fileEntity.map {
        it?.status == FileEntity.Status.NOT_DOWNLOADED
    }

    // Room emits the row again on every write to the table: a finished download is reported once
    val isFileDownloaded: LiveData<Boolean> = fileEntity.map {
        it?.status == FileEntity.Status.DOWNLOADED
    }.distinctUntilChanged()
    val isFileDownloadFailed: LiveData<Boolean> = fileEntity.map {
        it?.status == FileEntity.Status.DOWNLOAD_FAILED
    }
    val isFileDownloading: LiveData<Boolean> = fileEntity.map {
        // Progress 0 and 100 both read as not downloading. For example, a DOWNLOADING row at
        // progress 0 gives false until a progress of 1 or more is written.
        it != null && it.status == FileEntity.Status.DOWNLOADING && it.progress in 1..99
    }
    val isFileUploaded: LiveData<Boolean> = fileEntity.map {
        !(it?.status == FileEntity.Status.UPLOADING || it?.status == FileEntity.Status.UPLOAD_FAILED)
    }
    val isFileUploading: LiveData<Boolean> = fileEntity.map {
        it != null && it.status == FileEntity.Status.UPLOADING && it.progress in 1..99
    }

    /**
     * Holds every file row and is shared by both observeFileEntities overloads; the private setter
     * keeps the reference fixed.
     */
    var fileEntities: LiveData<List<FileEntity?>?> = shareDatabase.fileDao().getFiles()
        private set

    /**
     * postValue delivers on the main thread later, so fileId.value does not show the new id right
     * after this returns, and of several posts made before delivery only the last arrives.
     */
    fun setFileId(fileId: Int) {
        _fileId.postValue(fileId)
    }

    fun setChatMessage(messageEntity: MessageEntity){
        _chatMessage.postValue(messageEntity)
    }

    /**
     * The callback runs on an IO thread inside viewModelScope, so it is skipped if the ViewModel
     * is cleared first, and it must switch threads before touching views.
     */
    fun getFileEntityById(
        fileId: Int,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            callback.invoke(getFileFromDBUseCase.invoke(fileId))
        }
    }

    fun getFileEntityByUrl(
        url: String?,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            callback.invoke(getFileFromDBUseCase.invoke(url))
        }
    }

    /**
     * For images it checks the thumbnail record first, then the full-size record. If the full-size
     * record is missing, has no url, or is NOT_DOWNLOADED or DOWNLOAD_FAILED, a new record for the
     * thumbnail url (empty when the message has none) that points at the attachment url is
     * inserted and passed on. Other types pass on only the attachment lookup, whose result may be
     * null.
     */
    fun getFileEntity(
        coroutineScope: CoroutineScope,
        messageEntity: MessageEntity,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            when (messageEntity.type) {
                ContentType.IMAGE -> {
                    val result = getFileFromDBUseCase.invoke(messageEntity.thumbnailUrl)
                    if (result.result == null) { // try to get the fullres image
                        val result2 = getFileFromDBUseCase.invoke(messageEntity.attachmentUrl)
                        if (result2.result == null || result2.result?.url.isNullOrEmpty() || result2.result?.status == FileEntity.Status.NOT_DOWNLOADED || result2.result?.status == FileEntity.Status.DOWNLOAD_FAILED) {
                            var thumbUrl = ""
                            if (messageEntity.thumbnailUrl?.isNotEmpty() == true) {
                                thumbUrl = messageEntity.thumbnailUrl!!
                            }

                            callback.invoke(
                                insertFileToDBUseCase.invoke(
                                    FileEntity(url = thumbUrl)
                                        .also { it.attachmentURL = messageEntity.attachmentUrl }
                                )
                            )
                        } else {
                            callback.invoke(result2)
                        }
                    } else {
                        callback.invoke(result)
                    }
                }

                else -> {
                    callback.invoke(getFileFromDBUseCase.invoke(messageEntity.attachmentUrl))
                }
            }
        }
    }

    fun getFileEntity(
        coroutineScope: CoroutineScope,
        caseDocumentEntity: CaseDocumentEntity,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            caseDocumentEntity.fileURL?.let {
                // The lookup runs in a separate coroutine on viewModelScope, so the callback runs
                // there and cancelling coroutineScope does not stop it. The callback is never
                // invoked when fileURL is null.
                getFileEntityByUrl(it) { result ->
                    if (result.result?.id == null) {
                        // The callback receives this insert result, since no record was found.
                        var insertResult = insertFileToDBUseCase.invoke(
                            FileEntity(caseId = caseDocumentEntity.id)
                                .also { it.url = caseDocumentEntity.fileURL }
                        )

                        if (insertResult.error == null) {
                            // Writing the new id back changes only the caller's caseDocumentEntity
                            // object; nothing here saves it.
                            caseDocumentEntity.fileId = insertResult.result?.id
                        }

                        callback.invoke(insertResult)
                    } else {
                        callback.invoke(result)
                    }
                }
            }
        }
    }

    /**
     * Only looks up by fileUrl and never inserts. When fileUrl is null, nothing runs and the
     * callback is not called.
     */
    fun getFileEntity(
        coroutineScope: CoroutineScope,
        id: Int,
        documentEntity: DocumentEntity,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            documentEntity.fileUrl?.let {
                getFileEntityByUrl(it) { result ->
                    if (result.error != null) {
                        callback.invoke(result as Either.Error)
                    }

                    //save the found file id in the documentEntity for the next time
                    if (result.result?.id != null) {
                        documentEntity.fileId = result.result!!.id
                    }

                    //call callback, pass fileEntity object
                    callback.invoke(result)
                }
            }
        }
    }

    /**
     * The callback receives the insert result on an IO thread of the given scope, so cancelling
     * that scope can drop it.
     */
    fun insertFileEntityIntoDB(
        coroutineScope: CoroutineScope,
        fileEntity: FileEntity,
        callback: ((Either<FileEntity?>) -> Unit)
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = insertFileToDBUseCase.invoke(fileEntity)

            callback.invoke(result)
        }
    }


    /**
     * Runs the delete on viewModelScope without reporting a result or an error to the caller.
     */
    fun deleteFile(fileEntity: FileEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            shareDatabase.fileDao().delete(fileEntity)
        }
    }

    /**
     * Builds one path per file kind. CaseFile and ProductFile are set only when url is non-null.
     * ChatMessageFile and WorkflowFile prefer url, and otherwise are built from the id arrays when
     * every needed slot differs from -1; for example, chatMessageId [4, 17] with no url gives
     * "chatgroups/4/messages/17/file/". Without a url, a kind whose ids include -1 is left out,
     * and chatMessageId must hold at least two entries and workflowStepId at least three.
     */
    fun getEndpoints(file: FileEntity): HashMap<String, String> {
        val endpoints = hashMapOf<String, String>()

        file.url?.let { endpoints["CaseFile"] = it }
        file.url?.let { endpoints["ProductFile"] = it }

        if (file.url != null) {
            endpoints["ChatMessageFile"] = file.url!!
        } else if (file.chatMessageId[0] != -1 && file.chatMessageId[1] != -1) {
            endpoints["ChatMessageFile"] = "chatgroups/${file.chatMessageId[0]}/messages/${file.chatMessageId[1]}/file/"
        }

        if (file.url != null) {
            endpoints["WorkflowFile"] = file.url!!
        } else if (file.workflowStepId[0] != -1 && file.workflowStepId[1] != -1 && file.workflowStepId[2] != -1) {
            endpoints["WorkflowFile"] = "workflow/${file.workflowStepId[0]}/revision/${file.workflowStepId[1]}/step/${file.workflowStepId[2]}/media"
        }
        return endpoints
    }

    /**
     * Defaults to the record currently held by fileEntity. A null value still starts the service,
     * with a null entity.
     */
    fun downloadFile(fileEntity: FileEntity? = this.fileEntity.value) {
        // FileService names the private copy by the uuid
        if (fileEntity != null && fileEntity.uuid == null) fileEntity.uuid = getRandomUUID()
        FileService.startServiceWithIntent(
            context = ShareApp.context,
            action = "ACTION_DOWNLOAD_FILE",
            entity = fileEntity
        )
    }

    /**
     * Draws random UUIDs until one matches no stored row, going one call deeper per collision; the
     * DAO lookup blocks the calling thread.
     */
    private fun getRandomUUID(): String {
        var result = UUID.randomUUID().toString()
        if (shareDatabase.fileDao().getFileByUUID(result) != null) {
            return getRandomUUID()
        }
        return result
    }

    //upload new file
    private val _uploadFileUUID: MutableLiveData<Event<String?>> = MutableLiveData()
    @Suppress("UNCHECKED_CAST")
    val uploadFileEntity: LiveData<FileEntity?> = _uploadFileUUID.switchMap { fileUUIDEvent ->
        // Room's LiveData holds null while no row has this uuid
        shareDatabase.fileDao().getFileLiveDataByUUID(fileUUIDEvent.peekContent()) as LiveData<FileEntity?>
    }

    /**
     * Posting Event(null) makes uploadFileEntity query a null uuid, which detaches it from the
     * last upload's row.
     */
    fun resetUploadFileUUID() {
        _uploadFileUUID.postValue(Event(null))
    }

    /**
     * The uuid is set on the record before the service starts and posted only afterwards, so
     * uploadFileEntity switches to the uuid the service was given. Unlike the product upload, this
     * variant passes caseFilePath as filePath.
     */
    fun uploadCaseDocumentFile(
        context: Context,
        caseId: Int,
        caseFilePath: String,
        uri: Uri
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val uuid = getRandomUUID()
            val fileEntity = uri.createFileEntity()
            fileEntity.contentType = getContentType(uri, ContentType.UNKNOWN)
            fileEntity.uuid = uuid

            FileService.startServiceWithIntent(
                context = context,
                action = "ACTION_UPLOAD_FILE",
                entity = fileEntity,
                uri = uri.toString(),
                entityType = "CASES",
                fileType = fileEntity.contentType.value,
                entityId = caseId,
                filePath = caseFilePath
            )
            _uploadFileUUID.postValue(Event(uuid))
        }

    }

    /**
     * Works like uploadCaseDocumentFile, but tags the upload "PRODUCTS" and sends no file path.
     */
    fun uploadProductDocumentFile(
        context: Context,
        productId: Int,
        uri: Uri
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val uuid = getRandomUUID()
            val fileEntity = uri.createFileEntity()
            fileEntity.contentType = getContentType(uri, ContentType.UNKNOWN)
            fileEntity.uuid = uuid

            FileService.startServiceWithIntent(
                context = context,
                action = "ACTION_UPLOAD_FILE",
                entity = fileEntity,
                uri = uri.toString(),
                entityType = "PRODUCTS",
                fileType = fileEntity.contentType.value,
                entityId = productId
            )
            _uploadFileUUID.postValue(Event(uuid))
        }

    }

    //utilities

    fun isMessageFileLoading() : Boolean {
        // True while the chat message's file is DOWNLOADING or UPLOADING, and false when no
        // message file has been loaded.
        return (chatMessageFileEntity.value?.status == FileEntity.Status.DOWNLOADING
                || chatMessageFileEntity.value?.status ?: null == FileEntity.Status.UPLOADING)
    }

    /**
     * Every emission of the whole list calls the callback again for each matching row, so a
     * callback sees the same entity on each table change. Null rows are dropped before the filter
     * runs.
     */
    fun observeFileEntities(owner: LifecycleOwner, filter: (FileEntity) -> Boolean, callback: (FileEntity) -> Unit) {
        fileEntities.observe(owner) {
            it?.filterNotNull()?.filter(filter)?.forEach { entity -> callback.invoke(entity) }
        }
    }

    /**
     * Removes every observer this owner registered on fileEntities, not only those added through
     * observeFileEntities.
     */
    fun removeObserverForFileEntities(owner: LifecycleOwner) {
        fileEntities.removeObservers(owner)
    }

    /**
     * Unlike the owner overload, this filter also receives null rows, and the callback gets each
     * accepted row through !!, so the filter has to reject null. The observer is added forever on
     * the main thread, and removeObserverForFileEntities does not reach it because it has no
     * owner.
     */
    fun observeFileEntities(
        filter: (FileEntity?) -> Boolean,
        callback: ((FileEntity) -> Unit)
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            fileEntities.observeForever { value ->
                value?.filter(filter)?.forEach { entity ->
                    callback.invoke(entity!!)
                }
            }
        }
    }

    /**
     * Registers a permanent observer on the main thread, and the callback runs for each non-null
     * emission for that url.
     */
    fun observeFileByUrl(
        url: String,
        callback: ((FileEntity) -> Unit)
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            shareDatabase.fileDao().getFileByUrl(url).observeForever {
                it?.let { fileEntity ->
                    callback.invoke(fileEntity)
                }
            }
        }
    }

    /**
     * Deletes the message row when its file is uploading or the message is SENDING or
     * FAIL_TO_SEND. In every case it then asks FileService to cancel all transfers, not only this
     * message's transfer.
     */
    fun cancelLoadingChatMessageFile(messageEntity: MessageEntity) {
        if((chatMessageFileEntity.value?.status == FileEntity.Status.UPLOADING)
            || messageEntity.sendingState == MessageEntity.SendingState.FAIL_TO_SEND || messageEntity.sendingState == MessageEntity.SendingState.SENDING) {
            viewModelScope.launch(Dispatchers.IO) {
                shareDatabase.messageDao().deleteById(messageEntity.id)
            }
        }
        FileService.startServiceWithIntent(
            context = ShareApp.context,
            action = "ACTION_CANCEL_ALL"
        )
    }
}

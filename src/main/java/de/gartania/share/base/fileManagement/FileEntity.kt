package de.gartania.share.base.fileManagement

import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.FileServiceException

import g.b.c.x.c

import java.io.Serializable
import java.util.Calendar

data class FileEntity(var id: Int?,
                      var name: String?,
                      @c("status") private var _status: Status,
                      @c("lastModified") var lastModified: Long = Calendar.getInstance().timeInMillis,
                      @c("progress") var progress: Int = 0,
                      @c("caseId") private var _caseId: Int?,
                      @c("productId") private var _productId: Int?,
                      @c("chatMessageId") private var _chatMessageId: Array<Int> = arrayOf(-1, -1),
                      @c("workflowStepId") private var _workflowStepId: Array<Int> = arrayOf(-1, -1, -1),
                      @c("caseFilePath") var caseFilePath: String? = null,
                      @c("url") var url: String?,
                      @c("filePath") var filePath: String? = null,
                      @c("extension") var extension: String? = null,
                      @c("uuid") var uuid: String? = null,
                      @c("exception") var exception: FileServiceException? = null,
                      @c("contentType") var contentType: ContentType = ContentType.UNKNOWN
) : Serializable {
    /**
     * Stays null after construction. It is only computed when caseId, productId, chatMessageId or
     * workflowStepId is assigned through its property.
     */
    var type: FileEntity.Type? = null
        private set
    var caseId: Int?
        get() = _caseId
        set(value) {
            _caseId = value
            updateFileType()
        }
    var productId: Int?
        get() = _productId
        set(value) {
            _productId = value
            updateFileType()
        }
    var status: Status
        get() = _status
        set(value) {
            _status = value
            // Every status change stamps lastModified with the current time in milliseconds. A
            // status passed to the constructor does not.
            lastModified = Calendar.getInstance().timeInMillis
        }

    // -1 marks an id part that is not set
    var chatMessageId: Array<Int> = _chatMessageId
        get() = _chatMessageId
        set(value) {
            _chatMessageId = value
            when {
                // Only an array of length 2 or an empty one is accepted. Any other length throws.
                value.size == 2 -> {
                    if ((field[0]== -1 && field[1]!=-1) ||
                            (field[0]!= -1 && field[1]==-1)) {
                        throw IllegalArgumentException("You can not set one field to null and the other to not null")
                    }
                    updateFileType()
                }
                value.isEmpty() -> field = arrayOf(-1, -1)
                else -> throw IllegalArgumentException("The size of the array should be 2")
            }
        }


    var workflowStepId: Array<Int> = _workflowStepId
        get() = _workflowStepId
        set(value) {
            _workflowStepId = value
            val nullCount = field.filter { it != -1 }
            when {
                // Only an array of length 3 or an empty one is accepted. Any other length throws.
                value.size == 3 -> {
                    if (nullCount.size == 1 || nullCount.size == 2) {
                        throw IllegalArgumentException("You can not set only one or two fields to null")
                    }
                    updateFileType()
                }
                value.isEmpty() -> field = arrayOf(-1,-1,-1,)
                else -> throw IllegalArgumentException("The size of the array should be 3")
            }
        }

    // The type becomes UNKNOWN when more than one owner is set
    fun updateFileType() {
        // Starting from null means each owner that is set either claims the type or, if another
        // already did, turns it into UNKNOWN. Example: caseId 5 alone gives CASE_DOCUMENT_FILE,
        // caseId 5 plus productId 7 gives UNKNOWN, and nothing set leaves null.
        type = null
        if (caseId != null) type = if (type == null) Type.CASE_DOCUMENT_FILE else Type.UNKNOWN
        if (productId != null) type = if (type == null) Type.PRODUCT_DOCUMENT_FILE else Type.UNKNOWN
        // A chat or workflow id counts only when the array has its full length and no part is -1.
        if (_chatMessageId.size == 2 && _chatMessageId[0] != -1 && _chatMessageId[1] != -1) type = if (type == null) Type.CHAT_MESSAGE_FILE else Type.UNKNOWN
        if (_workflowStepId.size == 3 && _workflowStepId[0] != -1 && _workflowStepId[1] != -1 && _workflowStepId[2] != -1) type = if (type == null) Type.WORKFLOW_FILE else Type.UNKNOWN
    }

    enum class Type(var value: String) {
        CASE_DOCUMENT_FILE("caseDocumentFile"),
        PRODUCT_DOCUMENT_FILE("productDocumentFile"),
        CHAT_MESSAGE_FILE("chatMessageFile"),
        WORKFLOW_FILE("workflowFile"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Unmatched strings map to UNKNOWN, whereas Status.get returns null for them.
             */
            fun get(s: String) = Type.values().find { it.value == s } ?: Type.UNKNOWN
        }
    }

    enum class Status(var value: String) {
        UPLOADING("uploading"),
        DOWNLOADING("downloading"),
        UPLOADED("uploaded"),
        DOWNLOADED("downloaded"),
        WAITING_FOR_UPLOAD("waitingForUpload"),
        WAITING_FOR_DOWNLOAD("waitingForDownload"),
        NOT_DOWNLOADED("notDownloaded"),
        NOT_UPLOADED("notUploaded"),
        IN_DATABASE("inDatabase"),
        DOWNLOAD_FAILED("downloadFailed"),
        UPLOAD_FAILED("uploadFailed");

        companion object {
            fun get(s: String) = Status.values().find { it.value == s }
        }
    }
}

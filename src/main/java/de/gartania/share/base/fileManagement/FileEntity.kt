/*
 * Describes a file tracked both as a Room row and as Gson JSON, recording its transfer status,
 * storage location and the one owner it belongs to: a case, a product, a chat message or a
 * workflow step. Owner ids and status live in underscore-prefixed persisted fields, while ignored
 * public properties wrap them. Each owner write through a wrapper recomputes the derived type, and
 * each status write refreshes lastModified. The chat and workflow id setters accept only arrays
 * whose parts are all set or all unset.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.FileServiceException

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

@Entity
data class FileEntity(@PrimaryKey(autoGenerate = true) var id: Int?,
                      var name: String?,
                      @SerializedName("status") var _status: Status,
                      @SerializedName("lastModified") var lastModified: Long = Calendar.getInstance().timeInMillis,
                      @SerializedName("progress") var progress: Int = 0,
                      @SerializedName("caseId") var _caseId: Int?,
                      @SerializedName("productId") var _productId: Int?,
                      @SerializedName("chatMessageId") var _chatMessageId: Array<Int> = arrayOf(-1, -1),
                      @SerializedName("workflowStepId") var _workflowStepId: Array<Int> = arrayOf(-1, -1, -1),
                      @SerializedName("caseFilePath") var caseFilePath: String? = null,
                      @SerializedName("url") var url: String?,
                      @SerializedName("filePath") var filePath: String? = null,
                      @SerializedName("extension") var extension: String? = null,
                      @SerializedName("uuid") var uuid: String? = null,
                      @SerializedName("exception") var exception: FileServiceException? = null,
                      @SerializedName("contentType") var contentType: ContentType = ContentType.UNKNOWN
) : Serializable {
    /** The form callers build a file with; every field has a default. */
    @Ignore
    constructor(
        id: Int? = null,
        name: String? = null,
        status: Status = Status.NOT_DOWNLOADED,
        caseId: Int? = null,
        productId: Int? = null,
        groupId: Int? = null,
        chatMessageId: Array<Int> = arrayOf(-1, -1),
        url: String? = null,
        extension: String? = null,
        uuid: String? = null,
        contentType: ContentType = ContentType.UNKNOWN
    ) : this(id, name, status, _caseId = caseId, _productId = productId, _chatMessageId = chatMessageId,
        url = url, extension = extension, uuid = uuid, contentType = contentType) {
        // groupId is declared in the class body rather than the primary constructor, so it can
        // only be assigned after delegation.
        this.groupId = groupId
    }

    /**
     * As a body property it is neither a Room column nor part of the data-class equals, hashCode
     * or copy.
     */
    @Ignore
    var groupId: Int? = null

    /** Full-resolution URL of a chat image whose thumbnail this file is. */
    @Ignore
    var attachmentURL: String? = null

    /**
     * Neither constructor computes the type, so it stays null until an owner setter or
     * updateFileType runs, including after loading from Room or Gson.
     */
    @Ignore
    var type: FileEntity.Type? = null
        private set
    /**
     * Writes the backing column, then re-derives the type; assigning _caseId directly skips that
     * step.
     */
    @get:Ignore
    var caseId: Int?
        get() = _caseId
        set(value) {
            _caseId = value
            updateFileType()
        }
    @get:Ignore
    var productId: Int?
        get() = _productId
        set(value) {
            _productId = value
            updateFileType()
        }
    /**
     * Setting status through this property also stamps lastModified with the current time, whereas
     * writing _status leaves the timestamp unchanged.
     */
    @get:Ignore
    var status: Status
        get() = _status
        set(value) {
            _status = value
            lastModified = Calendar.getInstance().timeInMillis
        }

    // -1 marks an id part that is not set
    @get:Ignore
    var chatMessageId: Array<Int>
        get() = _chatMessageId
        set(value) {
            // Size 2 must be both set or both -1, so [5, -1] throws; an empty array resets to [-1,
            // -1]; any other size throws.
            when {
                value.size == 2 -> {
                    if ((value[0]== -1 && value[1]!=-1) ||
                            (value[0]!= -1 && value[1]==-1)) {
                        throw IllegalArgumentException("You can not set one field to null and the other to not null")
                    }
                    // The caller's array is stored by reference.
                    _chatMessageId = value
                    updateFileType()
                }
                value.isEmpty() -> {
                    _chatMessageId = arrayOf(-1, -1)
                    updateFileType()
                }
                else -> throw IllegalArgumentException("The size of the array should be 2")
            }
        }


    @get:Ignore
    var workflowStepId: Array<Int>
        get() = _workflowStepId
        set(value) {
            // Despite its name, this counts the entries that are not -1. With size 3, only a count
            // of 0 or 3 passes: [4, 7, 9] and [-1, -1, -1] are accepted, [4, -1, -1] throws.
            val nullCount = value.filter { it != -1 }
            when {
                value.size == 3 -> {
                    if (nullCount.size == 1 || nullCount.size == 2) {
                        throw IllegalArgumentException("You can not set only one or two fields to null")
                    }
                    _workflowStepId = value
                    updateFileType()
                }
                value.isEmpty() -> {
                    _workflowStepId = arrayOf(-1,-1,-1,)
                    updateFileType()
                }
                else -> throw IllegalArgumentException("The size of the array should be 3")
            }
        }

    // The type becomes UNKNOWN when more than one owner is set
    fun updateFileType() {
        // Starting from null, each owner found sets its type if none is set yet, otherwise
        // UNKNOWN. With no owner the type stays null, and caseId 3 plus productId 8 yields
        // UNKNOWN.
        type = null
        if (caseId != null) type = if (type == null) Type.CASE_DOCUMENT_FILE else Type.UNKNOWN
        if (productId != null) type = if (type == null) Type.PRODUCT_DOCUMENT_FILE else Type.UNKNOWN
        // The size checks matter because the primary constructor accepts arrays of any length
        // without validation.
        if (_chatMessageId.size == 2 && _chatMessageId[0] != -1 && _chatMessageId[1] != -1) type = if (type == null) Type.CHAT_MESSAGE_FILE else Type.UNKNOWN
        if (_workflowStepId.size == 3 && _workflowStepId[0] != -1 && _workflowStepId[1] != -1 && _workflowStepId[2] != -1) type = if (type == null) Type.WORKFLOW_FILE else Type.UNKNOWN
    }

    /**
     * Each value is the string form of the type.
     */
    enum class Type(var value: String) {
        CASE_DOCUMENT_FILE("caseDocumentFile"),
        PRODUCT_DOCUMENT_FILE("productDocumentFile"),
        CHAT_MESSAGE_FILE("chatMessageFile"),
        WORKFLOW_FILE("workflowFile"),
        UNKNOWN("unknown");

        companion object {
            /**
             * A string that matches no value maps to UNKNOWN rather than null.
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
            /**
             * Unlike Type.get, an unmatched string returns null here, so callers must handle a
             * missing status.
             */
            fun get(s: String) = Status.values().find { it.value == s }
        }
    }
}

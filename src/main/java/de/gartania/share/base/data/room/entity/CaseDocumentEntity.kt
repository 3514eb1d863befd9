/*
 * Room entity for one entry in a case's document tree, wrapping a DocumentEntity; parentId links
 * it to its folder and is null at the top level.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CaseDocumentEntity(
    @PrimaryKey val id: Int,
    val content: DocumentEntity,
    val contentType: ContentType,
    var caseId: Int?,
    var parentId: Int?,
    val isLocal: Boolean = false,
    var fileId: Int? = null
) {
    val fileURL: String?
        get() = content.attachment
}

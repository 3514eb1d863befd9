/*
 * Room entity for a document or folder. A folder can carry its children as nested entities, and
 * productId ties an entry to the product whose documents DocumentsDao pages.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DocumentEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val createdOn: String?,
    val attachment: String?,
    val type: ContentType?,
    val lastModifiedOn: String?,
    val parentId: Int?,
    val isFolder: Boolean = false,
    val children: Array<DocumentEntity>? = null,
    var fileId: Int? = null,
    var productId: Int? = null
) {
    /** The download URL; the same value as attachment. */
    val fileUrl: String?
        get() = attachment
}

/*
 * Stores one process step of a case as a Room row; its three assignee fields are optional and
 * default to null.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Entity
data class CaseProcessEntity(
    @PrimaryKey val id: Int,
    @Json(name = "caseId") val caseId: Int,
    @Json(name = "title") val title: String,
    @Json(name = "status") var status: String,
    @Json(name = "createdOn") val createdOn: String?,
    @SerializedName("assignee") var assignee: UserEntity? = null,
    @SerializedName("assigneeId") var assigneeId: Int? = null,
    @SerializedName("assigneeType") var assigneeType: CaseEntity.AssigneeType? = null,
    @Json(name = "order") var processOrder: Int
)

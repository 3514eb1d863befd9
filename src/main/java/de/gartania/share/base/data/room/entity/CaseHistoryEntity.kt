/*
 * Defines the Room row for one history entry of a case, with Gson JSON names on each mapped field.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Entity
data class CaseHistoryEntity(
    @PrimaryKey val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("date") var date: String?,
    @SerializedName("caseID") @Json(name = "caseID") var caseId: Int,
    @SerializedName("createdByUser") var createdByUser: UserEntity,
    @SerializedName("content") var content: String
)

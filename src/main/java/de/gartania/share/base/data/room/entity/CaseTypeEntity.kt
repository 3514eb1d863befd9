/*
 * Room row for a case type, mapped from JSON by Gson.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
data class CaseTypeEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @SerializedName("name") val name: String? = null
)

/*
 * A titled list of ListContentEntity items parsed from JSON.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class ContentEntity(
    @SerializedName("title") val title: String,
    @SerializedName("data") val data: Array<ListContentEntity>
) {

    /**
     * Writes each item followed by a newline and leaves out the title; an empty data array gives
     * an empty string.
     */
    override fun toString(): String {
        var content = ""
        for (value in data) {
            content += "$value\n"
        }
        return content
    }
}

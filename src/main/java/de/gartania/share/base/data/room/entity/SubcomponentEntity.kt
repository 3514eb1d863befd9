/*
 * Holds a subcomponent read through Gson field names and builds a display text of its type and
 * detail values, with the type label taken from a string resource.
 */
package de.gartania.share.base.data.room.entity

import android.text.SpannableStringBuilder

import com.google.gson.annotations.SerializedName

import de.gartania.share.base.R
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.utility.appendKeyValueFormat

data class SubcomponentEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("subcomponentTypeName") val subcomponentTypeName: String? = null,
    @SerializedName("subcomponentType") val subcomponentType: SubcomponentTypeEntity? = null,
    @SerializedName("details") val details: Array<DetailEntity>? = null,
    @SerializedName("documents") val documents: Array<DocumentEntity>? = null
) {
    /**
     * False for both a null and an empty documents array.
     */
    val hasDocument: Boolean get() = this.documents != null && this.documents.isNotEmpty()

    /** One type line, then one "key: value" line per detail. */
    fun getInformation(): SpannableStringBuilder {
        val informationBuilder = SpannableStringBuilder()
        // An empty or null subcomponentTypeName falls back to the type's name, which may itself be
        // null.
        val name = if (subcomponentTypeName.isNullOrEmpty()) subcomponentType?.name else subcomponentTypeName
        informationBuilder.appendKeyValueFormat("${ShareApp.context.getString(R.string.component_type)}: ", name)
        this.details?.forEach {
            // The newline goes before each detail, so the text never ends with a trailing line
            // break.
            informationBuilder.append("\n")
            informationBuilder.appendKeyValueFormat("${it.keyName}:", it.value)
        }
        return informationBuilder
    }
}

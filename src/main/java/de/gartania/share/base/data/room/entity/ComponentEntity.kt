/*
 * Holds one component parsed from JSON through Gson field names, with its type, key/value details,
 * documents and subcomponents. getInformation builds a styled summary: first the component type
 * line, then one line for each detail, each written through appendKeyValueFormat.
 */
package de.gartania.share.base.data.room.entity

import android.text.SpannableStringBuilder

import de.gartania.share.base.R
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.utility.appendKeyValueFormat

import com.google.gson.annotations.SerializedName

data class ComponentEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("componentTypeId") val componentTypeId: Int? = null,
    @SerializedName("componentTypeName") val componentTypeName: String? = null,
    @SerializedName("componentType") val componentType: ComponentTypeEntity? = null,
    @SerializedName("details") val details: Array<DetailEntity>? = null,
    @SerializedName("documents") val documents: Array<DocumentEntity>? = null,
    @SerializedName("subcomponents") val subcomponents: Array<SubcomponentEntity>? = null
) {
    /**
     * Both flags are false when the array is null or has no elements, so a missing array and an
     * empty one count the same.
     */
    val hasDocument: Boolean get() = this.documents != null && this.documents.isNotEmpty()
    val hasSubcomponents: Boolean get() = this.subcomponents != null && this.subcomponents.isNotEmpty()

    fun getInformation(): SpannableStringBuilder {
        val informationBuilder = SpannableStringBuilder()
        // A null or empty componentTypeName falls back to the nested componentType's name, which
        // may itself be null. For example, "" with a componentType named "Pump" gives "Pump".
        val name = if (componentTypeName.isNullOrEmpty()) {
            componentType?.name
        } else {
            componentTypeName
        }
        informationBuilder.appendKeyValueFormat("${ShareApp.context.getString(R.string.component_type)}: ", name)
        // Each detail's line starts with a newline, so the text has no trailing newline, and null
        // details add nothing after the type line.
        this.details?.forEach {
            informationBuilder.append("\n")
            informationBuilder.appendKeyValueFormat("${it.keyName}:", it.value)
        }
        return informationBuilder
    }
}

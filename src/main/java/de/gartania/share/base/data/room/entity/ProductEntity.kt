/*
 * Models a product as a Room entity keyed by id, filled by Gson from the serialized names with
 * nested cases, details, components, participants, teams, documents and experts. Read-only
 * properties derive flags from those arrays and from myPermissions, whose entries are
 * ProductPermission constants. getInformation reads its labels through ShareApp.context, so that
 * context must be set before the method is called.
 */
package de.gartania.share.base.data.room.entity

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import de.gartania.share.base.R
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.utility.appendKeyValueFormat

/**
 * Array fields in a data class compare and hash by reference, so two products whose arrays have
 * equal contents are not equal under the generated equals.
 */
@Entity
data class ProductEntity(
        @PrimaryKey val id: Int,
        @SerializedName("serialNum")
        val serialNum: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("productTypeName")
        val productTypeName: String?,
        @SerializedName("cases")
        var cases: Array<CaseEntity>?,
        @SerializedName("details")
        var details: Array<DetailEntity>?,
        @SerializedName("components")
        var components: Array<ComponentEntity>? = null,
        @SerializedName("associatedUsers")
        var associatedUsers: Array<ParticipantEntity>?,
        @SerializedName("associatedTeams")
        var associatedTeams: Array<TeamParticipantEntity>?,
        @SerializedName("documents")
        var documents: Array<DocumentEntity>,
        @SerializedName("myPermissions")
        var myPermissions: List<ProductPermission>,
        @SerializedName("detailsIds")
        var detailsIds: List<Int>?,
        @SerializedName("experts")
        var experts: Array<UserEntity>,
        @SerializedName("isAccessible")
        var isAccessible: Boolean? = null
) {
    val hasComponent: Boolean
        get() {
            // A null components array and an empty one both give false.
            return components?.isNotEmpty() ?: false
        }

    val hasDocument: Boolean
        get() {
            return documents.isNotEmpty()
        }

    /**
     * Each permission flag is a plain membership test; no permission implies another, so
     * CHANGE_DETAILS alone leaves this false.
     */
    val canSeeDetailsTab: Boolean
        get() = myPermissions.contains(ProductPermission.VIEW_DETAILS)

    val canSeeProductExpert: Boolean
        get() = myPermissions.contains(ProductPermission.VIEW_EXPERT)

    val canSeeProductDocument: Boolean
        get() = myPermissions.contains(ProductPermission.VIEW_MEDIAFILES)

    val canCreateDocument: Boolean
        get() = myPermissions.contains(ProductPermission.ADD_MEDIAFILES)

    /** The product's users as a list; the same values as associatedUsers. */
    val team: List<ParticipantEntity>?
        get() = associatedUsers?.toList()

    /**
     * Each label is read with one empty-string format argument. For serialNum "A1", type "Pump"
     * and one detail "Size"/"3", the text has three lines in that order, the last built from
     * "Size:" and "3".
     */
    @SuppressLint("StringFormatInvalid")
    fun getInformation(): SpannableStringBuilder {

        val data = SpannableStringBuilder()

        data
                .appendKeyValueFormat(
                        ShareApp.context.getString(R.string.serial_number, ""),
                        serialNum
                )
                .append("\n")
                .appendKeyValueFormat(
                        ShareApp.context.getString(R.string.product_type, ""),
                        productTypeName
                )

        // one "key: value" line per detail
        details?.forEach {
            // The newline goes before each detail, so the text never ends with one; null or empty
            // details leave only the two header lines.
            data
                    .append("\n")
                    .appendKeyValueFormat(it.keyName + ":", it.value)
        }

        return data
    }

    @Keep
    enum class ProductPermission(val value: String) {
        /**
         * Each constant repeats its string in the Json name and in value; a new constant needs
         * both, or Moshi parsing and get would disagree.
         */
        @Json(name = "delete_product")
        DELETE_PRODUCT("delete_product"),

        @Json(name = "view_permission")
        VIEW_PERMISSION("view_permission"),

        @Json(name = "change_permission")
        CHANGE_PERMISSION("change_permission"),

        @Json(name = "view_details")
        VIEW_DETAILS("view_details"),

        @Json(name = "change_details")
        CHANGE_DETAILS("change_details"),

        @Json(name = "view_tree")
        VIEW_TREE("view_tree"),

        @Json(name = "change_tree")
        CHANGE_TREE("change_tree"),

        @Json(name = "view_expert")
        VIEW_EXPERT("view_expert"),

        @Json(name = "change_expert")
        CHANGE_EXPERT("change_expert"),

        @Json(name = "view_cases")
        VIEW_CASES("view_cases"),

        @Json(name = "view_sp_cases")
        VIEW_SP_CASES("view_sp_cases"),

        @Json(name = "add_case")
        ADD_CASE("add_case"),

        @Json(name = "delete_case")
        DELETE_CASE("delete_case"),

        @Json(name = "delete_sp_case")
        DELETE_SP_CASE("delete_sp_case"),

        @Json(name = "view_participants")
        VIEW_PARTICIPANTS("view_participants"),

        @Json(name = "change_participants")
        CHANGE_PARTICIPANTS("change_participants"),

        @Json(name = "view_mediafiles")
        VIEW_MEDIAFILES("view_mediafiles"),

        @Json(name = "add_mediafiles")
        ADD_MEDIAFILES("add_mediafiles"),

        @Json(name = "change_mediafiles")
        CHANGE_MEDIAFILES("change_mediafiles"),

        @Json(name = "change_own_mediafiles")
        CHANGE_OWN_MEDIAFILES("change_own_mediafiles"),

        @Json(name = "delete_mediafiles")
        DELETE_MEDIAFILES("delete_mediafiles"),

        @Json(name = "delete_own_mediafiles")
        DELETE_OWN_MEDIAFILES("delete_own_mediafiles");

        companion object {
            /**
             * Returns the first constant whose value equals s exactly, or null: "view_tree" gives
             * VIEW_TREE, "VIEW_TREE" gives null.
             */
            operator fun get(s: String): ProductPermission? {
                return values()
                        .find { it.value == s }
            }
        }
    }
}

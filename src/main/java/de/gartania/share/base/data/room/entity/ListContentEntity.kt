/*
 * A title and text pair; toString joins the non-null parts with a newline, so a lone title prints
 * alone.
 */
package de.gartania.share.base.data.room.entity

data class ListContentEntity(
    val title: String? = null,
    val text: String? = null
) {
    override fun toString(): String = listOfNotNull(title, text).joinToString("\n")
}

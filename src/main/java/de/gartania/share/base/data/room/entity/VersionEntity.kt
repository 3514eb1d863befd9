/*
 * Version data with current and minimum Android version codes; every field is nullable and
 * defaults to null.
 */
package de.gartania.share.base.data.room.entity

data class VersionEntity(
    val app: String? = null,
    val backendVersionCode: Int? = null,
    val androidCurrentVersionCode: Int? = null,
    val androidMinVersionCode: Int? = null,
    val url: String? = null,
    val appstorelink: String? = null
)

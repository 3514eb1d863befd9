package de.gartania.share.base.data.model

import g.e.a.g_2

/**
 * The annotated names differ from the property names: token maps to "name" and user maps to
 * "company".
 */
data class GuestAuthRequest(
    @g_2(name = "name")
    val token: String?,
    @g_2(name = "company")
    val user: String?
)

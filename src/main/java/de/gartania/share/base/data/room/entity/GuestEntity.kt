/*
 * Serializable Room entity for a call guest, so it can travel inside CallEntity; every field but
 * the id is optional.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
data class GuestEntity(
    @PrimaryKey val id: Int,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val company: String? = null,
    val name: String? = null
) : Serializable

/*
 * Describes a team by id and name, with optional image and darkImage.
 */
package de.meldalio.herzrasen.domain.model

data class NotificationTeam(
    val id: Int,
    val name: String,
    val image: String?,
    val darkImage: String?
)

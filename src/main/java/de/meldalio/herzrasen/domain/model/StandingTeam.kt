/*
 * holds a team's id, name and optional light and dark image references.
 */
package de.meldalio.herzrasen.domain.model

data class StandingTeam (
    val id: Int,
    val name: String,
    val image: String?,
    val darkImage: String?
)

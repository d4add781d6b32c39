/*
 * Immutable value for one player; id, team id and the five name fields are required, while every
 * other field may be null.
 */
package de.meldalio.herzrasen.domain.model

data class Player(
    val id: Int,
    val profileName: String,
    val nationality: String?,
    val countryCode: String?,
    val image: String?,
    val darkImage: String?,
    val shirtNumber: Int?,
    val position: String?,
    val knownName: String,
    val shortKnownName: String,
    val lineupName: String,
    val shortLastName: String,
    val player: Int?,
    val teamId: Int,
    val teamName: String?,
    val goals: Int?,
    val appearances: Int?,
    val age: Int?
)

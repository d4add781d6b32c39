/*
 * describes one side with names, kit colour, images, formation, coach and separate player and
 * substitution lineup lists.
 */
package de.meldalio.herzrasen.domain.model

class TeamInfo(
    val id: Int?,
    val name: String,
    val shortName: String,
    val kitColor: String,
    val imageUrl: String,
    val darkImageUrl: String,
    val formation: String,
    val substitutionList: List<Lineup>,
    val playerList: List<Lineup>,
    val coach: Coach
)

package de.meldalio.herzrasen.domain.model

/**
 * team player list
 */
data class TeamPlayerList(val goalkeepers: List<Player>,
                          val defenders: List<Player>,
                          val midfielders: List<Player>,
                          val forwards: List<Player>,
                          val coach: Coach,
                          val updatedAt: String?,
                          val refreshInterval: Int
)

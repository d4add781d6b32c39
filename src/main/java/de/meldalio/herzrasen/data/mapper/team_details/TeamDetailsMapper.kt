/*
 * Declares four mapToDomain overloads that turn remote team-detail resources into domain models.
 * Kotlin picks the overload from the argument's static type, so each resource type has one
 * conversion entry point.
 */
package de.meldalio.herzrasen.data.mapper.team_details

import de.meldalio.herzrasen.data.remote.dto.team_details.PlayerResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamDetailsResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamMatchesResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamPlayerListResource
import de.meldalio.herzrasen.domain.model.Player
import de.meldalio.herzrasen.domain.model.Team
import de.meldalio.herzrasen.domain.model.TeamDetails
import de.meldalio.herzrasen.domain.model.TeamPlayerList

interface TeamDetailsMapper {
    /**
     * The result combines past and future matches, competitions and team details from one
     * resource.
     */
    fun mapToDomain(teamMatchesResource: TeamMatchesResource): Team
    fun mapToDomain(teamPlayerListResource: TeamPlayerListResource): TeamPlayerList
    fun mapToDomain(playerResource: PlayerResource): Player
    fun mapToDomain(teamDetailsResource: TeamDetailsResource): TeamDetails
}

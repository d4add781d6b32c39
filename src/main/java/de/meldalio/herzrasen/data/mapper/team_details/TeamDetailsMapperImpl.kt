/*
 * Converts team-detail resources from the remote layer into domain models, handing match,
 * competition and coach conversion to the injected CompetitionsMatchesMapper. The Team overload
 * maps the nested team details through its sibling overload, and the player-list overload calls
 * the player overload once per squad member. A missing refresh interval falls back to
 * DEFAULT_REFRESH_INTERVAL in both Team and TeamPlayerList.
 */
package de.meldalio.herzrasen.data.mapper.team_details

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper
import de.meldalio.herzrasen.data.remote.dto.team_details.PlayerResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamDetailsResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamMatchesResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamPlayerListResource
import de.meldalio.herzrasen.domain.model.Player
import de.meldalio.herzrasen.domain.model.Team
import de.meldalio.herzrasen.domain.model.TeamDetails
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import de.meldalio.herzrasen.util.DEFAULT_REFRESH_INTERVAL

import javax.inject.Inject

/**
 * Receives the competition/match mapper by constructor injection; it is the only collaborator.
 */
class TeamDetailsMapperImpl @Inject constructor(
    private val competitionsMatchesMapper: CompetitionsMatchesMapper
) : TeamDetailsMapper {

    override fun mapToDomain(teamMatchesResource: TeamMatchesResource): Team {
        val competitionResourceList = teamMatchesResource.competitions.map {
            competitionsMatchesMapper.mapToDomain(it)
        }
        // Past matches are ordered newest first, e.g. start times 100, 300, 200 become 300, 200,
        // 100.
        val pastMatchList = teamMatchesResource.pastMatches.map {
            competitionsMatchesMapper.mapToDomain(it)
        }.sortedByDescending {
            it.startTime
        }
        // Future matches are ordered soonest first, the reverse of the past list, so the next
        // fixture comes first.
        val futureMatchList = teamMatchesResource.futureMatches.map {
            competitionsMatchesMapper.mapToDomain(it)
        }.sortedBy {
            it.startTime
        }
        // Calls this class's TeamDetailsResource overload, chosen by the argument type.
        val teamDetails = mapToDomain(teamMatchesResource.teamDetails)

        // The arguments are positional, so their order must match Team's constructor parameters. A
        // null secondsUntilRefresh becomes DEFAULT_REFRESH_INTERVAL.
        return Team(
            pastMatchList,
            futureMatchList,
            competitionResourceList,
            teamDetails,
            teamMatchesResource.secondsUntilRefresh ?: DEFAULT_REFRESH_INTERVAL,
            teamMatchesResource.updatedAt
        )
    }

    override fun mapToDomain(teamPlayerListResource: TeamPlayerListResource): TeamPlayerList {
        // Each of the four position lists is mapped element by element through the PlayerResource
        // overload, keeping the source order. The coach goes through CompetitionsMatchesMapper
        // instead.
        return TeamPlayerList(
            goalkeepers = teamPlayerListResource.goalkeepers.map { mapToDomain(it) },
            defenders = teamPlayerListResource.defenders.map { mapToDomain(it) },
            midfielders = teamPlayerListResource.midfielders.map { mapToDomain(it) },
            forwards = teamPlayerListResource.forwards.map { mapToDomain(it) },
            coach = competitionsMatchesMapper.mapToDomain(teamPlayerListResource.coach),
            updatedAt = teamPlayerListResource.updatedAt,
            refreshInterval = teamPlayerListResource.secondsUntilRefresh ?: DEFAULT_REFRESH_INTERVAL
        )
    }

    override fun mapToDomain(playerResource: PlayerResource): Player {
        // A null id or teamId becomes -1 and a null name string becomes empty, so those fields are
        // never null in Player. The remaining fields are copied as they are.
        return Player(
            id = playerResource.id ?: -1,
            profileName = playerResource.profileName ?: "",
            nationality = playerResource.nationality,
            countryCode = playerResource.nationalityFlag,
            image = playerResource.image,
            darkImage = playerResource.darkImage,
            shirtNumber = playerResource.shirtNumber,
            position = playerResource.position,
            knownName = playerResource.knownName ?: "",
            shortKnownName = playerResource.shortKnownName ?: "",
            lineupName = playerResource.lineupName ?: "",
            shortLastName = playerResource.shortLastName ?: "",
            player = playerResource.player,
            teamId = playerResource.teamId ?: -1,
            teamName = playerResource.teamName,
            goals = playerResource.goals,
            appearances = playerResource.appearances,
            age = playerResource.age
        )
    }

    override fun mapToDomain(teamDetailsResource: TeamDetailsResource): TeamDetails {
        // Copies field for field; only image and darkImage change names, to teamLogoUrl and
        // teamDarkLogoUrl.
        return TeamDetails(
            id = teamDetailsResource.id,
            name = teamDetailsResource.name,
            shortName = teamDetailsResource.shortName,
            optaId = teamDetailsResource.optaId,
            countryName = teamDetailsResource.countryName,
            clubColours = teamDetailsResource.clubColours,
            teamLogoUrl = teamDetailsResource.image,
            teamDarkLogoUrl = teamDetailsResource.darkImage,
            stadiumId = teamDetailsResource.stadiumId
        )
    }
}

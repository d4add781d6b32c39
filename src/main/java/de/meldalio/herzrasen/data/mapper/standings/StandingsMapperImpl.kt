/*
 * Converts a standings response into domain objects by walking down its nesting: the list holds
 * standings and qualifications, each standing holds detail rows, and each row holds a team. The
 * list overload is the entry point and calls the others through method references that pick the
 * right overload, so one call converts the whole tree. Values are copied as they are, with two
 * exceptions: missing standing dates become empty strings, and detail rows are reordered by
 * roundType.
 */
package de.meldalio.herzrasen.data.mapper.standings

import de.meldalio.herzrasen.data.remote.dto.standings.QualificationResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingDetailsResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingListResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingTeamResource
import de.meldalio.herzrasen.domain.model.Qualification
import de.meldalio.herzrasen.domain.model.Standing
import de.meldalio.herzrasen.domain.model.StandingDetails
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.model.StandingTeam
import javax.inject.Inject

/**
 * [StandingsMapper] implementation.
 */
class StandingsMapperImpl @Inject constructor() : StandingsMapper {

    /**
     * Team ids, refresh interval, timestamp and message pass through unchanged, while standings
     * and qualifications are converted element by element in their given order, with ::mapToDomain
     * choosing the StandingResource or QualificationResource overload from the element type.
     */
    override fun mapToDomain(standingListResource: StandingListResource): StandingList {
        return StandingList(
            homeTeamId = standingListResource.homeTeamId,
            awayTeamId = standingListResource.awayTeamId,
            refreshInterval = standingListResource.refreshInterval,
            standings = standingListResource.standingsResource.map(::mapToDomain),
            updatedAt = standingListResource.updatedAt,
            qualifications = standingListResource.qualificationResource.map(::mapToDomain),
            message = standingListResource.message
        )
    }

    /**
     * A null dateFrom or dateTo becomes an empty string. A null details list leaves
     * standingDetails null; otherwise the rows are mapped, then sorted ascending by roundType with
     * a stable sort, so rows with equal roundType keep their input order. For example, rows in the
     * order x, y, x, where y sorts before x, come out as y, x, x.
     */
    override fun mapToDomain(resource: StandingResource): Standing {
        return Standing(
            id = resource.id,
            competitionName = resource.competitionName,
            dateFrom = resource.dateFrom ?: "",
            dateTo = resource.dateTo ?: "",
            standingDetails = resource.standingDetailsResource?.map(::mapToDomain)
                ?.sortedBy { standingDetails -> standingDetails.roundType }
        )
    }

    /**
     * Every home, away and total figure is copied field for field with no computation; only the
     * nested team is converted, through the StandingTeamResource overload.
     */
    override fun mapToDomain(resource: StandingDetailsResource): StandingDetails {
        return StandingDetails(
            awayAgainst = resource.awayAgainst,
            awayDrawn = resource.awayDrawn,
            awayFor = resource.awayFor,
            awayLost = resource.awayLost,
            awayPlayed = resource.awayPlayed,
            awayPoints = resource.awayPoints,
            awayPosition = resource.awayPosition,
            awayWon = resource.awayWon,
            competition = resource.competition,
            gameDay = resource.gameDay,
            homeAgainst = resource.homeAgainst,
            homeDrawn = resource.homeDrawn,
            homeFor = resource.homeFor,
            homeLost = resource.homeLost,
            homePlayed = resource.homePlayed,
            homePoints = resource.homePoints,
            homePosition = resource.homePosition,
            homeWon = resource.homeWon,
            id = resource.id,
            roundType = resource.roundType,
            season = resource.season,
            seasonId = resource.seasonId,
            standingType = resource.standingType,
            startDayPosition = resource.startDayPosition,
            team = mapToDomain(resource.team),
            totalAgainst = resource.totalAgainst,
            totalDrawn = resource.totalDrawn,
            totalFor = resource.totalFor,
            totalLost = resource.totalLost,
            totalPlayed = resource.totalPlayed,
            totalPoints = resource.totalPoints,
            totalPosition = resource.totalPosition,
            totalWon = resource.totalWon,
            qualificationId = resource.qualificationId,
            gradientColor = resource.gradientColor
        )
    }

    override fun mapToDomain(resource: StandingTeamResource): StandingTeam {
        return StandingTeam(
            id = resource.id,
            name = resource.name,
            image = resource.image,
            darkImage = resource.darkImage
        )
    }

    override fun mapToDomain(resource: QualificationResource): Qualification {
        return Qualification(
            color = resource.color,
            id = resource.id,
            type = resource.type
        )
    }
}

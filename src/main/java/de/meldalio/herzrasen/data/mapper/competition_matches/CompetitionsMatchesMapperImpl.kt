/*
 * Converts network resources for competitions, matches, match details, statistics and facts into
 * domain models through overloaded mapToDomain methods. Competition and list resources delegate
 * element by element to the Match overload. That overload fans out to private helpers for kickoff,
 * scores, team info with lineups and formation places, and events with their team side. Most
 * nullable text fields become empty strings, and a missing kickoff, score, team or coach becomes a
 * model with empty fields. The live minute is read from the system clock during mapping, so
 * mapping the same resource twice can give different results.
 */
package de.meldalio.herzrasen.data.mapper.competition_matches

import de.meldalio.herzrasen.data.remote.dto.CoachResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionListResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionMatchesResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionResource
import de.meldalio.herzrasen.data.remote.dto.FormationPositionsResource
import de.meldalio.herzrasen.data.remote.dto.KickoffResource
import de.meldalio.herzrasen.data.remote.dto.LineupResource
import de.meldalio.herzrasen.data.remote.dto.MatchResource
import de.meldalio.herzrasen.data.remote.dto.ScoreResource
import de.meldalio.herzrasen.data.remote.dto.TeamInfoResource
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.data.remote.dto.matches.MatchDetailsResponse
import de.meldalio.herzrasen.data.remote.dto.matches.MatchEventResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchFactResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchFactsResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticsResponse
import de.meldalio.herzrasen.domain.model.Coach
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.CompetitionList
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.FormationPosition
import de.meldalio.herzrasen.domain.model.Kickoff
import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.domain.model.MatchFact
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistic
import de.meldalio.herzrasen.domain.model.MatchStatistics
import de.meldalio.herzrasen.domain.model.Score
import de.meldalio.herzrasen.domain.model.TeamInfo
import de.meldalio.herzrasen.domain.model.TeamSide
import de.meldalio.herzrasen.domain.model.Teams
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import de.meldalio.herzrasen.util.DEFAULT_REFRESH_INTERVAL
import de.meldalio.herzrasen.util.formatToDateTime

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject

/**
 * Holds no mutable state of its own, so each call depends only on its argument and, for match
 * minutes, the current time.
 */
class CompetitionsMatchesMapperImpl @Inject constructor(
    private val notificationSubscriptionsRepository: NotificationSubscriptionsRepository
) : CompetitionsMatchesMapper {

    /**
     * Besides copying fields, this derives three values: the display minute from the clock, each
     * event's team side compared against this same resource's home and away ids, and whether push
     * subscription is offered. A null event list becomes an empty list, and a null teams object
     * still yields two TeamInfo objects with empty fields.
     */
    override fun mapToDomain(matchResource: MatchResource): Match {
        return Match(
            id = matchResource.id,
            gameDay = matchResource.gameDay ?: "",
            roundType = matchResource.roundType ?: "",
            startTime = matchResource.startTime,
            knockoutPosition = matchResource.knockoutPosition ?: "",
            optaId = matchResource.optaId,
            gameState = matchResource.gameState,
            matchType = matchResource.matchType,
            kickoff = matchResource.kickoff.mapKickoffToDomain(),
            homeScore = matchResource.homeScore.mapScoreToDomain(),
            awayScore = matchResource.awayScore.mapScoreToDomain(),
            homeTeamInfo = matchResource.homeTeamInfo.mapTeamInfoToDomain(),
            awayTeamInfo = matchResource.awayTeamInfo.mapTeamInfoToDomain(),
            homeRedCards = matchResource.homeRedCards,
            awayRedCards = matchResource.awayRedCards,
            visitors = matchResource.visitors,
            firstLegResult = matchResource.firstLegResult,
            stadiumId = matchResource.stadiumId,
            competitionId = matchResource.competitionId,
            winnerGameTeamId = matchResource.winnerGameTeamId,
            legWinnerGamesTeamId = matchResource.legWinnerGamesTeamId,
            gameDayId = matchResource.gameDayId ?: "",
            feedId = matchResource.feedId ?: "",
            active = matchResource.active,
            currentMinute = mapCurrentMinute(matchResource),
            matchEvents = matchResource.matchEvents?.map { mapMatchEventToDomain(it, matchResource) }
                ?: emptyList(),
            teams = Teams(
                homeTeam = matchResource.teams?.homeTeamResource.mapTeamInfoToDomain(),
                awayTeam = matchResource.teams?.awayTeamResource.mapTeamInfoToDomain(),
            ),
            canSubscribeForPush = canSubscribeForPush(matchResource.gameState)
        )
    }

    /**
     * Offered for every state except the four listed here, so a game state string that matches no
     * GameState value also allows subscribing.
     */
    private fun canSubscribeForPush(gameState: String?): Boolean {
        return gameState != GameState.UNKNOWN.value &&
                gameState != GameState.FULL_TIME.value &&
                gameState != GameState.ABANDONED.value &&
                gameState != GameState.POSTPONED.value
    }

    /**
     * Returns the running minute as text for the four live periods and an empty string for any
     * other state.
     */
    fun mapCurrentMinute(matchResource: MatchResource): String {
        val now = ZonedDateTime.now()
        val state = matchResource.gameState

        // Each later period adds the nominal length of the periods before it. For example, second
        // half with the second kickoff 20 minutes ago gives 20 + 45 = "65", and extra first half 3
        // minutes in gives "93".
        val time = when (state) {
            GameState.FIRST_HALF.value -> now.minutesSince(matchResource.kickoff?.first)
            GameState.SECOND_HALF.value -> now.minutesSince(matchResource.kickoff?.second) + 45
            GameState.EXTRA_FIRST_HALF.value -> now.minutesSince(matchResource.kickoff?.extraFirst) + 90
            GameState.EXTRA_SECOND_HALF.value -> now.minutesSince(matchResource.kickoff?.extraSecond) + 105
            else -> null
        }

        // A non-live state gives null here, so the result is "" rather than "null".
        return time?.toString() ?: ""
    }

    /**
     * Counts whole minutes from the kickoff string to this time; ChronoUnit truncates, so 59
     * seconds count as 0. A null start falls back to this time itself and gives 0, so a live match
     * without that kickoff shows just the period offset, for example "45". A kickoff later than
     * now gives a negative count.
     */
    private fun ZonedDateTime.minutesSince(start: String?): Long {
        val startTime = start?.let { it.formatToDateTime() } ?: this
        return ChronoUnit.MINUTES.between(
            startTime,
            this
        )
    }

    /**
     * Each of the three match lists stays null when the resource list is null, unlike match
     * events, which default to an empty list.
     */
    override fun mapToDomain(competitionMatchesResource: CompetitionMatchesResource): CompetitionMatches {
        return CompetitionMatches(
            futureMatches = competitionMatchesResource.futureMatches?.map { mapToDomain(it) },
            pastMatches = competitionMatchesResource.pastMatches?.map { mapToDomain(it) },
            presentMatches = competitionMatchesResource.presentMatches?.map { mapToDomain(it) },
            refreshInterval = competitionMatchesResource.refreshInterval,
            updatedAt = competitionMatchesResource.updatedAt
        )
    }

    /**
     * Matches go through the Match overload, so every match in the list gets its own minute and
     * team sides; a null match list stays null.
     */
    override fun mapToDomain(competitionResource: CompetitionResource): Competition {
        return Competition(
            id = competitionResource.id,
            name = competitionResource.name,
            season = competitionResource.season,
            seasonId = competitionResource.seasonId,
            sortingIndex = competitionResource.sortingIndex,
            knockout = competitionResource.knockout,
            matchList = competitionResource.matchList?.map { mapToDomain(it) },
            imageUrl = competitionResource.image ?: "",
            darkImageUrl = competitionResource.darkImage ?: "",
            countryName = competitionResource.countryName,
            hasNotifications = competitionResource.hasNotifications,
            hasStandings = competitionResource.hasStandings
        )
    }

    /**
     * The competition list is mapped without a null check, and each entry goes through the
     * Competition overload.
     */
    override fun mapToDomain(competitionListResource: CompetitionListResource): CompetitionList {
        return CompetitionList(
            competitionsList = competitionListResource.competitionsList.map { mapToDomain(it) },
            updatedAt = competitionListResource.updatedAt,
            refreshInterval = competitionListResource.refreshInterval,
        )
    }

    /**
     * All fields come from the nested details resource except the refresh interval, which comes
     * from the response and falls back to DEFAULT_REFRESH_INTERVAL when absent. A null nested
     * match gives a null match, not an empty one.
     */
    override fun mapToDomain(matchDetailsResponse: MatchDetailsResponse): MatchDetails {
        return MatchDetails(
            id = matchDetailsResponse.matchDetailsResource.id,
            name = matchDetailsResponse.matchDetailsResource.name ?: "",
            dateFrom = matchDetailsResponse.matchDetailsResource.dateFrom,
            dateTo = matchDetailsResponse.matchDetailsResource.dateTo,
            season = matchDetailsResponse.matchDetailsResource.season,
            isCurrent = matchDetailsResponse.matchDetailsResource.isCurrent,
            knockout = matchDetailsResponse.matchDetailsResource.knockout,
            twoLegTie = matchDetailsResponse.matchDetailsResource.twoLegTie,
            iconId = matchDetailsResponse.matchDetailsResource.iconId,
            optaId = matchDetailsResponse.matchDetailsResource.optaId,
            seasonId = matchDetailsResponse.matchDetailsResource.seasonId,
            active = matchDetailsResponse.matchDetailsResource.active,
            image = matchDetailsResponse.matchDetailsResource.image,
            darkImage = matchDetailsResponse.matchDetailsResource.darkImage ?: "",
            hasStandings = matchDetailsResponse.matchDetailsResource.hasStandings,
            hasNotifications = matchDetailsResponse.matchDetailsResource.hasNotifications,
            match = matchDetailsResponse.matchDetailsResource.matchResource?.let { mapToDomain(it) },
            refreshIntervalSeconds = matchDetailsResponse.secondsUntilRefresh ?: DEFAULT_REFRESH_INTERVAL,
        )
    }

    /**
     * An empty statistics list maps to an empty list; the refresh interval uses the same default
     * as match details.
     */
    override fun mapToDomain(matchStatisticsResponse: MatchStatisticsResponse): MatchStatistics {
        return MatchStatistics(
            statistics = matchStatisticsResponse.matchStats.map {
                mapToDomain(it)
            },
            updatedAt = matchStatisticsResponse.updatedAt,
            refreshInterval = matchStatisticsResponse.secondsUntilRefresh ?: DEFAULT_REFRESH_INTERVAL,
            message = matchStatisticsResponse.message
        )
    }

    /**
     * Name, home and away values are passed through unchanged.
     */
    override fun mapToDomain(matchStatisticResource: MatchStatisticResource): MatchStatistic {
        return MatchStatistic(
            name = matchStatisticResource.name,
            home = matchStatisticResource.home,
            away = matchStatisticResource.away
        )
    }

    /**
     * Referee and stadium default to "" and a null fact list to an empty list, while the visitor
     * and capacity numbers keep their nulls.
     */
    override fun mapToDomain(matchFactsResource: MatchFactsResource): MatchFactsInfo {
        return MatchFactsInfo(
            referee = matchFactsResource.referee ?: "",
            stadium = matchFactsResource.stadium ?: "",
            stadiumVisitors = matchFactsResource.stadiumVisitors,
            stadiumCapacity = matchFactsResource.stadiumCapacity,
            matchFacts = matchFactsResource.matchFacts?.map { mapFactToDomain(it) } ?: emptyList()
        )
    }

    private fun mapFactToDomain(factResource: MatchFactResource): MatchFact {
        return MatchFact(
            id = factResource.id,
            messageText = factResource.messageText,
            matchId = factResource.matchId,
            competitionName = factResource.competitionName
        )
    }

    /**
     * A null kickoff still gives a Kickoff in which every period start is "".
     */
    private fun KickoffResource?.mapKickoffToDomain(): Kickoff {
        return Kickoff(
            first = this?.first ?: "",
            second = this?.second ?: "",
            extraFirst = this?.extraFirst ?: "",
            extraSecond = this?.extraSecond ?: "",
        )
    }

    /**
     * A null score gives a Score in which every part is null, so callers must handle null totals.
     */
    private fun ScoreResource?.mapScoreToDomain(): Score {
        return Score(
            total = this?.total,
            halfScore = this?.halfScore,
            ninetyScore = this?.ninetyScore,
            extraScore = this?.extraScore,
            penaltyScore = this?.penaltyScore
        )
    }

    /**
     * Works on a null receiver, so a missing team becomes a TeamInfo with a null id, empty
     * strings, empty lineups and a coach built from null. Both lineup lists use the same formation
     * positions to place players.
     */
    private fun TeamInfoResource?.mapTeamInfoToDomain(): TeamInfo {
        return TeamInfo(
            id = this?.id,
            name = this?.name ?: "",
            shortName = this?.shortName ?: "",
            kitColor = this?.kitColor ?: "",
            imageUrl = this?.imageUrl ?: "",
            darkImageUrl = this?.darkImageUrl ?: "",
            formation = this?.formation ?: "",
            substitutionList = this?.lineups.orEmpty().filter {
                // Only an exact, case-sensitive "Substitute" position goes to the bench list.
                it.position == "Substitute"
            }.map { it.mapToLineup(this?.formationPositions) },
            playerList = this?.lineups.orEmpty().filter {
                // Every lineup entry that is not a substitute lands here, including entries whose
                // position is null, so each entry ends up in exactly one of the two lists.
                it.position != "Substitute"
            }.map { it.mapToLineup(this?.formationPositions) },
            coach = mapToDomain(this?.coach)
        )
    }

    /**
     * Needs the parent match resource only to decide the team side; unknown event type strings map
     * to NONE rather than failing.
     */
    private fun mapMatchEventToDomain(eventResource: MatchEventResource, matchResource: MatchResource): MatchEvent {
        return MatchEvent(
            id = eventResource.id,
            match = eventResource.match,
            period = eventResource.period ?: "",
            minute = eventResource.minute,
            minuteInt = eventResource.minuteInt,
            second = eventResource.second,
            eventType = mapMatchEventTypeToDomain(eventResource.eventType),
            matchTeamId = eventResource.matchTeamId ?: "",
            teamName = eventResource.teamName ?: "",
            playerName1 = eventResource.playerName1 ?: "",
            playerName2 = eventResource.playerName2 ?: "",
            messageOptaId = eventResource.messageOptaId ?: "",
            manualText = eventResource.manualText ?: "",
            text = eventResource.text ?: "",
            sortingIndex = eventResource.sortingIndex,
            sourceTime = eventResource.sourceTime ?: "",
            summary = eventResource.summary,
            arrivalTime = eventResource.arrivalTime ?: "",
            updatedAt = eventResource.updatedAt ?: "",
            matchLineupId1 = eventResource.matchLineupId1,
            matchLineupId2 = eventResource.matchLineupId2,
            teamSide = mapTeamSide(eventResource, matchResource)
        )
    }

    /**
     * An event is placed by comparing its team id with the string form of the home and away team
     * ids. An own goal is flipped to the opposing side, since it counts for the other team. For
     * example, with home id 12, an own goal event with team id "12" returns AWAY; an event
     * matching neither id returns NONE.
     */
    private fun mapTeamSide(eventResource: MatchEventResource, matchResource: MatchResource): TeamSide {
        // The home check runs first, so if both teams had the same id every match would resolve to
        // HOME.
        return if (eventResource.matchTeamId == matchResource.homeTeamInfo?.id.toString()) {
            if (eventResource.eventType == "own goal") TeamSide.AWAY else TeamSide.HOME
        } else if (eventResource.matchTeamId == matchResource.awayTeamInfo?.id.toString()) {
            if (eventResource.eventType == "own goal") TeamSide.HOME else TeamSide.AWAY
        } else TeamSide.NONE
    }

    /**
     * The formation place key, or "" when missing, is resolved against the team's formation
     * positions; absent text fields become "".
     */
    private fun LineupResource.mapToLineup(formationPositionsResource: FormationPositionsResource?): Lineup {
        return Lineup(
            id = this.id,
            shirtNumber = this.shirtNumber,
            position = this.position ?: "",
            detailedPosition = this.detailedPosition ?: "",
            formationPosition = mapFormationPosition(this.formationPlace ?: "", formationPositionsResource),
            matchId = this.match,
            playerId = this.player,
            lineupName = this.lineupName ?: "",
            shortLineupName = this.shortLineupName ?: "",
            profileName = this.profileName ?: "",
            tickerName = this.tickerName ?: "",
            knownName = this.knownName ?: "",
            shortKnownName = this.shortKnownName ?: ""
        )
    }

    /**
     * Public and null-tolerant so team mapping can pass a missing coach straight in; the result
     * then has an empty name and image and a null id.
     */
    override fun mapToDomain(coachResource: CoachResource?): Coach {
        return Coach(
            name = coachResource?.name ?: "",
            id = coachResource?.id,
            imageUrl = coachResource?.image ?: ""
        )
    }

    /**
     * Turns a place key such as "p7" into the coordinate pair stored for that place in the team's
     * formation positions.
     */
    private fun mapFormationPosition(
        formationPosition: String,
        formationPositionsResource: FormationPositionsResource?
    ): FormationPosition? {
        // Only the keys "p1" to "p11" are recognised; "", any other key or a null positions object
        // gives null.
        val position = when (formationPosition) {
            "p1" -> formationPositionsResource?.p1
            "p2" -> formationPositionsResource?.p2
            "p3" -> formationPositionsResource?.p3
            "p4" -> formationPositionsResource?.p4
            "p5" -> formationPositionsResource?.p5
            "p6" -> formationPositionsResource?.p6
            "p7" -> formationPositionsResource?.p7
            "p8" -> formationPositionsResource?.p8
            "p9" -> formationPositionsResource?.p9
            "p10" -> formationPositionsResource?.p10
            "p11" -> formationPositionsResource?.p11
            else -> null
        }

        // A missing or empty coordinate string gives no position rather than a zero coordinate.
        return if (position.isNullOrEmpty()) {
            null
        } else position.split(",").let {
            // Expects "x,y" with two integers, for example "3,5" gives FormationPosition(3, 5). A
            // value without a comma or with a non-integer part throws here, and any parts after
            // the second are ignored.
            FormationPosition(it[0].toInt(), it[1].toInt())
        }
    }

    /**
     * Matching is exact and case-sensitive, so a type string must match one of these spellings
     * character for character.
     */
    private fun mapMatchEventTypeToDomain(eventType: String): MatchEventType {
        // Spellings differ between entries, with some using spaces and others underscores, and any
        // unlisted string falls through to NONE, the same result as "None".
        return when (eventType) {
            "full time" -> MatchEventType.FULL_TIME
            "half time" -> MatchEventType.HALF_TIME
            "offside" -> MatchEventType.OFFSIDE
            "assist" -> MatchEventType.ASSIST
            "corner" -> MatchEventType.CORNER
            "end 16" -> MatchEventType.END_16
            "penalty won" -> MatchEventType.PENALTY_WON
            "lineup" -> MatchEventType.LINEUP
            "penalty saved" -> MatchEventType.PENALTY_SAVED
            "kick off" -> MatchEventType.KICK_OFF
            "red card" -> MatchEventType.RED_CARD
            "contentious referee decisions" -> MatchEventType.CONTENTIOUS_REFEREE_DECISIONS
            "highlight" -> MatchEventType.HIGHLIGHT
            "penalty goal" -> MatchEventType.PENALTY_GOAL
            "penalty lost" -> MatchEventType.PENALTY_LOST
            "penalty miss" -> MatchEventType.PENALTY_MISS
            "penalty save" -> MatchEventType.PENALTY_SAVE
            "yellow card" -> MatchEventType.YELLOW_CARD
            "free kick won" -> MatchEventType.FREE_KICK_WON
            "player_retired" -> MatchEventType.PLAYER_RETIRED
            "attempt blocked" -> MatchEventType.ATTEMPT_BLOCKED
            "team news" -> MatchEventType.TEAM_NEWS
            "var" -> MatchEventType.VAR
            "None" -> MatchEventType.NONE
            "goal" -> MatchEventType.GOAL
            "miss" -> MatchEventType.MISS
            "post" -> MatchEventType.POST
            "end 1" -> MatchEventType.END_1
            "end_2" -> MatchEventType.END_2
            "start" -> MatchEventType.START
            "post_match summary" -> MatchEventType.POST_MATCH_SUMMARY
            "substitution" -> MatchEventType.SUBSTITUTION
            "comment" -> MatchEventType.COMMENT
            "half_time summary" -> MatchEventType.HALF_TIME_SUMMARY
            "secondyellow card" -> MatchEventType.SECOND_YELLOW_CARD
            "free kick lost" -> MatchEventType.FREE_KICK_LOST
            "own goal" -> MatchEventType.OWN_GOAL
            "postponed" -> MatchEventType.POSTPONED
            "penalty_so goal" -> MatchEventType.PENALTY_SO_GOAL
            "penalty_so miss" -> MatchEventType.PENALTY_SO_MISS
            "attempt saved" -> MatchEventType.ATTEMPT_SAVE
            "end 10" -> MatchEventType.END_10
            "end 11" -> MatchEventType.END_11
            "end 12" -> MatchEventType.END_12
            "end 13" -> MatchEventType.END_13
            "end 14" -> MatchEventType.END_14
            "end 3" -> MatchEventType.END_3
            "end 4" -> MatchEventType.END_4
            "end 5" -> MatchEventType.END_5
            else -> MatchEventType.NONE
        }
    }
}

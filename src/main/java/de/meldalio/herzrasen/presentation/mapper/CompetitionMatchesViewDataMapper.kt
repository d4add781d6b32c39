/*
 * Declares how domain competitions, matches, match events, statistics, facts and team info become
 * the list items and view data that the match and competition views show. Only the signatures are
 * given here, so callers can rely on the types alone. Several inputs are nullable: the match, the
 * competition name, the facts, the details and the team info. Each of these methods still declares
 * a non-null result, so an implementation has to return a value even when that input is absent.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistic
import de.meldalio.herzrasen.domain.model.TeamInfo
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.model.CompetitionMatchesDetailsViewData
import de.meldalio.herzrasen.presentation.model.FactsListItem
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.model.MatchDetailsListItem
import de.meldalio.herzrasen.presentation.model.MatchStatisticDesignSpecs
import de.meldalio.herzrasen.presentation.model.MatchStatisticItem
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.lineups.LineupsBenchListItem

import java.util.HashMap

interface CompetitionMatchesViewDataMapper {
    fun mapToPresentMatchesViewData(competitions: List<Competition>): List<LiveCenterListItem>
    fun mapToKnockoutViewData(competitions: List<Competition>): List<CompetitionMatchesDetailsViewData>
    /**
     * Overload of the list-based variant that takes a single CompetitionMatches value and returns
     * KnockoutViewData items instead of CompetitionMatchesDetailsViewData.
     */
    fun mapToKnockoutViewData(competitions: CompetitionMatches): List<KnockoutViewData>
    fun mapToMatchViewData(
        match: Match?,
        competitionName: String?,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchViewData

    /**
     * Has the same result type as the Match-based overload but starts from an already built
     * live-center MatchListItem, so either a domain match or a list row can produce a
     * MatchViewData.
     */
    fun mapToMatchViewData(
        match: MatchListItem?,
        competitionName: String?,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchViewData

    fun mapToMatchDetailsListItems(matchEvents: List<MatchEvent>): List<MatchDetailsListItem>
    /**
     * The caller passes the styling in as a String-keyed map of design specs next to the
     * statistics, so the mapper does not pick it itself.
     */
    fun mapToStatisticsViewData(
        matchStatistics: List<MatchStatistic>,
        matchStatisticDesignSpecs: HashMap<String, MatchStatisticDesignSpecs>
    ): List<MatchStatisticItem>

    fun mapToFactsListItems(
        matchFactsInfo: MatchFactsInfo?,
        matchDetails: MatchDetails?
    ): List<FactsListItem>

    /**
     * Takes the match events as well as the team info, so bench entries can draw on both, and
     * teamInfo may be null.
     */
    fun mapToLineupsBenchListItems(
        teamInfo: TeamInfo?,
        events: List<MatchEvent>
    ): List<LineupsBenchListItem>
}

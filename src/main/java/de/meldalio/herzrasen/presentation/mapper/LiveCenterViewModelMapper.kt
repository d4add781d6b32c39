/*
 * Describes how live-center rows are built: news items come from articles, and a flat list of
 * competition headers and match rows comes from competitions.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.liveCenter.BigNewsListItem
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.SmallNewsListItem

interface LiveCenterViewModelMapper {
    fun mapToBigNewsListItem(article: Article): BigNewsListItem
    fun mapToSmallNewsListItem(article: Article): SmallNewsListItem
    /**
     * The two mapToPresentation overloads are the per-item steps. The match overload gets the
     * competition name and flags as arguments instead of reading them from the Match.
     */
    fun mapToLiveCenterListItems(competitions: List<Competition>): List<LiveCenterListItem>
    fun mapToPresentation(competition: Competition): CompetitionHeaderListItem
    fun mapToPresentation(
        match: Match,
        competitionName: String,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchListItem
}

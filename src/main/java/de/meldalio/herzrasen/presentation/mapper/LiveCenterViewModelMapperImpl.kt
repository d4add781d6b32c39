/*
 * Turns articles into big or small news rows, and turns competitions into the flat, ordered row
 * list of the live center. For each competition the header row comes first, followed by that
 * competition's match rows. Each match row is built by the match overload of mapToPresentation,
 * with the competition's name and its standings and notification flags passed down. Match rows
 * take their labels, scores, score line and active flag from MatchItemUtil, which also needs the
 * application context held by this class. Time values come from the util parsing extensions.
 */
package de.meldalio.herzrasen.presentation.mapper

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.liveCenter.BigNewsListItem
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.NoMatchesListItem
import de.meldalio.herzrasen.presentation.liveCenter.SmallNewsListItem
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchItemUtil
import de.meldalio.herzrasen.util.formatArticleToZonedDateTime
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.StringUtils

/**
 * The context is used only to pass to MatchItemUtil when building the first label and the extra
 * scores of a match row. The news and header mapping never touch it.
 */
class LiveCenterViewModelMapperImpl(
    @ApplicationContext val context: Context
) : LiveCenterViewModelMapper {
    /**
     * publishTime keeps the raw value, while timeAgo holds the relative "time ago"
     * text. When the article has no publish time, getTimeAgo receives null.
     */
    override fun mapToBigNewsListItem(article: Article): BigNewsListItem {
        return BigNewsListItem(
            title = article.title,
            link = article.link,
            imageUrl = article.imageUrl,
            publishTime = article.publishTime,
            timeAgo = StringUtils.getTimeAgo(article.publishTime?.formatArticleToZonedDateTime()),
            showCheckImg = article.showCheckImg
        )
    }

    /**
     * Fills the same fields from the article as the big news row, with the same null handling of
     * publishTime. Only the resulting row type differs.
     */
    override fun mapToSmallNewsListItem(article: Article): SmallNewsListItem {
        return SmallNewsListItem(
            title = article.title,
            link = article.link,
            imageUrl = article.imageUrl,
            publishTime = article.publishTime,
            timeAgo = StringUtils.getTimeAgo(article.publishTime?.formatArticleToZonedDateTime()),
            showCheckImg = article.showCheckImg
        )
    }

    /**
     * Example: two competitions with two and zero matches give header A, match, match, header B,
     * which is four rows. The order of the input list is kept.
     */
    override fun mapToLiveCenterListItems(competitions: List<Competition>): List<LiveCenterListItem> {
        val list = arrayListOf<LiveCenterListItem>()

        if (competitions.isEmpty().not()) {
            for (competition in competitions) {
                val listItem = this.mapToPresentation(competition)
                list.add(listItem)

                // A null matchList is treated like an empty one, so the competition still gets its
                // header row, just with no matches under it.
                val matches = competition.matchList?.map {
                    this.mapToPresentation(
                        match = it,
                        competitionName = competition.name,
                        hasStandings = competition.hasStandings,
                        hasNotifications = competition.hasNotifications
                    )
                } ?: listOf()
                // Each competition's match rows are appended before the next header is added, so
                // they always sit directly after their own header.
                list.addAll(matches)
            }
        } else {
            // The placeholder row appears only when the competition list is empty, so it is never
            // mixed with headers. A competition without matches does not get one.
            list.add(NoMatchesListItem())
        }
        return list
    }

    override fun mapToPresentation(competition: Competition): CompetitionHeaderListItem {
        return CompetitionHeaderListItem(
            competitionId = competition.id,
            name = competition.name,
            countryName = competition.countryName,
            imageUrl = competition.imageUrl,
            darkImageUrl = competition.darkImageUrl,
            hasKnockout = competition.knockout,
            hasStandings = competition.hasStandings,
            hasNotifications = competition.hasNotifications
        )
    }

    override fun mapToPresentation(
        match: Match,
        competitionName: String,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchListItem {
        // Parsed once and reused for the first label and the score-line text.
        // matchStartTime parses the start time again.
        val zonedDateTime = match.startTime.formatToDateTime()
        // When team info is null, names and image URLs fall back to empty strings and the team ids
        // stay null. Missing red card counts become 0. The notification ids join the fixed
        // prefixes a_team_ and a_match_ with the team and match ids.
        return MatchListItem(
            matchId = match.id,
            homeTeamNotificationId = "a_team_${match.homeTeamInfo?.id}",
            awayTeamNotificationId = "a_team_${match.awayTeamInfo?.id}",
            matchNotificationId = "a_match_${match.id}",
            homeTeamName = match.homeTeamInfo?.name.orEmpty(),
            awayTeamName = match.awayTeamInfo?.name.orEmpty(),
            gameState = match.gameState,
            gameStateLabel = MatchItemUtil.getFirstLabelText(
                item = match,
                matchStartDateTime = zonedDateTime,
                context = context,
                false
            ),
            homeScoreLabel = MatchItemUtil.getScore(match, true),
            awayScoreLabel = MatchItemUtil.getScore(match, false),
            scoreLine = MatchItemUtil.setUpScoreLineOrMatchTime(
                matchResource = match,
                zonedDateTime
            ),
            extraScoresLabel = MatchItemUtil.getExtraScores(
                item = match,
                context = context
            ),
            competitionName = competitionName,
            hasStandings = hasStandings,
            canSubscribeForPush = match.canSubscribeForPush,
            hasNotifications = hasNotifications,
            isMatchActive = MatchItemUtil.isMatchActive(match),
            firstLegResult = match.firstLegResult,
            homeTeamImageUrl = match.homeTeamInfo?.imageUrl.orEmpty(),
            homeTeamDarkImageUrl = match.homeTeamInfo?.darkImageUrl.orEmpty(),
            awayTeamImageUrl = match.awayTeamInfo?.imageUrl.orEmpty(),
            awayTeamDarkImageUrl = match.awayTeamInfo?.darkImageUrl.orEmpty(),
            homeRedCards = match.homeRedCards ?: 0,
            awayRedCards = match.awayRedCards ?: 0,
            winnerGameTeamId = match.winnerGameTeamId,
            competitionId = match.competitionId,
            legWinnerGamesTeamId = match.legWinnerGamesTeamId,
            homeTeamInfoId = match.homeTeamInfo?.id,
            awayTeamInfoId = match.awayTeamInfo?.id,
            matchStartTime = match.startTime.formatToDateTime()
        )
    }
}

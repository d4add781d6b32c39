/*
 * Turns domain models into the list items and view data that the match screens render. It covers
 * match lists grouped into round sections with date separators, knockout ties paired into first
 * and return legs, single match headers with winner-based score colours, a match event timeline
 * with a running score, the bench part of a lineup, and the facts list. Each public method builds
 * and returns new lists and keeps nothing between calls. The injected context is used only to
 * resolve strings for labels and round headers. Small private helpers format minutes, pick icons
 * and colours, and parse round and bracket values.
 */
package de.meldalio.herzrasen.presentation.mapper

import android.content.Context
import android.icu.text.NumberFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.KnockoutPositions
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistic
import de.meldalio.herzrasen.domain.model.TeamInfo
import de.meldalio.herzrasen.domain.model.TeamSide
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.RoundHeaderSectionListItem
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchItemUtil
import de.meldalio.herzrasen.presentation.model.CommentaryListItem
import de.meldalio.herzrasen.presentation.model.CompetitionMatchesDetailsViewData
import de.meldalio.herzrasen.presentation.model.FactsItem
import de.meldalio.herzrasen.presentation.model.FactsListItem
import de.meldalio.herzrasen.presentation.model.FactsSectionTitleItem
import de.meldalio.herzrasen.presentation.model.GoalEventListItem
import de.meldalio.herzrasen.presentation.model.HeadlineListItem
import de.meldalio.herzrasen.presentation.model.IconType
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.model.MatchDetailsListItem
import de.meldalio.herzrasen.presentation.model.MatchEventListItem
import de.meldalio.herzrasen.presentation.model.MatchInfoListItem
import de.meldalio.herzrasen.presentation.model.MatchStatisticDesignSpecs
import de.meldalio.herzrasen.presentation.model.MatchStatisticItem
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.PlayerBookingListItem
import de.meldalio.herzrasen.presentation.model.RoundType
import de.meldalio.herzrasen.presentation.model.SubstitutionListItem
import de.meldalio.herzrasen.presentation.model.lineups.BenchPlayerListItem
import de.meldalio.herzrasen.presentation.model.lineups.BenchSubstitutionListItem
import de.meldalio.herzrasen.presentation.model.lineups.BenchTeamInfoListItem
import de.meldalio.herzrasen.presentation.model.lineups.LineupsBenchListItem
import de.meldalio.herzrasen.util.StringUtils
import de.meldalio.herzrasen.util.formatToDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Implements CompetitionMatchesViewDataMapper and is created by injection with the application
 * context. The context is passed to MatchItemUtil label builders and to getMatchesHeader to
 * resolve string resources.
 */
class CompetitionMatchesViewDataMapperImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : CompetitionMatchesViewDataMapper {

    /**
     * Builds one bar row per statistic that has a design spec, in input order. The bar values are
     * computed here, and the spec decides the title and whether the values are treated as
     * percentages.
     */
    override fun mapToStatisticsViewData(
        matchStatistics: List<MatchStatistic>,
        matchStatisticDesignSpecs: HashMap<String, MatchStatisticDesignSpecs>
    ): List<MatchStatisticItem> {
        val matchItems = mutableListOf<MatchStatisticItem>()

        matchStatistics.forEach { matchStatistic ->
            var matchStatisticItem: MatchStatisticItem
            // Specs are keyed by the statistic name. A statistic with no matching key produces no
            // row, so the output can be shorter than the input.
            val matchStatisticDesignSpec = matchStatisticDesignSpecs[matchStatistic.name]

            if (matchStatisticDesignSpec != null) {
                if (matchStatisticDesignSpec.isPercentage) {
                    // For percentage statistics, the rounded home and away pair from StringUtils
                    // is used both as the shown number and as the bar length, so text and bar
                    // always agree.
                    val statsPercentageValues = StringUtils.roundPercentage(
                        matchStatistic.home,
                        matchStatistic.away,
                    )
                    matchStatisticItem = MatchStatisticItem(
                        displayedName = matchStatisticDesignSpec.displayedName,
                        homeTeamValue = statsPercentageValues.first,
                        awayTeamValue = statsPercentageValues.second,
                        homeTeamBarValue = statsPercentageValues.first,
                        awayTeamBarValue = statsPercentageValues.second,
                        isPercentage = matchStatisticDesignSpec.isPercentage,
                    )
                } else {
                    // Missing counts are treated as 0.0 so that the bar calculation below always
                    // gets two numbers.
                    val homeValue = matchStatistic.home ?: 0.0
                    val awayValue = matchStatistic.away ?: 0.0
                    // Each bar is the team's value measured against the other team's value, which
                    // is why the arguments are swapped for the away bar.
                    val percentageHome = StringUtils.calculatePercentage(homeValue, awayValue)
                    val percentageAway = StringUtils.calculatePercentage(awayValue, homeValue)
                    // The shown counts are the doubles cut down by toInt, which truncates toward
                    // zero, so 2.7 is shown as 2. A null count is shown as 0.
                    matchStatisticItem = MatchStatisticItem(
                        displayedName = matchStatisticDesignSpec.displayedName,
                        homeTeamValue = matchStatistic.home?.toInt() ?: 0,
                        awayTeamValue = matchStatistic.away?.toInt() ?: 0,
                        homeTeamBarValue = percentageHome,
                        awayTeamBarValue = percentageAway,
                        isPercentage = matchStatisticDesignSpec.isPercentage,
                    )
                }
                matchItems.add(matchStatisticItem)
            }
        }
        return matchItems
    }

    /**
     * Groups matches into sections, one per game day or knockout round. Each section's dayMatches
     * list mixes ZonedDateTime date separators with Match objects in display order. A section
     * closes when the game day changes and again at the end of each competition.
     */
    override fun mapToKnockoutViewData(
        competitions: List<Competition>
    ): List<CompetitionMatchesDetailsViewData> {
        val matchViewDataList = mutableListOf<CompetitionMatchesDetailsViewData>()
        // Holds both ZonedDateTime separators and Match entries, so it is typed as Any. Consumers
        // must check the type of each element.
        var matchesUnderRoundHeader = mutableListOf<Any>()
        // These trackers are declared outside the competition loop, so the game day, calendar date
        // and round type carry over from one competition into the next.
        var currentGameDay: Int? = null
        var currentCalendarDate: ZonedDateTime? = null
        var roundType: String? = null

        for (competition in competitions) {
            // Every competition passed in must have a non-null matchList, because the not-null
            // assertion throws otherwise.
            val matchList = competition.matchList!!
            for (match in matchList) {
                // A section closes only once a previous game day is known and the current match
                // has a game day. The first match therefore never closes anything. A non-empty
                // gameDay must be numeric, because toInt throws on other text.
                if (currentGameDay != null && match.gameDay.isNotEmpty()) {
                    val gameDay = match.gameDay.toInt()
                    if (currentGameDay != gameDay) {
                        // The header describes the section that is ending. roundType and
                        // currentGameDay still hold the values of the last match added, since they
                        // are updated only after a match is appended. Example: game days 1, 1, 2
                        // close a section titled for day 1 when the third match arrives.
                        val header = getMatchesHeader(roundType, currentGameDay)
                        val matchViewDataListItem = CompetitionMatchesDetailsViewData(
                            gameDay = header,
                            dayMatches = matchesUnderRoundHeader,
                        )
                        matchViewDataList.add(matchViewDataListItem)
                        // A new list is started so that the section just added keeps its own
                        // entries.
                        matchesUnderRoundHeader = mutableListOf()
                    }
                }
                val matchDateTime = match.startTime.formatToDateTime()
                // The first dated match always gets a separator. After that, a separator is added
                // only when the calendar date differs from the last separator. A match whose start
                // time can't be parsed adds no separator and leaves currentCalendarDate as it is.
                currentCalendarDate?.let {
                    // Reached only when a separator already exists. If the start time can't be
                    // parsed, the lambda returns early and neither the list nor the tracked date
                    // changes.
                    val matchDateTimeLocal = matchDateTime ?: return@let
                    if (matchDateTimeLocal.toLocalDate() != it.toLocalDate()) {
                        matchesUnderRoundHeader.add(matchDateTimeLocal)
                        currentCalendarDate = matchDateTimeLocal
                    }
                } ?: run {
                    // The let lambda always yields Unit, which is never null, so this branch runs
                    // only while currentCalendarDate is still null and not when the let block
                    // returns early.
                    matchesUnderRoundHeader.add(matchDateTime ?: return@run)
                    currentCalendarDate = matchDateTime
                }
                // The match always goes after any separator added for it, so a date heading comes
                // before the first match of that day.
                matchesUnderRoundHeader.add(match)
                roundType = match.roundType
                // toIntOrNull is used here, so an empty or non-numeric gameDay resets the tracker
                // to null. A null tracker stops the next match from closing a section.
                currentGameDay = match.gameDay.toIntOrNull()
            }
            // Each competition ends with its own section. This also happens for a competition with
            // an empty match list, which gets an empty section titled from the values carried
            // over.
            val header = getMatchesHeader(roundType, currentGameDay)
            val matchViewDataListItem = CompetitionMatchesDetailsViewData(
                gameDay = header,
                dayMatches = matchesUnderRoundHeader,
            )
            matchViewDataList.add(matchViewDataListItem)
            matchesUnderRoundHeader = mutableListOf()
        }
        return matchViewDataList
    }

    /**
     * Produces a flat list for the live centre. Each competition contributes at most one round
     * header, placed before its first match, followed by one MatchListItem per match. Competitions
     * with a null match list contribute nothing.
     */
    override fun mapToPresentMatchesViewData(competitions: List<Competition>): List<LiveCenterListItem> {
        val matchViewDataList = mutableListOf<LiveCenterListItem>()
        // Shared across competitions. When a competition's first match has an empty gameDay, the
        // value from an earlier competition is still used for its header.
        var currentGameDay: Int? = null
        competitions.forEach { competition ->
            competition.matchList?.forEachIndexed { index, match ->
                if (index == 0) {
                    val roundType = match.roundType
                    // A non-empty gameDay must be numeric, because toInt throws otherwise.
                    if (match.gameDay.isNotEmpty()) {
                        currentGameDay = match.gameDay.toInt()
                    }
                    // Without a round type no header is added at all, even when the game day is
                    // known.
                    if (roundType != null && currentGameDay != null) {
                        val headerTitle = getMatchesHeader(
                            roundType = roundType,
                            gameDay = currentGameDay,
                        )

                        matchViewDataList.add(
                            RoundHeaderSectionListItem(
                                text = headerTitle,
                            )
                        )
                    }
                }

                // Parsed once and reused by the state label, the score line and the stored start
                // time, so all three read the same instant.
                val matchStartTime = match.startTime.formatToDateTime()
                // Notification identifiers are the team or match id with a fixed prefix. For
                // example, a home team id of 42 gives a_team_42.
                val homeTeamKey = "a_team_${match.homeTeamInfo?.id}"
                val awayTeamKey = "a_team_${match.awayTeamInfo?.id}"
                val matchKey = "a_match_${match.id}"
                val matchViewData = MatchListItem(
                    matchId = match.id,
                    homeTeamNotificationId = homeTeamKey,
                    awayTeamNotificationId = awayTeamKey,
                    matchNotificationId = matchKey,
                    homeTeamName = match.homeTeamInfo?.name.orEmpty(),
                    awayTeamName = match.awayTeamInfo?.name.orEmpty(),
                    gameState = match.gameState,
                    gameStateLabel = MatchItemUtil.getFirstLabelText(
                        item = match,
                        matchStartDateTime = matchStartTime,
                        context = context,
                        isFixturesScreen = false,
                    ),
                    homeScoreLabel = MatchItemUtil.getScore(
                        match = match,
                        isHomeScore = true,
                    ),
                    awayScoreLabel = MatchItemUtil.getScore(
                        match = match,
                        isHomeScore = false,
                    ),
                    scoreLine = MatchItemUtil.setUpScoreLineOrMatchTime(
                        matchResource = match,
                        matchStartDateTime = matchStartTime,
                    ),
                    extraScoresLabel = MatchItemUtil.getExtraScores(
                        item = match,
                        context = context,
                    ),
                    competitionName = competition.name,
                    hasStandings = competition.hasStandings,
                    canSubscribeForPush = match.canSubscribeForPush,
                    hasNotifications = competition.hasNotifications,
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
                    matchStartTime = matchStartTime,
                )
                // Items are appended in match order within each competition and in competition
                // order overall.
                matchViewDataList.add(matchViewData)
            }
        }
        return matchViewDataList
    }

    /**
     * Collects knockout candidates from the present, past and future groups, in that order, and
     * pairs them into ties. The order matters because pairing keeps the first match found for each
     * tie.
     */
    override fun mapToKnockoutViewData(competitionMatches: CompetitionMatches): List<KnockoutViewData> {
        val matches = mutableListOf<Match>()
        // getMatches takes only the first competition with a non-empty match list from each group.
        matches.addAll(getMatches(competitionMatches.presentMatches))
        matches.addAll(getMatches(competitionMatches.pastMatches))
        matches.addAll(getMatches(competitionMatches.futureMatches))
        return findKnockoutPositions(matches)
    }

    /**
     * Builds the header data for one match from the domain model. A null match gives empty
     * strings, false flags and null ids, and MatchItemUtil receives the null match as well. Score
     * colours are applied afterwards.
     */
    override fun mapToMatchViewData(
        match: Match?,
        competitionName: String?,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchViewData {
        // Parsed once and shared by the long state label, the score line and the stored start
        // time.
        val matchStartTime = match?.startTime?.formatToDateTime()
        var matchViewData: MatchViewData
        // Inside this block, this is the nullable match, so every access is null-safe.
        with(match) {
            matchViewData = MatchViewData(
                matchId = this?.id,
                homeTeamId = this?.homeTeamInfo?.id,
                awayTeamId = this?.awayTeamInfo?.id,
                competitionName = competitionName.orEmpty(),
                homeTeamName = this?.homeTeamInfo?.name.orEmpty(),
                homeScoreTotal = MatchItemUtil.getScore(
                    match = this,
                    isHomeScore = true,
                ),
                awayTeamName = this?.awayTeamInfo?.name.orEmpty(),
                awayScoreTotal = MatchItemUtil.getScore(
                    match = this,
                    isHomeScore = false,
                ),
                homeTeamImageUrl = this?.homeTeamInfo?.imageUrl.orEmpty(),
                homeTeamDarkImageUrl = this?.homeTeamInfo?.darkImageUrl.orEmpty(),
                awayTeamImageUrl = this?.awayTeamInfo?.imageUrl.orEmpty(),
                awayTeamDarkImageUrl = this?.awayTeamInfo?.darkImageUrl.orEmpty(),
                gameState = this?.gameState.orEmpty(),
                gameStateLabel = MatchItemUtil.getFirstLabelTextLong(
                    item = this,
                    matchStartDateTime = matchStartTime,
                    context = context,
                    isFixturesScreen = false,
                ),
                extraScore = MatchItemUtil.getExtraScores(
                    item = this,
                    context = context,
                ),
                scoreLineOrMatchTime = MatchItemUtil.setUpScoreLineOrMatchTime(
                    matchResource = this,
                    matchStartDateTime = matchStartTime,
                ),
                isMatchActive = MatchItemUtil.isMatchActive(this),
                hasStandings = hasStandings,
                hasNotifications = hasNotifications,
                matchStartTime = matchStartTime,
                canSubscribeForPush = this?.canSubscribeForPush ?: false,
            )
        }

        // The overall winner is preferred, and the leg winner is used when there is no overall
        // winner.
        val winnerGamesTeamId = match?.winnerGameTeamId ?: match?.legWinnerGamesTeamId
        val awayTeamInfoId = match?.awayTeamInfo?.id
        val homeTeamInfoId = match?.homeTeamInfo?.id
        // Must run after construction because the colours are mutable properties set on the
        // finished view data.
        calculateHomeAwayLabelColors(
            winnerGamesTeamId = winnerGamesTeamId,
            legWinnerGamesTeamId = match?.legWinnerGamesTeamId,
            matchViewData = matchViewData,
            awayTeamInfoId = awayTeamInfoId,
            homeTeamInfoId = homeTeamInfoId,
        )
        return matchViewData
    }

    /**
     * Builds the same header data from an already mapped list item. It copies the labels the list
     * item computed earlier instead of calling MatchItemUtil again, so the header matches the row
     * it came from.
     */
    override fun mapToMatchViewData(
        match: MatchListItem?,
        competitionName: String?,
        hasStandings: Boolean,
        hasNotifications: Boolean
    ): MatchViewData {
        // Taken as already parsed, because the list item stores the start time from its own
        // mapping.
        val matchStartTime = match?.matchStartTime
        var matchViewData: MatchViewData
        with(match) {
            matchViewData = MatchViewData(
                matchId = this?.matchId,
                homeTeamId = this?.homeTeamInfoId,
                awayTeamId = this?.awayTeamInfoId,
                competitionName = competitionName.orEmpty(),
                homeTeamName = this?.homeTeamName.orEmpty(),
                homeScoreTotal = this?.homeScoreLabel.orEmpty(),
                awayTeamName = this?.awayTeamName.orEmpty(),
                awayScoreTotal = this?.awayScoreLabel.orEmpty(),
                homeTeamImageUrl = this?.homeTeamImageUrl.orEmpty(),
                homeTeamDarkImageUrl = this?.homeTeamDarkImageUrl.orEmpty(),
                awayTeamImageUrl = this?.awayTeamImageUrl.orEmpty(),
                awayTeamDarkImageUrl = this?.awayTeamDarkImageUrl.orEmpty(),
                gameState = this?.gameState.orEmpty(),
                gameStateLabel = this?.gameStateLabel.orEmpty(),
                extraScore = this?.extraScoresLabel.orEmpty(),
                scoreLineOrMatchTime = this?.scoreLine.orEmpty(),
                isMatchActive = this?.isMatchActive ?: false,
                hasStandings = hasStandings,
                hasNotifications = hasNotifications,
                matchStartTime = matchStartTime,
                canSubscribeForPush = this?.canSubscribeForPush ?: false,
            )
        }

        // The raw overall winner id is passed here, and the helper falls back to the leg winner
        // itself.
        calculateHomeAwayLabelColors(
            winnerGamesTeamId = match?.winnerGameTeamId,
            legWinnerGamesTeamId = match?.legWinnerGamesTeamId,
            matchViewData = matchViewData,
            awayTeamInfoId = match?.awayTeamInfoId,
            homeTeamInfoId = match?.homeTeamInfoId,
        )
        return matchViewData
    }

    /**
     * Highlights the winning side's score in the dark text colour and greys the other score and
     * the score line. When no winner can be matched, all three stay dark.
     */
    private fun calculateHomeAwayLabelColors(
        winnerGamesTeamId: Int?,
        legWinnerGamesTeamId: Int?,
        matchViewData: MatchViewData,
        awayTeamInfoId: Int?,
        homeTeamInfoId: Int?
    ) {
        // The overall winner takes precedence over the leg winner.
        val winnerTeamId = winnerGamesTeamId ?: legWinnerGamesTeamId
        when {
            // The null check keeps a missing winner from matching a missing team id. Example:
            // winner 7 and home 7 give a dark home score with the away score and score line
            // greyed.
            winnerTeamId != null && winnerTeamId == homeTeamInfoId -> {
                matchViewData.homeScoreLabelColor = R.color.text_dark
                matchViewData.awayScoreLabelColor = R.color.subtitle
                matchViewData.scoreLineOrMatchTimeColor = R.color.subtitle
            }

            winnerTeamId != null && winnerTeamId == awayTeamInfoId -> {
                matchViewData.homeScoreLabelColor = R.color.subtitle
                matchViewData.awayScoreLabelColor = R.color.text_dark
                matchViewData.scoreLineOrMatchTimeColor = R.color.subtitle
            }

            else -> {
                // Covers no winner, and a winner id that matches neither team, such as a draw or
                // an unfinished match.
                matchViewData.homeScoreLabelColor = R.color.text_dark
                matchViewData.awayScoreLabelColor = R.color.text_dark
                matchViewData.scoreLineOrMatchTimeColor = R.color.text_dark
            }
        }
    }

    /**
     * Turns raw events into timeline rows that keep the input order, with each goal row carrying
     * the score reached at that point.
     */
    override fun mapToMatchDetailsListItems(matchEvents: List<MatchEvent>): List<MatchDetailsListItem> {
        // If any event lacks the text, minute or player fields its type needs, no events are shown at all.
        val matchDetailsListItems = mutableListOf<MatchDetailsListItem>()
        // Running score, raised once per goal or own goal for the side given in teamSide.
        var homeTeamScore = 0
        var awayTeamScore = 0
        // Events are handled in reverse so the score builds up from the end of the input list.
        // Example: input AWAY goal, HOME goal. The HOME goal is handled first and gets 1-0, and
        // the AWAY goal then gets 1-1.
        matchEvents.reversed().forEach { event ->
            val type = event.eventType
            // Every branch either yields one row or returns an empty list from the whole method.
            val matchDetailsListItem: MatchDetailsListItem = when (type) {
                // The start row needs text and ignores manualText.
                MatchEventType.START -> {
                    if (event.text.isEmpty()) {
                        return emptyList()
                    }
                    HeadlineListItem(
                        text = event.text,
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                    )
                }

                // For these end types a manual text wins over the generated text, and at least one
                // of the two must be present.
                MatchEventType.END_1,
                MatchEventType.END_3,
                MatchEventType.END_5,
                MatchEventType.END_10,
                MatchEventType.END_11,
                MatchEventType.END_12,
                MatchEventType.END_13,
                MatchEventType.END_16 -> {
                    if (event.text.isEmpty() && event.manualText.isEmpty()) {
                        return emptyList()
                    }
                    CommentaryListItem(
                        text = event.manualText.ifEmpty { event.text },
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                    )
                }

                // These end types are shown as headlines and, like START, need the generated text
                // only.
                MatchEventType.END_2,
                MatchEventType.END_4,
                MatchEventType.END_14 -> {
                    if (event.text.isEmpty()) {
                        return emptyList()
                    }
                    HeadlineListItem(
                        text = event.text,
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                    )
                }

                // Comments are shown only with a manual text, and the generated text is never used
                // for them.
                MatchEventType.COMMENT -> {
                    if (event.manualText.isEmpty()) {
                        return emptyList()
                    }
                    CommentaryListItem(
                        text = event.manualText,
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                    )
                }

                // Bookings need some text and a player name. A null minute is accepted and shown
                // without a minute, but an empty minute string rejects the whole list.
                MatchEventType.YELLOW_CARD,
                MatchEventType.RED_CARD,
                MatchEventType.SECOND_YELLOW_CARD -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    // Because && binds tighter than ||, this reads as (minute is non-null and
                    // empty) or the player name is empty.
                    if (event.minute != null && event.minute.isEmpty() || event.playerName1.isEmpty()) {
                        return emptyList()
                    }
                    PlayerBookingListItem(
                        description = event.manualText.ifEmpty { event.text },
                        playerName = event.playerName1,
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        iconType = event.eventType.getMatchEventIconType(),
                        teamSide = event.teamSide,
                    )
                }

                // Goals additionally need a scorer and a team name. The assist name is passed on
                // even when it is empty.
                MatchEventType.GOAL,
                MatchEventType.PENALTY_GOAL -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    if (event.minute != null && event.minute.isEmpty() || event.playerName1.isEmpty() || event.teamName.isEmpty()) {
                        return emptyList()
                    }
                    // Goals with no clear home or away side are still listed but leave the score
                    // unchanged.
                    when (event.teamSide) {
                        TeamSide.HOME -> ++homeTeamScore
                        TeamSide.AWAY -> ++awayTeamScore
                        else -> {}
                    }
                    // The result string is taken after this goal has been counted, for example
                    // 2-1.
                    GoalEventListItem(
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        text = event.manualText.ifEmpty { event.text },
                        playerScoredName = event.playerName1,
                        playerScoredTeamName = event.teamName,
                        playerAssistName = event.playerName2,
                        iconType = event.eventType.getMatchEventIconType(),
                        teamSide = event.teamSide,
                        currentResult = "$homeTeamScore-$awayTeamScore"
                    )
                }

                // Handled like a regular goal: the score counter for the side in teamSide goes up,
                // and it uses the own goal icon.
                MatchEventType.OWN_GOAL -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    if (event.minute != null && event.minute.isEmpty() || event.playerName1.isEmpty() || event.teamName.isEmpty()) {
                        return emptyList()
                    }
                    when (event.teamSide) {
                        TeamSide.HOME -> ++homeTeamScore
                        TeamSide.AWAY -> ++awayTeamScore
                        else -> {}
                    }
                    GoalEventListItem(
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        text = event.manualText.ifEmpty { event.text },
                        playerScoredName = event.playerName1,
                        playerScoredTeamName = event.teamName,
                        playerAssistName = event.playerName2,
                        iconType = event.eventType.getMatchEventIconType(),
                        teamSide = event.teamSide,
                        currentResult = "$homeTeamScore-$awayTeamScore"
                    )
                }

                // Generic event rows use playerName1 as the description even when it is empty.
                // Only the text and an empty minute are checked.
                MatchEventType.PENALTY_MISS,
                MatchEventType.PENALTY_SO_MISS,
                MatchEventType.PENALTY_SAVED,
                MatchEventType.FREE_KICK_WON,
                MatchEventType.FREE_KICK_LOST,
                MatchEventType.CORNER -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    if (event.minute != null && event.minute.isEmpty()) {
                        return emptyList()
                    }
                    MatchEventListItem(
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        title = event.manualText.ifEmpty { event.text },
                        description = event.playerName1,
                        iconType = event.eventType.getMatchEventIconType(),
                        teamSide = event.teamSide,
                    )
                }

                // VAR rows follow the same checks and layout as the generic events above but get
                // their own icon.
                MatchEventType.VAR -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    if (event.minute != null && event.minute.isEmpty()) {
                        return emptyList()
                    }
                    MatchEventListItem(
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        title = event.manualText.ifEmpty { event.text },
                        description = event.playerName1,
                        iconType = event.eventType.getMatchEventIconType(),
                        teamSide = event.teamSide,
                    )
                }

                // A substitution needs both players. playerName1 is the player going off and
                // playerName2 the player coming on.
                MatchEventType.SUBSTITUTION -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    if (event.minute != null && event.minute.isEmpty() || event.playerName1.isEmpty() || event.playerName2.isEmpty()) {
                        return emptyList()
                    }
                    SubstitutionListItem(
                        text = event.manualText.ifEmpty { event.text },
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                        playerOutName = event.playerName1,
                        playerInName = event.playerName2,
                        teamSide = event.teamSide,
                    )
                }

                else -> {
                    if (event.manualText.isEmpty() && event.text.isEmpty()) {
                        return emptyList()
                    }
                    CommentaryListItem(
                        text = event.manualText.ifEmpty { event.text },
                        matchMinute = mapMatchMinute(event.minute ?: ""),
                    )
                }
            }
            // Rows are collected in processing order, which is the reverse of the input.
            matchDetailsListItems.add(matchDetailsListItem)
        }
        // Reversing again restores the input order, while each goal keeps the score computed
        // during the reversed pass.
        return matchDetailsListItems.reversed()
    }

    /**
     * Builds the bench section of one team: a team header first, then one row per player in
     * substitutionList, each with that player's events attached.
     */
    override fun mapToLineupsBenchListItems(
        teamInfo: TeamInfo?,
        events: List<MatchEvent>
    ): List<LineupsBenchListItem> {
        // A missing team gives an empty list, not even a header.
        teamInfo ?: return emptyList()
        val benchListItems = mutableListOf<LineupsBenchListItem>()
        with(teamInfo) {
            // The coach's name is read from coach without a null check, so coach is expected to be
            // present.
            benchListItems.add(
                BenchTeamInfoListItem(
                    teamName = name,
                    imageUrl = imageUrl,
                    darkImageUrl = darkImageUrl,
                    kitColor = kitColor,
                    coachName = coach.name,
                )
            )
            // Events are split once so that each player's lookups below search only the relevant
            // group.
            val substitutions = arrayListOf<MatchEvent>()
            val otherEvents = arrayListOf<MatchEvent>()
            events.forEach {
                if (it.eventType == MatchEventType.SUBSTITUTION) {
                    substitutions.add(it)
                } else {
                    otherEvents.add(it)
                }
            }
            // The output follows the order of substitutionList.
            substitutionList.forEach { lineup ->
                val substitution = substitutions.firstOrNull { sub -> sub.matchLineupId1 == lineup.id }
                val matchEvents = otherEvents.filter { other -> other.matchLineupId1 == lineup.id }
                // A player counts as substituted only when a substitution event's matchLineupId1
                // equals the lineup id. Only the first such event is used.
                if (substitution != null) {
                    // The subtitle is the minute followed by the other player in the substitution.
                    // For example, minute 63 gives 63' and then that name. The title uses
                    // profileName alone here.
                    val benchSubstitutionListItem = BenchSubstitutionListItem(
                        lineupId = lineup.id,
                        title = lineup.profileName,
                        subtitle = "${substitution.minute}' ${substitution.playerName2}",
                        shirtNumber = lineup.shirtNumber,
                        matchEventList = matchEvents,
                    )
                    benchListItems.add(benchSubstitutionListItem)
                } else {
                    // The first non-empty name wins, in the order profile, known, lineup and
                    // ticker name.
                    val playerName = lineup.profileName
                        .ifEmpty { lineup.knownName }
                        .ifEmpty { lineup.lineupName }
                        .ifEmpty { lineup.tickerName }
                    val benchPlayerListItem = BenchPlayerListItem(
                        lineupId = lineup.id,
                        title = playerName,
                        shirtNumber = lineup.shirtNumber,
                        matchEventList = matchEvents
                    )
                    benchListItems.add(benchPlayerListItem)
                }
            }
        }
        return benchListItems
    }

    /**
     * Builds the facts tab: a match info section of optional rows, followed by a facts section
     * that appears only when it has entries. The result is empty when there is no match info at
     * all.
     */
    override fun mapToFactsListItems(
        matchFactsInfo: MatchFactsInfo?,
        matchDetails: MatchDetails?
    ): List<FactsListItem> {
        val factsListItems = mutableListOf<FactsListItem>()
        val matchInfoHeader = FactsSectionTitleItem(
            sectionType = FactsSectionTitleItem.FactsSectionTitleType.MATCH_INFO
        )
        // The header is added first. The size check near the end depends on it being the only item
        // when nothing else is found.
        factsListItems.add(matchInfoHeader)

        // ofPattern without a locale formats day and month names in the device's default locale.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("EEE, dd MMM HH:mm")
        // A missing start time becomes an empty string, which then gets no row.
        val matchStartTime = matchDetails?.match?.startTime ?: ""
        val startTimeLocal = matchStartTime.formatToDateTime()
        // The start time row is added only when the raw start time string is non-empty and can be
        // parsed.
        if (matchStartTime.isNotEmpty() && startTimeLocal != null) {
            val startTimeItem = MatchInfoListItem(
                description = dateTimeFormatter.format(startTimeLocal),
                imageUrl = "",
                darkImageUrl = "",
                matchInfoType = MatchInfoListItem.MatchInfoType.MATCH_START_TIME
            )
            factsListItems.add(startTimeItem)
        }

        // The competition row takes its light and dark images from matchDetails. The other info
        // rows pass empty image URLs.
        val competitionName = matchDetails?.name ?: ""
        if (competitionName.isNotEmpty()) {
            val image = matchDetails?.image ?: ""
            val darkImage = matchDetails?.darkImage ?: ""
            val competitionNameItem = MatchInfoListItem(
                description = competitionName,
                imageUrl = image,
                darkImageUrl = darkImage,
                matchInfoType = MatchInfoListItem.MatchInfoType.LEAGUE_NAME
            )
            factsListItems.add(competitionNameItem)
        }

        val stadium = matchFactsInfo?.stadium ?: ""
        if (stadium.isNotEmpty()) {
            val stadiumListItem = MatchInfoListItem(
                description = stadium,
                imageUrl = "",
                darkImageUrl = "",
                matchInfoType = MatchInfoListItem.MatchInfoType.STADIUM_NAME,
            )
            factsListItems.add(stadiumListItem)
        }

        val referee = matchFactsInfo?.referee ?: ""
        if (referee.isNotEmpty()) {
            val refereeListItem = MatchInfoListItem(
                description = referee,
                imageUrl = "",
                darkImageUrl = "",
                matchInfoType = MatchInfoListItem.MatchInfoType.REFEREE_NAME,
            )
            factsListItems.add(refereeListItem)
        }

        // Zero, negative or missing visitor counts add no row.
        val stadiumVisitors = matchFactsInfo?.stadiumVisitors ?: 0
        if (stadiumVisitors > 0) {
            // German grouping puts a dot between thousands, so 45000 becomes 45.000.
            val formattedStadiumVisitors = NumberFormat.getInstance(Locale.GERMANY)
                .format(stadiumVisitors)
            val stadiumVisitorsListItem = MatchInfoListItem(
                description = formattedStadiumVisitors,
                imageUrl = "",
                darkImageUrl = "",
                matchInfoType = MatchInfoListItem.MatchInfoType.VISITORS_NUM,
            )
            factsListItems.add(stadiumVisitorsListItem)
        }

        // Only the header is present, so there is no match info. In that case the facts are
        // dropped too, even if some exist.
        if (factsListItems.size == 1) {
            return emptyList()
        } else {
            val factsSectionTitleItem = FactsSectionTitleItem(
                sectionType = FactsSectionTitleItem.FactsSectionTitleType.FACTS
            )
            factsListItems.add(factsSectionTitleItem)
            // The facts title is added before checking for facts and removed again when there are
            // none. It is the last element at that point.
            val matchFacts = matchFactsInfo?.matchFacts
            val factCount = matchFacts?.size ?: 0
            if (factCount > 0) {
                matchFacts?.forEach { matchFact ->
                    val factsItem = FactsItem(
                        id = matchFact.id,
                        description = matchFact.messageText
                    )
                    factsListItems.add(factsItem)
                }
            } else {
                // Removes the facts title just added, leaving only the match info section.
                factsListItems.removeAt(factsListItems.size - 1)
            }
        }

        return factsListItems
    }

    /**
     * Shows a minute with an apostrophe, for example 45 becomes 45'. Both 0 and an empty string
     * give no minute text.
     */
    private fun mapMatchMinute(matchMinute: String) =
        if (matchMinute == "0" || matchMinute.isEmpty()) {
            String.empty()
        } else {
            "${matchMinute}'"
        }

    /**
     * Maps event types to timeline icons. The three missed or saved penalty types share one icon,
     * both free kick types show the foul icon, and any type not listed gets NONE.
     */
    private fun MatchEventType.getMatchEventIconType() =
        when (this) {
            MatchEventType.YELLOW_CARD -> IconType.YELLOW_CARD
            MatchEventType.RED_CARD -> IconType.RED_CARD
            MatchEventType.GOAL -> IconType.GOAL
            MatchEventType.PENALTY_GOAL -> IconType.PENALTY_GOAL
            MatchEventType.PENALTY_SO_MISS,
            MatchEventType.PENALTY_MISS,
            MatchEventType.PENALTY_SAVED -> IconType.PENALTY_MISS

            MatchEventType.SECOND_YELLOW_CARD -> IconType.SECOND_YELLOW_CARD
            MatchEventType.SUBSTITUTION -> IconType.SUBSTITUTION
            MatchEventType.VAR -> IconType.VAR
            MatchEventType.OWN_GOAL -> IconType.OWN_GOAL
            MatchEventType.FREE_KICK_WON,
            MatchEventType.FREE_KICK_LOST -> IconType.FOUL

            MatchEventType.CORNER -> IconType.CORNER
            else -> IconType.NONE
        }

    /**
     * Known knockout round values get their fixed round name. Any other round type falls back to a
     * numbered game day label, for example 5 followed by a dot and the round word. With no game
     * day it falls back to an empty string.
     */
    private fun getMatchesHeader(roundType: String?, gameDay: Int?): String {
        return when (roundType) {
            RoundType.FINAL.value -> context.getString(R.string.round_final)
            RoundType.ROUND_OF_16.value -> context.getString(R.string.round_round_of_16)
            RoundType.ROUND_OF_32.value -> context.getString(R.string.round_round_of_32)
            RoundType.QUARTER_FINALS.value -> context.getString(R.string.round_quater_finals)
            RoundType.SEMI_FINALS.value -> context.getString(R.string.round_semi_finals)
            RoundType.THIRD_AND_FOURTH_PLACE.value -> context.getString(R.string.round_3rd_4th_place)
            else -> {
                // Reached for league-style rounds and for a null round type.
                if (gameDay != null) {
                    "${gameDay}. ${context.resources?.getString(R.string.round)}"
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Returns the matches of the first competition whose list is non-empty. A null group, or a
     * group where every list is null or empty, gives an empty list.
     */
    private fun getMatches(competitions: List<Competition>?): List<Match> =
        competitions?.firstOrNull { it.matchList?.isNotEmpty() == true }?.matchList.orEmpty()

    /**
     * Pairs knockout matches into ties. Two matches form a tie when the home and away ids of one
     * are swapped in the other. The earlier one becomes the first leg, and a match with no partner
     * stands alone.
     */
    private fun findKnockoutPositions(matchList: List<Match>): List<KnockoutViewData> {
        val knockoutMatchList = mutableListOf<Match>()
        val uiKnockoutList = mutableListOf<KnockoutViewData>()
        matchList.forEach {
            // Only matches with a bracket position take part in pairing.
            if (it.knockoutPosition != null) {
                knockoutMatchList.add(it)
            }
        }
        // Holds the second legs already used, so that they are not handled again as a tie of their
        // own.
        val pairedMatches = mutableListOf<Match>()
        knockoutMatchList.forEach { match ->
            if (pairedMatches.any { it === match }) return@forEach
            // The search runs over all knockout matches, and the first one with swapped teams is
            // taken. Example: teams 1 against 2 pairs with 2 against 1.
            val secondLegMatch = knockoutMatchList.firstOrNull {
                it.homeTeamInfo?.id == match.awayTeamInfo?.id
                        && it.awayTeamInfo?.id == match.homeTeamInfo?.id
            }
            // Only the partner is recorded. The current match is not revisited, because the loop
            // has already passed it.
            secondLegMatch?.let { pairedMatches.add(it) }
            val knockoutItem = if (secondLegMatch == null) {
                KnockoutViewData.KnockoutItem(
                    firstMatchItem = match,
                    returnMatchItem = null,
                )
            } else {
                // Both legs' start times are parsed to decide which one is played first.
                val matchDateTime = match.startTime.formatToDateTime()
                val secondLegMatchDateTime = secondLegMatch.startTime.formatToDateTime()
                // When the current match's time can't be parsed or is not strictly earlier, the
                // partner is treated as the first leg.
                if (matchDateTime?.isBefore(secondLegMatchDateTime) == true) {
                    KnockoutViewData.KnockoutItem(
                        firstMatchItem = match,
                        returnMatchItem = secondLegMatch,
                    )
                } else {
                    KnockoutViewData.KnockoutItem(
                        firstMatchItem = secondLegMatch,
                        returnMatchItem = match,
                    )
                }
            }
            // The bracket slot is read from the first leg, so the return leg's position value is
            // ignored.
            val knockoutViewData = KnockoutViewData(
                knockoutPosition = mapToKnockoutPosition(knockoutItem.firstMatchItem.knockoutPosition),
                knockoutItem = knockoutItem
            )
            uiKnockoutList.add(knockoutViewData)
        }
        return uiKnockoutList
    }

    /**
     * Converts the raw position text into the enum by matching each entry's value. A null or
     * unknown value gives UNIDENTIFIED.
     */
    private fun mapToKnockoutPosition(knockout: String?): KnockoutPositions {
        return when (knockout) {
            KnockoutPositions.A1.value -> KnockoutPositions.A1
            KnockoutPositions.A2.value -> KnockoutPositions.A2
            KnockoutPositions.A3.value -> KnockoutPositions.A3
            KnockoutPositions.A4.value -> KnockoutPositions.A4
            KnockoutPositions.A5.value -> KnockoutPositions.A5
            KnockoutPositions.A6.value -> KnockoutPositions.A6
            KnockoutPositions.A7.value -> KnockoutPositions.A7
            KnockoutPositions.A8.value -> KnockoutPositions.A8
            KnockoutPositions.B1.value -> KnockoutPositions.B1
            KnockoutPositions.B2.value -> KnockoutPositions.B2
            KnockoutPositions.B3.value -> KnockoutPositions.B3
            KnockoutPositions.B4.value -> KnockoutPositions.B4
            KnockoutPositions.C1.value -> KnockoutPositions.C1
            KnockoutPositions.C2.value -> KnockoutPositions.C2
            KnockoutPositions.FINAL.value -> KnockoutPositions.FINAL
            else -> KnockoutPositions.UNIDENTIFIED
        }
    }
}

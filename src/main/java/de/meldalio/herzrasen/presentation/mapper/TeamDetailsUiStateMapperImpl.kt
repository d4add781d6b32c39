/*
 * Turns domain team data into the flat lists of UI items a team-details screen renders. Toolbar
 * state is copied from TeamDetails, with null text fields turned into empty strings. Match lists
 * are built by walking the matches in their given order and adding a competition header each time
 * the competition id changes, so a competition whose matches are not next to each other gets more
 * than one header. Past matches then get a second pass that sets each row's corner style from its
 * neighbours. Player lists join one section per role, and each section starts with a role header
 * and a column-label row.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.Player
import de.meldalio.herzrasen.domain.model.TeamDetails
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import de.meldalio.herzrasen.presentation.model.team_details.ColumnLabelItem
import de.meldalio.herzrasen.presentation.model.team_details.CompetitionListItem
import de.meldalio.herzrasen.presentation.model.team_details.ItemBackgroundStyle
import de.meldalio.herzrasen.presentation.model.team_details.MatchItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.MatchListItem
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItem
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.PlayerListRole
import de.meldalio.herzrasen.presentation.model.team_details.PlayerRoleItem
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.formatToHourMinute
import de.meldalio.herzrasen.util.matchStartDate
import de.meldalio.herzrasen.util.StringUtils

class TeamDetailsUiStateMapperImpl : TeamDetailsUiStateMapper {

    /**
     * Every nullable field falls back to an empty string, so the toolbar never receives null text.
     */
    override fun mapToUiState(teamDetails: TeamDetails): ToolbarUiState =
        ToolbarUiState(
            teamLogoUrl = teamDetails.teamLogoUrl.orEmpty(),
            darkTeamLogoUrl = teamDetails.teamDarkLogoUrl.orEmpty(),
            teamName = teamDetails.name.orEmpty(),
            countryName = teamDetails.countryName.orEmpty()
        )

    override fun mapFutureMatchesToUiState(
        matches: List<Match>,
        competitions: List<Competition>
    ): List<MatchItemUiState> {
        // The lookup below uses first(), which throws when no competition has the match's id; with
        // an empty competition list that would happen for every match, so an empty result is
        // returned instead.
        if (matches.isEmpty() || competitions.isEmpty()) {
            return listOf()
        }

        val uiStateItems = mutableListOf<MatchItemUiState>()
        // -1 means no group is open yet. A match with a null competitionId always starts a new
        // header because the null check comes first; the lookup then needs a competition whose id
        // is also null. Example: competition ids 7, 7, 9 give [header 7, match, match, header 9,
        // match].
        var competitionId = -1
        matches.forEach { match ->
            if (match.competitionId == null || competitionId != match.competitionId) {
                val competition = competitions.first { competition -> competition.id == match.competitionId }
                uiStateItems.add(mapToCompetitionItem(competition))
                uiStateItems.add(mapToMatchItem(match))
                // A null competition id is stored as -1, which keeps the next match from joining
                // this group.
                competitionId = competition.id ?: -1
            } else {
                uiStateItems.add(mapToMatchItem(match))
            }
        }
        return uiStateItems
    }

    override fun mapPastMatchesToUiState(
        matches: List<Match>,
        competitions: List<Competition>
    ): List<MatchItemUiState> {
        if (matches.isEmpty() || competitions.isEmpty()) {
            return listOf()
        }

        val uiStateItems = mutableListOf<MatchItemUiState>()
        var competitionId = -1
        matches.forEach { match ->
            if (match.competitionId == null || competitionId != match.competitionId) {
                // Past matches are first added with the DEFAULT style; the loop below overwrites
                // the style on the rows at the edges of each group.
                val competition = competitions.first { competition -> competition.id == match.competitionId }
                uiStateItems.add(mapToCompetitionItem(competition))
                uiStateItems.add(mapToMatchItem(match, ItemBackgroundStyle.DEFAULT))
                competitionId = competition.id ?: -1
            } else {
                uiStateItems.add(mapToMatchItem(match, ItemBackgroundStyle.DEFAULT))
            }
        }

        // Round the outer corners of each group of matches under a competition header
        uiStateItems.forEachIndexed { index, matchItemUiState ->
            if (matchItemUiState is MatchListItem) {
                val previousItem = uiStateItems.getOrNull(index - 1)
                val nextItem = uiStateItems.getOrNull(index + 1)
                // A match row is never first in the list, because a header always comes before it.
                // Rows that match no branch keep DEFAULT. Example: [H, m1, m2, m3, H, m4] gives m1
                // TOP, m2 DEFAULT, m3 BOTTOM and m4 ROUNDED. m4 is the last item, so it takes the
                // null-next branch.
                when {
                    previousItem is CompetitionListItem && nextItem is CompetitionListItem -> {
                        // The style is changed on the item already in the list, so no new item is
                        // built.
                        matchItemUiState.itemBackgroundStyle =
                            ItemBackgroundStyle.ROUNDED_CORNERS
                    }

                    previousItem is CompetitionListItem && nextItem is MatchListItem -> {
                        matchItemUiState.itemBackgroundStyle =
                            ItemBackgroundStyle.TOP_ROUNDED_CORNERS
                    }

                    previousItem is MatchListItem && nextItem is CompetitionListItem -> {
                        matchItemUiState.itemBackgroundStyle =
                            ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS
                    }

                    previousItem is CompetitionListItem && nextItem == null -> {
                        matchItemUiState.itemBackgroundStyle =
                            ItemBackgroundStyle.ROUNDED_CORNERS
                    }

                    previousItem is MatchListItem && nextItem == null -> {
                        matchItemUiState.itemBackgroundStyle =
                            ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS
                    }
                }
            }
        }

        return uiStateItems
    }

    override fun mapToCompetitionItem(competition: Competition): CompetitionListItem {
        // A missing competition id becomes -1, the same value used to mean no group in the match
        // mappers.
        return CompetitionListItem(
            id = competition.id ?: -1,
            name = competition.name,
            teamLogoUrl = competition.imageUrl,
            darkTeamLogoUrl = competition.darkImageUrl
        )
    }

    override fun mapToMatchItem(
        match: Match,
        itemBackgroundStyle: ItemBackgroundStyle
    ): MatchListItem {
        // A missing score becomes -1, not 0. The start time is parsed twice; if parsing gives
        // null, the date becomes an empty string and the time stays null.
        return MatchListItem(
            id = match.id,
            homeTeamName = match.homeTeamInfo?.name.orEmpty(),
            homeTeamScore = match.homeScore?.total ?: -1,
            homeTeamLogoUrl = match.homeTeamInfo?.imageUrl.orEmpty(),
            homeTeamDarkLogoUrl = match.homeTeamInfo?.darkImageUrl.orEmpty(),
            awayTeamName = match.awayTeamInfo?.name.orEmpty(),
            awayTeamScore = match.awayScore?.total ?: -1,
            awayTeamLogoUrl = match.awayTeamInfo?.imageUrl.orEmpty(),
            awayTeamDarkLogoUrl = match.awayTeamInfo?.darkImageUrl.orEmpty(),
            matchStartDate = match.startTime.formatToDateTime()?.matchStartDate().orEmpty(),
            matchStartTime = match.startTime.formatToDateTime()?.formatToHourMinute(),
            itemBackgroundStyle = itemBackgroundStyle,
            hasNotifications = match.canSubscribeForPush
        )
    }

    /**
     * Sections always appear in this fixed order: goalkeepers, defenders, midfielders and
     * forwards. Each section is built on its own, so the corner styles never depend on the
     * neighbouring sections.
     */
    override fun mapToUiState(teamPlayerList: TeamPlayerList): List<PlayerItemUiState> {
        val allPlayers = mutableListOf<PlayerItemUiState>()
        allPlayers.addAll(
            generatePlayerListItems(teamPlayerList.goalkeepers, PlayerListRole.GOALKEEPERS)
        )
        allPlayers.addAll(
            generatePlayerListItems(teamPlayerList.defenders, PlayerListRole.DEFENDERS)
        )
        allPlayers.addAll(
            generatePlayerListItems(teamPlayerList.midfielders, PlayerListRole.MIDFIELDERS)
        )
        allPlayers.addAll(
            generatePlayerListItems(teamPlayerList.forwards, PlayerListRole.FORWARDS)
        )
        return allPlayers
    }

    private fun generatePlayerListItems(
        playerList: List<Player>, rolePosition: PlayerListRole
    ): List<PlayerItemUiState> {
        val items = mutableListOf<PlayerItemUiState>()
        // The role header and the column-label row are added even when the role has no players, so
        // an empty role still shows up as a two-row section.
        items.add(PlayerRoleItem(rolePosition))
        items.add(ColumnLabelItem())

        playerList.forEachIndexed { playerItemIndex, player ->
            val playerItemBackgroundStyle = when {
                playerList.size == 1 ->
                    ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS_NO_TOP_BORDER
                playerItemIndex == playerList.size - 1 ->
                    ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS
                else -> ItemBackgroundStyle.DEFAULT_NO_TOP_BORDER
            }
            items.add(mapToPlayerItem(player, playerItemBackgroundStyle))
        }
        return items
    }

    override fun mapToPlayerItem(
        player: Player,
        itemBackgroundStyle: ItemBackgroundStyle
    ): PlayerItem {
        return PlayerItem(
            id = player.id,
            shirtNumber = player.shirtNumber?.toString() ?: "",
            countryFlagImageLocalPath = getCountryFlagImageLocalPath(player.nationality.orEmpty()),
            name = getPlayerName(player),
            age = player.age?.toString() ?: "",
            appearances = player.appearances?.toString() ?: "",
            goals = player.goals?.toString() ?: "",
            itemBackgroundStyle = itemBackgroundStyle
        )
    }

    private fun getPlayerName(player: Player): String {
        // The lineup name wins; the profile name is used only when the lineup name is empty.
        return if (player.lineupName.isEmpty()) {
            player.profileName
        } else {
            player.lineupName
        }
    }

    private fun getCountryFlagImageLocalPath(countryName: String): String {
        // Looking up the flag path is left to StringUtils, and its result is returned as it is.
        return StringUtils.getCountryFlagUri(countryName)
    }
}

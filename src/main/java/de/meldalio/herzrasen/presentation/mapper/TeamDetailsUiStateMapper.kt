package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.Player
import de.meldalio.herzrasen.domain.model.TeamDetails
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import de.meldalio.herzrasen.presentation.model.team_details.CompetitionListItem
import de.meldalio.herzrasen.presentation.model.team_details.ItemBackgroundStyle
import de.meldalio.herzrasen.presentation.model.team_details.MatchItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.MatchListItem
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItem
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState

/**
 * Mapper responsible for transforming domain models into UI State models.
 */
interface TeamDetailsUiStateMapper {

    /**
     * Maps a [TeamDetails] domain model to [ToolbarUiState].
     */
    fun mapToUiState(teamDetails: TeamDetails): ToolbarUiState

    /**
     * Maps a [TeamPlayerList] domain model to a list of [PlayerItemUiState].
     */
    fun mapToUiState(teamPlayerList: TeamPlayerList): List<PlayerItemUiState>

    /**
     * Maps a domain [Match] to a [MatchListItem] for the presentation layer.
     *
     * @param itemBackgroundStyle background style of the item.
     */
    fun mapToMatchItem(
        match: Match,
        itemBackgroundStyle: ItemBackgroundStyle = ItemBackgroundStyle.DEFAULT
    ): MatchListItem

    /**
     * Maps future [Match] list to a list of [MatchItemUiState].
     */
    fun mapFutureMatchesToUiState(matches: List<Match>, competitions: List<Competition>): List<MatchItemUiState>

    /**
     * Maps past [Match] list to a list of [MatchItemUiState].
     */
    fun mapPastMatchesToUiState(matches: List<Match>, competitions: List<Competition>): List<MatchItemUiState>

    /**
     * Maps a domain [Player] to a [PlayerItem]. As with [mapToMatchItem], the background style
     * falls back to ItemBackgroundStyle.DEFAULT when none is given.
     */
    fun mapToPlayerItem(
        player: Player,
        itemBackgroundStyle: ItemBackgroundStyle = ItemBackgroundStyle.DEFAULT
    ): PlayerItem

    /**
     * Maps a domain [Competition] to the team-details [CompetitionListItem]. This is a different
     * type from the presentation.model CompetitionListItem built by CompetitionsViewModelMapper.
     */
    fun mapToCompetitionItem(competition: Competition): CompetitionListItem

}

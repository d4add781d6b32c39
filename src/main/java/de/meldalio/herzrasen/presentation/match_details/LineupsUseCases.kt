/*
 * Each entry point null-guards its inputs, then builds a HomePlayerListSetup or
 * AwayPlayerListSetup and invokes the new instance directly, returning its Boolean. The away side
 * also takes homeContainerHeight.
 */
package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView

/**
 * Builds the pitch PlayerViews of each team through HomePlayerListSetup and AwayPlayerListSetup.
 * Missing lineups, view list or match give false, like an invalid lineup.
 */
internal object LineupsUseCases {

    suspend fun loadHomePlayerList(
        homePlayerList: List<Lineup>?,
        model: MatchDetailsViewModel,
        homePlayerViewList: MutableList<PlayerView>?,
        cellWidth: Int,
        cellHeight: Int,
        match: Match?
    ): Boolean {
        // A null in any of these three returns false before any setup object is built. model and
        // the sizes are passed on unchecked.
        if (homePlayerList == null || homePlayerViewList == null || match == null) return false
        return HomePlayerListSetup(homePlayerList, model, homePlayerViewList, cellWidth, cellHeight, match)()
    }

    suspend fun loadAwayPlayerList(
        awayPlayerList: List<Lineup>?,
        model: MatchDetailsViewModel,
        awayPlayerViewList: MutableList<PlayerView>?,
        cellWidth: Int,
        homeContainerHeight: Int,
        cellHeight: Int,
        match: Match?
    ): Boolean {
        // Same guard as the home side. homeContainerHeight goes between cellWidth and cellHeight,
        // so the argument order differs from the home call.
        if (awayPlayerList == null || awayPlayerViewList == null || match == null) return false
        return AwayPlayerListSetup(
            awayPlayerList, model, awayPlayerViewList, cellWidth, homeContainerHeight, cellHeight, match
        )()
    }
}

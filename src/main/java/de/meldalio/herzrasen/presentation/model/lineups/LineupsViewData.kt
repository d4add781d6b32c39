/*
 * Bundles the teams info with separate home and away lineup lists for showing lineups.
 */
package de.meldalio.herzrasen.presentation.model.lineups

import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Teams

data class LineupsViewData(
    val teamsInfo: Teams,
    val homeTeamItems: List<Lineup>,
    val awayTeamItems: List<Lineup>,
)

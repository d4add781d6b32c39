/*
 * pairs two TeamInfo values, one home team, one away team.
 */
package de.meldalio.herzrasen.domain.model

data class Teams(val homeTeam: TeamInfo, val awayTeam: TeamInfo)

/*
 * Pairs one named statistic's home and away values; either may be null.
 */
package de.meldalio.herzrasen.domain.model

data class MatchStatistic(
    val name: String,
    val home: Double?,
    val away: Double?
)

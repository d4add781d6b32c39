/*
 * Lists match statistics; refresh interval defaults to 60 and message to null.
 */
package de.meldalio.herzrasen.domain.model

data class MatchStatistics(
    val statistics: List<MatchStatistic>,
    val updatedAt: String,
    val refreshInterval: Int = 60,
    val message: String? = null
)

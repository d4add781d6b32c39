/*
 * Score split into total and per-phase values, any of which may be null.
 */
package de.meldalio.herzrasen.domain.model

data class Score(
    val total: Int?,
    val halfScore: Int?,
    val ninetyScore: Int?,
    val extraScore: Int?,
    val penaltyScore: Int?
)

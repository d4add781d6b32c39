/*
 * Standing for one competition; dates are typed Any and the details list may be null.
 */
package de.meldalio.herzrasen.domain.model

data class Standing(
    val id: Int,
    val competitionName: String,
    val dateFrom: Any,
    val dateTo: Any,
    val standingDetails: List<StandingDetails>?
)

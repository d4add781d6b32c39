/*
 * Holds a set of match details, with an optional Match, as an immutable data value.
 */
package de.meldalio.herzrasen.domain.model

/**
 * Omitting refreshIntervalSeconds gives 60 only through this primary constructor.
 */
data class MatchDetails(
    val id: Int,
    val name: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val season: String?,
    val isCurrent: Int?,
    val knockout: Boolean?,
    val twoLegTie: Boolean?,
    val iconId: String?,
    val optaId: String?,
    val seasonId: Int,
    val active: Int,
    val image: String?,
    val darkImage: String,
    val hasStandings: Boolean,
    val hasNotifications: Boolean,
    val match: Match?,
    val refreshIntervalSeconds: Int = 60
) {
    /**
     * Sets every number to -1, including refreshIntervalSeconds; other strings to empty; knockout,
     * twoLegTie and match to null; hasStandings true and hasNotifications false.
     */
    constructor() : this(
        -1, "", "", "", "",
        -1, null, null, "", "", -1, -1, "",
        "", true, false, null, -1
    )
}

package de.meldalio.herzrasen.domain.model

/**
 * This data class defines a competitions.
 */
data class Competition(
    val id: Int?,
    val name: String,
    val season: String?,
    var seasonId: Int?,
    var sortingIndex: Int,
    val knockout: Boolean,
    val matchList: List<Match>?,
    val imageUrl: String,
    val darkImageUrl: String,
    val countryName: String?,
    val hasNotifications: Boolean,
    val hasStandings: Boolean
)

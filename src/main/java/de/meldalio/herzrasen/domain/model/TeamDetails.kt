package de.meldalio.herzrasen.domain.model

/**
 * simplified club info
 */
data class TeamDetails(
    var id: Int,
    var name: String?,
    var shortName: String?,
    var optaId: String?,
    var countryName: String?,
    var clubColours: String?,
    var teamLogoUrl: String?,
    var teamDarkLogoUrl: String?,
    var stadiumId: Int
)

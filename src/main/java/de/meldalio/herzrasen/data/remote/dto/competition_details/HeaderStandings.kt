/*
 * Wraps a list of standings entries whose element type is Any.
 */
package de.meldalio.herzrasen.data.remote.dto.competition_details

data class HeaderStandings(
    val standingsList: List<Any>
)

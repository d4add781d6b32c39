/*
 * Offers three filter choices, ALL, HOME and AWAY, tied to integer values 0, 1 and 2.
 */
package de.meldalio.herzrasen.data.remote.dto.competition_details

enum class CompetitionStandingFilter(val value: Int) {
    ALL(0),
    HOME(1),
    AWAY(2);
}

/*
 * Hex alpha prefixes prepended to six-digit colours for standings gradients.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

enum class Opacity(val value: String) {

    OPACITY_55(value = "#8C"),
    OPACITY_20(value = "#33"),
    OPACITY_0(value = "#00")
}

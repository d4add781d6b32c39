/*
 * Maps opacity levels to two-digit hex strings prefixed with '#'.
 */
package de.meldalio.herzrasen.presentation.match_details.table

enum class Opacity(val value: String) {
    OPACITY_55("#8C"),
    OPACITY_20("#33"),
    OPACITY_0("#00")
}

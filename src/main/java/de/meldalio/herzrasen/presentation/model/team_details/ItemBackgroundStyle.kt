/*
 * Background variants for a list row: rounded top, bottom or both corners, and variants that leave
 * out one border edge.
 */
package de.meldalio.herzrasen.presentation.model.team_details

enum class ItemBackgroundStyle {
    DEFAULT, DEFAULT_NO_TOP_BORDER, TOP_ROUNDED_CORNERS, BOTTOM_ROUNDED_CORNERS, ROUNDED_CORNERS, TOP_ROUNDED_CORNERS_NO_BOTTOM_BORDER, BOTTOM_ROUNDED_CORNERS_NO_TOP_BORDER
}

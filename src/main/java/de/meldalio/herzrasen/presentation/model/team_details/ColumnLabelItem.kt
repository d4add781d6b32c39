/*
 * A player-list row with no data, identified only by the COLUMN_LABEL type constant.
 */
package de.meldalio.herzrasen.presentation.model.team_details

class ColumnLabelItem : PlayerItemUiState {
    override val type: Int
        get() = PlayerItemUiState.COLUMN_LABEL
}

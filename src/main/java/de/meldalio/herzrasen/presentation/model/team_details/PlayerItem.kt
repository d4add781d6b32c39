/*
 * A player row with shirt number, age, appearances and goals held as display strings, a local flag
 * image path and a background style, reported as PLAYER_INFO.
 */
package de.meldalio.herzrasen.presentation.model.team_details

/**
 * Stats are stored as String, so no numeric conversion happens here.
 */
data class PlayerItem(
    val id: Int,
    val shirtNumber: String,
    val countryFlagImageLocalPath: String,
    val name: String,
    val age: String,
    val appearances: String,
    val goals: String,
    val itemBackgroundStyle: ItemBackgroundStyle
) : PlayerItemUiState {
    override val type: Int
        get() = PlayerItemUiState.PLAYER_INFO
}

/*
 * Player-list row carrying a role heading, always reporting view type 0.
 */
package de.meldalio.herzrasen.presentation.model.team_details

data class PlayerRoleItem(
    val playersRole: PlayerListRole,
) : PlayerItemUiState {
    override val type: Int
        get() = 0
}

/*
 * Four positional groups a player list can be split into, in this declared order.
 */
package de.meldalio.herzrasen.presentation.model.team_details

enum class PlayerListRole {
    GOALKEEPERS,
    DEFENDERS,
    MIDFIELDERS,
    FORWARDS
}

/*
 * Common contract for match-detail list rows: each row reports a diffId and one of the integer
 * type constants below.
 */
package de.meldalio.herzrasen.presentation.model

interface MatchDetailsListItem {

  companion object ItemType {
    const val COMMENTARY = 1
    const val SUBSTITUTION = 2
    const val HEADLINE = 3
    const val GOAL_EVENT = 4
    const val MATCH_EVENT = 5
    const val PLAYER_BOOKING = 6
  }

  val diffId: String

  val type: Int
}

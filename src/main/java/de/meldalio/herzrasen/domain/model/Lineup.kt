/*
 * Holds one player's lineup entry for a match. When no listIndex is passed, it is derived from the
 * formation position at construction; copy() keeps the old index even if formationPosition
 * changes.
 */
package de.meldalio.herzrasen.domain.model

data class Lineup(
    val id: Int,
    val shirtNumber: Int?,
    val position: String,
    val detailedPosition: String,
    val formationPosition: FormationPosition?,
    val matchId: Int,
    val playerId: Int,
    val lineupName: String,
    val shortLineupName: String,
    val profileName: String,
    val tickerName: String,
    val knownName: String,
    val shortKnownName: String,
    val listIndex: Int? = calculateListIndex(formationPosition),

    )

// Orders positions by row (y) first, then by column (x).
fun calculateListIndex(formationPosition: FormationPosition?): Int? {
    /**
     * A null formation position gives a null index; otherwise y=2, x=5 yields 2*36+5=77.
     */
    return if (formationPosition?.x == null && formationPosition?.y == null) {
        null
    } else {
        // Row outranks column only while x stays below 36.
        formationPosition!!.y * 36 + formationPosition.x
    }
}

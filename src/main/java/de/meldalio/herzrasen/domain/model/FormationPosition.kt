package de.meldalio.herzrasen.domain.model

/**
 * A lineup place on the pitch grid: x is the column, y the row.
 */
data class FormationPosition(val x: Int, val y: Int)

/*
 * Qualification entry with color, id and type, usable with Java serialization.
 */
package de.meldalio.herzrasen.domain.model

import java.io.Serializable

data class Qualification(
    val color: String,
    val id: Int,
    val type: String
): Serializable

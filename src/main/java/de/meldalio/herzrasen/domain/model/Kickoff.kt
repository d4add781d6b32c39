/*
 * Groups four non-null kickoff strings: first and second, plus their extra counterparts.
 */
package de.meldalio.herzrasen.domain.model

data class Kickoff(
    val first: String,
    val second: String,
    val extraFirst: String,
    val extraSecond: String
)

package de.meldalio.herzrasen.data.remote.dto.standings

/** Qualification marker of the standings table, with its color and type. */
class QualificationResource(
    val color: String,
    val id: Int,
    val type: String,
)

package de.meldalio.herzrasen.domain.model

/**
 * three values, HOME, AWAY, and NONE when no side applies.
 */
enum class TeamSide { HOME, AWAY, NONE }

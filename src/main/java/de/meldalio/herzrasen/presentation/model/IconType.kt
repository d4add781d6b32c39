package de.meldalio.herzrasen.presentation.model

/**
 * Contains a list of events which can happen during a match.
 */
enum class IconType {
    GOAL,
    PENALTY_GOAL,
    PENALTY_MISS,
    OWN_GOAL,
    SUBSTITUTION,
    RED_CARD,
    YELLOW_CARD,
    SECOND_YELLOW_CARD,
    CORNER,
    FOUL,
    VAR,
    /**
     * Use NONE when no other event constant applies.
     */
    NONE
}

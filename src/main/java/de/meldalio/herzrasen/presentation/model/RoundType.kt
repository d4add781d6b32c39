/*
 * Lists round kinds, each paired with a display label string, and UNKNOWN uses its own name as its
 * label.
 */
package de.meldalio.herzrasen.presentation.model

enum class RoundType(val value: String) {
    QUALIFIER("Qualifier Round"),
    ROUND("Round"),
    PLAYOFFS("Play-Offs"),
    ROUND_OF_16("Round of 16"),
    ROUND_OF_32("Round of 32"),
    QUARTER_FINALS("Quarter-Finals"),
    SEMI_FINALS("Semi-Finals"),
    THIRD_AND_FOURTH_PLACE("3rd and 4th Place"),
    FINAL("Final"),
    UNKNOWN("UNKNOWN");
}

/*
 * Names the phases a match can pass through, each paired with a text label in value.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

enum class GameState(val value: String) {
    /**
     * Only this label is upper case; the others are PascalCase.
     */
    UNKNOWN("UNKNOWN"),
    PRE_MATCH("PreMatch"),
    POSTPONED("Postponed"),
    FIRST_HALF("FirstHalf"),
    EXTRA_FIRST_HALF("ExtraFirstHalf"),
    HALF_TIME("HalfTime"),
    SECOND_HALF("SecondHalf"),
    EXTRA_SECOND_HALF("ExtraSecondHalf"),
    FULL_TIME_90("FullTime90"),
    EXTRA_HALF_TIME("ExtraHalfTime"),
    SHOOT_OUT("ShootOut"),
    FULL_TIME_PENS("FullTimePens"),
    FULL_TIME("FullTime"),
    AFTER_EXTRA_TIME("AfterExtraTime"),
    ABANDONED("Abandoned")
}

package de.meldalio.herzrasen.data.remote.dto.matches

/**
 * Bracket slots of a knockout stage, as sent in a match's "knockout_position": A1-A8 the first
 * round, B1-B4 the next, C1-C2 the semi-finals, then the final. UNIDENTIFIED stands for any other
 * value.
 */
enum class KnockoutPositions(val value: String) {
    A1("A1"),
    A2("A2"),
    A3("A3"),
    A4("A4"),
    A5("A5"),
    A6("A6"),
    A7("A7"),
    A8("A8"),
    B1("B1"),
    B2("B2"),
    B3("B3"),
    B4("B4"),
    C1("C1"),
    C2("C2"),
    FINAL("FINAL"),
    UNIDENTIFIED("UNIDENTIFIED")
}

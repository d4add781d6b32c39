/*
 * Optional referee, stadium, attendance and fact details for a match; the no-argument constructor
 * makes all of them null.
 */
package de.meldalio.herzrasen.domain.model

class MatchFactsInfo(
    val referee: String?,
    val stadium: String?,
    val stadiumVisitors: Int?,
    val stadiumCapacity: Int?,
    val matchFacts: List<MatchFact>?
) {
    constructor() : this(null, null, null, null, null)
}

/*
 * Sorts competitions by the rank each id maps to in the rule map, lower ranks first.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.model.Competition

// Competitions without a sorting rule are placed last
class CompetitionSortingComparator(private val competitionSortingRules: HashMap<Int, Int>) :
    Comparator<Competition> {
  override fun compare(competition0: Competition, competition1: Competition): Int {
    val competitionIndex0 = competitionSortingRules.getOrDefault(competition0.id, Integer.MAX_VALUE)
    val competitionIndex1 = competitionSortingRules.getOrDefault(competition1.id, Integer.MAX_VALUE)
    // Example: with rules {7→0, 3→1}, id 7 sorts before 3, and two unlisted ids both get MAX_VALUE
    // and compare as equal.
    return compareValues(competitionIndex0, competitionIndex1)
  }
}

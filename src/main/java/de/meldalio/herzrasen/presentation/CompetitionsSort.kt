/*
 * Its companion object is a comparator that orders competitions by ascending sortingIndex, so the
 * class name itself can be passed as the Comparator.
 */
package de.meldalio.herzrasen.presentation

import de.meldalio.herzrasen.domain.model.Competition

class CompetitionsSort {
    companion object : Comparator<Competition> {
        override fun compare(competition1: Competition, competition2: Competition): Int {
            return compareValues(competition1.sortingIndex, competition2.sortingIndex)
        }
    }
}

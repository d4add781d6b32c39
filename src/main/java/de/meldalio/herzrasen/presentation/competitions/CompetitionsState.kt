/*
 * Two singleton states: View for browsing, Edit for reordering.
 */
package de.meldalio.herzrasen.presentation.competitions

sealed class CompetitionsState {
    object View : CompetitionsState()
    object Edit : CompetitionsState()
}

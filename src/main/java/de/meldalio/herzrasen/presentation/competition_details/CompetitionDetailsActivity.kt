/*
 * Lists one title string resource per competition detail tab, with results first and knockout
 * last.
 */
package de.meldalio.herzrasen.presentation.competition_details

import de.meldalio.herzrasen.R

internal val TAB_TITLES = arrayOf(
    R.string.results_title,
    R.string.matches_title,
    R.string.fixtures_title,
    R.string.tables_title,
    R.string.knockout_title
)

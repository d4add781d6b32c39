package de.meldalio.herzrasen.presentation.competition_details.standings

import de.meldalio.herzrasen.R

/**
 * Order must match ALL_TAB, HOME_TAB and AWAY_TAB; its size sets the page count.
 */
val TAB_TITLES = arrayOf(
    R.string.all,
    R.string.home,
    R.string.away
)

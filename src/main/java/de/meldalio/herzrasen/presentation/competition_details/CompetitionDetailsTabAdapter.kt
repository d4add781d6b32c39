/*
 * Numbers the competition detail tabs and gives the tab count with and without the knockout tab.
 */
package de.meldalio.herzrasen.presentation.competition_details

const val RESULTS_TAB = 0

const val MATCHES_TAB = 1

const val FIXTURES_TAB = 2

const val TABLES_TAB = 3

const val KNOCKOUT_TAB = 4

const val ITEM_COUNT = 4

const val ITEM_COUNT_WITH_KNOCKOUT = 5

/*
 * Each list item gives a view type from the ItemType constants and a diffId string that identifies
 * it when lists are compared.
 */
package de.meldalio.herzrasen.presentation.liveCenter

interface LiveCenterListItem {

    companion object ItemType {
        const val BIG_NEWS = 0
        const val COMPETITION_HEADER = 1
        const val SMALL_NEWS = 2
        const val MATCH = 3
        const val NEWS_HEADER = 4
        const val ROUND_HEADER_SECTION = 5
        const val NO_MATCHES = 6
        const val ADVERTISEMENT = 7
    }

    val viewType: Int
    val diffId: String
}

/*
 * Common shape of facts list entries: a diff id plus a type from ItemType.
 */
package de.meldalio.herzrasen.presentation.model

interface FactsListItem {

    fun getDiffId(): String
    fun getType(): Int

    companion object ItemType {
        const val MATCH_INFO: Int = 0
        const val FACTS: Int = 1
        const val SECTION_TITLE: Int = 2
    }
}

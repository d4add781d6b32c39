/*
 * Section header for the facts list; its id is the enum constant's name, so two headers of one
 * type share an id.
 */
package de.meldalio.herzrasen.presentation.model

class FactsSectionTitleItem(val sectionType: FactsSectionTitleType) : FactsListItem {
    override fun getDiffId(): String {
        return sectionType.name
    }

    override fun getType(): Int {
        return FactsListItem.ItemType.SECTION_TITLE
    }

    enum class FactsSectionTitleType {
        MATCH_INFO, FACTS
    }
}

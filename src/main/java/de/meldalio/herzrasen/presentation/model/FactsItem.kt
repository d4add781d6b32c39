/*
 * A single fact in the facts list, keyed by its numeric id as text.
 */
package de.meldalio.herzrasen.presentation.model

data class FactsItem(
    val id: Int,
    val description: String
) : FactsListItem {
    override fun getDiffId(): String {
        return id.toString()
    }

    override fun getType(): Int {
        return FactsListItem.ItemType.FACTS
    }
}

/*
 * Holds one commentary line and its match minute for the match details list.
 */
package de.meldalio.herzrasen.presentation.model

data class CommentaryListItem(
    val text: String,
    val matchMinute: String
) : MatchDetailsListItem {
    /**
     * The minute is not part of the id, so equal texts at different minutes share one.
     */
    override val diffId: String get() {
        return text
    }

    override val type: Int get() {
        return MatchDetailsListItem.ItemType.COMMENTARY
    }

}

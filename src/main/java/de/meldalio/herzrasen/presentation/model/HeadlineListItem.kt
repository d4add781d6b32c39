package de.meldalio.herzrasen.presentation.model

data class HeadlineListItem(
    val text: String,
    val matchMinute: String
) : MatchDetailsListItem {
    /**
     * Uses the text as the id, like CommentaryListItem. Only type tells the two apart.
     */
    override val diffId: String get() {
        return text
    }

    override val type: Int get() {
        return MatchDetailsListItem.ItemType.HEADLINE
    }
}

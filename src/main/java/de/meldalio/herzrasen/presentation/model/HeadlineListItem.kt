package de.meldalio.herzrasen.presentation.model

data class HeadlineListItem(
    val text: String,
    val matchMinute: String
) : MatchDetailsListItem {
    /**
     * Uses the text as the id, like CommentaryListItem. Only getType tells the two apart.
     */
    override fun getDiffId(): String {
        return text
    }

    override fun getType(): Int {
        return 3
    }
}

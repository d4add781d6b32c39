/*
 * A facts row for one match detail, such as stadium or referee. The description alone serves as
 * the diff id, imageUrl defaults to empty, and the type is MATCH_INFO.
 */
package de.meldalio.herzrasen.presentation.model

data class MatchInfoListItem(
    val description: String,
    val imageUrl: String = "",
    val darkImageUrl: String,
    val matchInfoType: MatchInfoType,
) : FactsListItem {

    enum class MatchInfoType {
        MATCH_START_TIME, LEAGUE_NAME, STADIUM_NAME, REFEREE_NAME, VISITORS_NUM
    }

    override fun getDiffId(): String
        = description

    override fun getType(): Int
        = FactsListItem.ItemType.MATCH_INFO
}

/*
 * Competition with its teams and two optional images; sortingIndex alone is a var, so it can be
 * reassigned after parsing.
 */
package de.meldalio.herzrasen.data.remote.dto.notifications

import com.google.gson.annotations.SerializedName

data class NotificationCompetitionResource(
    val id: Int,
    val name: String,
    val image: String?,
    @SerializedName("dark_image")
    val darkImage: String?,
    val teams: List<NotificationTeamResource>,

    @SerializedName("sorting_index")
    var sortingIndex: Int
)

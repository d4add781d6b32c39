/*
 * One team listed in a NotificationCompetitionResource; both image fields may be null, and
 * darkImage is read from "dark_image".
 */
package de.meldalio.herzrasen.data.remote.dto.notifications

import com.google.gson.annotations.SerializedName

data class NotificationTeamResource(
    val id: Int,
    val name: String,
    val image: String?,
    @SerializedName("dark_image")
    val darkImage: String?
)

/*
 * Holds one match event decoded from remote JSON by Gson, with each property bound to its
 * snake_case key through SerializedName; nullable types mark keys the payload may omit or send as
 * null.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

/**
 * The minute comes both as text in minute and as a number in minuteInt; id, match, eventType,
 * sortingIndex and summary are non-null, so the JSON is expected to supply them.
 */
data class MatchEventResource(
    @SerializedName("id")
    val id: Int,

    @SerializedName("match")
    val match: Int,

    @SerializedName("period")
    val period: String?,

    @SerializedName("minute")
    val minute: String?,

    @SerializedName("minute_int")
    val minuteInt: Int?,

    @SerializedName("second")
    val second: Int?,

    @SerializedName("event_type")
    val eventType: String,

    @SerializedName("match_team_id")
    val matchTeamId: String?,

    @SerializedName("team_name")
    val teamName: String?,

    @SerializedName("player_name1")
    val playerName1: String?,

    @SerializedName("player_name2")
    val playerName2: String?,

    @SerializedName("message_opta_id")
    val messageOptaId: String?,

    @SerializedName("manual_text")
    val manualText: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("sorting_index")
    val sortingIndex: Int,

    @SerializedName("source_time")
    val sourceTime: String?,

    @SerializedName("summary")
    val summary: Boolean,

    @SerializedName("arrival_time")
    val arrivalTime: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("match_lineup_id1")
    val matchLineupId1: Int?,

    @SerializedName("match_lineup_id2")
    val matchLineupId2: Int?
)

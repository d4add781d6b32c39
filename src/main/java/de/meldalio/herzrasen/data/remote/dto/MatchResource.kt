/*
 * Holds one match as Gson parses it from a JSON object. Each property is bound to the snake_case
 * key named in its SerializedName. Nested objects carry the kickoff, the home and away scores, the
 * team info and the teams, and a list holds the match events.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.matches.MatchEventResource

/**
 * Nullable types mark keys the payload may leave out or send as null. Gson sets fields by
 * reflection, so the non-null types are not checked at parse time. Only kickoff and currentMinute
 * are var and can be replaced after parsing. Equality and copy cover every property, including the
 * events list.
 */
data class MatchResource(
    @SerializedName("id") val id: Int,
    @SerializedName("game_day") val gameDay: String?,
    @SerializedName("round_type") val roundType: String?,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("knockout_position") val knockoutPosition: String?,
    @SerializedName("opta_id") val optaId: String,
    @SerializedName("game_state") val gameState: String,
    @SerializedName("match_type") val matchType: String,
    @SerializedName("kickoff") var kickoff: KickoffResource?,
    @SerializedName("home_score") val homeScore: ScoreResource?,
    @SerializedName("away_score") val awayScore: ScoreResource?,
    @SerializedName("home_team") val homeTeamInfo: TeamInfoResource?,
    @SerializedName("away_team") val awayTeamInfo: TeamInfoResource?,
    @SerializedName("home_red_cards") val homeRedCards: Int,
    @SerializedName("away_red_cards") val awayRedCards: Int,
    @SerializedName("visitors") val visitors: Int?,
    @SerializedName("first_leg_result") val firstLegResult: String?,
    @SerializedName("stadium_id") val stadiumId: Int,
    @SerializedName("competition_id") val competitionId: Int,
    @SerializedName("winner_game_team_id") val winnerGameTeamId: Int?,
    @SerializedName("leg_winner_game_team_id") val legWinnerGamesTeamId: Int?,
    @SerializedName("gameday_id") val gameDayId: String?,
    @SerializedName("feed_id") val feedId: String?,
    @SerializedName("active") val active: Int,
    @SerializedName("current_minute") var currentMinute: String?,
    @SerializedName("teams") val teams: TeamsResource?,
    @SerializedName("events") val matchEvents: List<MatchEventResource>?
)

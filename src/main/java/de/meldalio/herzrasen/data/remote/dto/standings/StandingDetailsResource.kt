/*
 * Holds one team's row in a league standings table as Gson reads it from JSON, with won, drawn,
 * lost, goals, points and position kept three times: for home games, away games and all games. The
 * team itself is nested as a StandingTeamResource.
 */
package de.meldalio.herzrasen.data.remote.dto.standings

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field to the snake_case key in its SerializedName. Most counts arrive as
 * Strings, so callers must parse them before doing any arithmetic. roundType and qualificationId
 * may be null. gradientColor has no SerializedName, so Gson looks for the key "gradientColor", and
 * it stays mutable so it can be set after parsing.
 */
data class StandingDetailsResource(
    @SerializedName("away_against")
    val awayAgainst: String,
    @SerializedName("away_drawn")
    val awayDrawn: String,
    @SerializedName("away_for")
    val awayFor: String,
    @SerializedName("away_lost")
    val awayLost: String,
    @SerializedName("away_played")
    val awayPlayed: String,
    @SerializedName("away_points")
    val awayPoints: String,
    @SerializedName("away_position")
    val awayPosition: String,
    @SerializedName("away_won")
    val awayWon: String,
    @SerializedName("competition")
    val competition: Int,
    @SerializedName("game_day")
    val gameDay: String,
    @SerializedName("home_against")
    val homeAgainst: String,
    @SerializedName("home_drawn")
    val homeDrawn: String,
    @SerializedName("home_for")
    val homeFor: String,
    @SerializedName("home_lost")
    val homeLost: String,
    @SerializedName("home_played")
    val homePlayed: String,
    @SerializedName("home_points")
    val homePoints: String,
    @SerializedName("home_position")
    val homePosition: String,
    @SerializedName("home_won")
    val homeWon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("round_type")
    val roundType: String?,
    @SerializedName("season")
    val season: String,
    @SerializedName("season_id")
    val seasonId: Int,
    @SerializedName("standing_type")
    val standingType: String,
    @SerializedName("start_day_position")
    val startDayPosition: String,
    @SerializedName("team")
    val team: StandingTeamResource,
    @SerializedName("total_against")
    val totalAgainst: String,
    @SerializedName("total_drawn")
    val totalDrawn: String,
    @SerializedName("total_for")
    val totalFor: String,
    @SerializedName("total_lost")
    val totalLost: String,
    @SerializedName("total_played")
    val totalPlayed: String,
    @SerializedName("total_points")
    val totalPoints: String,
    @SerializedName("total_position")
    val totalPosition: String,
    @SerializedName("total_won")
    val totalWon: String,
    @SerializedName("qualification_id")
    val qualificationId: Int?,
    var gradientColor: String?,
)

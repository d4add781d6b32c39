/*
 * A Retrofit interface of suspend calls that each return the raw Response, so callers check status
 * and body themselves. Match endpoints nest matchId under competitionId as integer path segments,
 * and team endpoints take teamId the same way.
 */
package de.meldalio.herzrasen.data.remote.api

import de.meldalio.herzrasen.data.remote.dto.CompetitionListResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionMatchesResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchDetailsResponse
import de.meldalio.herzrasen.data.remote.dto.matches.MatchFactsResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticsResponse
import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationListResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingListResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamMatchesResource
import de.meldalio.herzrasen.data.remote.dto.team_details.TeamPlayerListResource
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Competitions, matches, standings, teams and notification teams. Paths are relative to the
 * resource base URL.
 */
interface ResourceApiService {

    @GET("competitions")
    suspend fun getCompetitions(): Response<CompetitionListResource>

    /**
     * An empty competitionId asks for all competitions; filter "all" gives past and future
     * matches, a null filter (left out of the query) the present ones.
     */
    @GET("matches")
    suspend fun getCompetitionMatches(
        @Query("competition_id") competitionId: String,
        @Query("filter") filter: String?
    ): Response<CompetitionMatchesResource>

    /**
     * Both IDs are written into the path as decimal numbers; e.g. 3 and 41 give
     * competitions/3/matches/41.
     */
    @GET("competitions/{competitionId}/matches/{matchId}")
    suspend fun getMatchDetails(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Int
    ): Response<MatchDetailsResponse>

    /**
     * The same path as getMatchDetails with /facts appended, giving the match's facts.
     */
    @GET("competitions/{competitionId}/matches/{matchId}/facts")
    suspend fun getMatchDetailsFacts(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Int
    ): Response<MatchFactsResource>

    /**
     * Statistics of one match, under the same competition and match path.
     */
    @GET("competitions/{competitionId}/matches/{matchId}/statistics")
    suspend fun getMatchDetailsStats(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Int
    ): Response<MatchStatisticsResponse>

    /**
     * Returns StandingListResource, the same type as getStandings, but scoped to one match's path.
     */
    @GET("competitions/{competitionId}/matches/{matchId}/standings")
    suspend fun getMatchDetailsStandings(
        @Path("competitionId") competitionId: Int,
        @Path("matchId") matchId: Int
    ): Response<StandingListResource>

    /**
     * Standings of a whole competition, without a match ID.
     */
    @GET("competitions/{competitionId}/standings")
    suspend fun getStandings(@Path("competitionId") competitionId: Int): Response<StandingListResource>

    /**
     * Takes no parameters; the list of teams comes from notifications/teams.
     */
    @GET("notifications/teams")
    suspend fun getNotificationTeams(): Response<NotificationListResource>

    /**
     * Matches of one team; e.g. teamId 7 requests teams/7/matches.
     */
    @GET("teams/{teamId}/matches")
    suspend fun getTeamMatches(@Path("teamId") teamId: Int): Response<TeamMatchesResource>

    /**
     * Players of one team, from teams/{teamId}/players.
     */
    @GET("teams/{teamId}/players")
    suspend fun getTeamPlayerList(@Path("teamId") teamId: Int): Response<TeamPlayerListResource>
}

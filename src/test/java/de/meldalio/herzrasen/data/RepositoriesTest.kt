/*
 * Reaches the repositories without building them by hand. A launched
 * NotificationPermissionInfoActivity serves as the ViewModelStoreOwner, ViewModelProvider gets
 * Hilt view models from it, and reflection pulls a use case out of a view model, then a repository
 * and mapper out of that where needed. Flows run inside Robo.io: first takes the first emission
 * and cancels its collector, all collects a flow to its end, and success unwraps
 * ActionState.Success. The tests cover the data of each route, error mapping with StandIn
 * answering errors or stopped, mapper results, and stored notification topics, which a finally
 * block puts back.
 */
package de.meldalio.herzrasen.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticsResponse
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.FormationPosition
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.domain.model.TeamSide
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import de.meldalio.herzrasen.domain.usecase.GetAllCompetitionMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.GetAppSettingsUseCase
import de.meldalio.herzrasen.domain.usecase.GetCompetitionDetailsUseCase
import de.meldalio.herzrasen.domain.usecase.GetCompetitionsSortedByUserUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchDetailsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchFactsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchStandingsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchStatisticsUseCase
import de.meldalio.herzrasen.domain.usecase.GetNewsUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationTeamsSubscriptionUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationTopicIdListUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationsUseCase
import de.meldalio.herzrasen.domain.usecase.GetPresentCompetitionMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.GetStandingsUseCase
import de.meldalio.herzrasen.domain.usecase.GetTeamMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.GetTeamPlayerListUseCase
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamTopicIdListUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamsSubscriptionUseCase
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.competitions.CompetitionsViewModel
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.presentation.notifications.NotificationsTeamsViewModel
import de.meldalio.herzrasen.presentation.notifications.NotificationsViewModel
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsViewModel
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import de.meldalio.herzrasen.util.DEFAULT_REFRESH_INTERVAL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The repositories as the app's Hilt component builds them: reached through the use cases of the
 * Hilt view models of a running activity, asking the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class RepositoriesTest {

    /**
     * Launched on first use. JUnit makes a new instance for each test method, so each test gets
     * its own host.
     */
    private val host by lazy { Robo.launch(NotificationPermissionInfoActivity::class.java) }

    /** A use case the app's component handed to the view model [V]. */
    private inline fun <reified V : ViewModel, reified U> useCase(): U = held(ViewModelProvider(host)[V::class.java])

    /** The dependency of type [T] that [owner] was built with. */
    private inline fun <reified T> held(owner: Any): T =
        owner.javaClass.declaredFields.single { T::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(owner) as T

    /** The first state the flow emits, collected as the view models do: the collector is cancelled, not aborted. */
    private fun <U, T> first(useCase: U, call: suspend U.() -> Flow<T>): T = Robo.io {
        val value = CompletableDeferred<T>()
        // collect keeps running after the first value, but complete ignores every later one.
        val collector = launch { useCase.call().collect { value.complete(it) } }
        // A flow that ends without emitting would leave await waiting forever, so such flows have
        // to go through all instead.
        value.await().also { collector.cancel() }
    }

    /**
     * Returns only when the flow completes, so it suits one-shot flows.
     */
    private fun <U, T> all(useCase: U, call: suspend U.() -> Flow<T>): List<T> = Robo.io { useCase.call().toList() }

    /**
     * Any other state fails, and the message names that state.
     */
    private fun <U, T> success(useCase: U, call: suspend U.() -> Flow<ActionState<T, *>>): T =
        when (val state = first(useCase, call)) {
            is ActionState.Success -> state.param
            else -> throw AssertionError("not a success: $state")
        }

    /**
     * Held lazily and reused by several tests, so each test builds them only when it first needs
     * them.
     */
    private val details by lazy { useCase<MatchDetailsViewModel, GetMatchDetailsUseCase>() }
    private val teamMatches by lazy { useCase<TeamDetailsViewModel, GetTeamMatchesUseCase>() }

    @Test
    fun everyRouteComesFromTheStandIn() {
        val competitions = success(useCase<CompetitionsViewModel, GetCompetitionsSortedByUserUseCase>()) { execute() }
        assertEquals(listOf("Erste Liga", "Landespokal", "Zweite Liga"), competitions.competitionsList.map { it.name })

        val present = success(useCase<LiveCenterViewModel, GetPresentCompetitionMatchesUseCase>()) { execute() }
        // containsAll rather than equality, so further present matches may appear.
        assertTrue(present.presentMatches!!.flatMap { it.matchList!! }.map { it.id }.containsAll(listOf(1301, 1302, 1303, 3001)))
        val all = success(useCase<LiveCenterViewModel, GetAllCompetitionMatchesUseCase>()) { execute() }
        // The first match of the first past group and of the first future group.
        assertEquals(listOf(1304, 1305), listOf(all.pastMatches, all.futureMatches).map { it!!.first().matchList!!.first().id })
        val league = success(useCase<CompetitionDetailsViewModel, GetCompetitionDetailsUseCase>()) { execute(GetCompetitionDetailsUseCase.Params(1)) }
        // single requires league 1 to have exactly one group per tense, with game days 12, 13 and
        // 14 for past, present and future.
        assertEquals(listOf(12, 13, 14), listOf(league.pastMatches, league.presentMatches, league.futureMatches).map { it!!.single().matchList!!.first().gameDay.toInt() })

        val match = success(details) { execute(GetMatchDetailsUseCase.Params(1, 1201)) }.match!!
        assertEquals("SV Eichental" to "Borussia Kaltenbach", match.homeTeamInfo!!.name to match.awayTeamInfo!!.name)
        val facts = success(useCase<MatchDetailsViewModel, GetMatchFactsUseCase>()) { execute(GetMatchFactsUseCase.Params(1, 1201)) }
        assertEquals("Jan-Philipp Wendt", facts.referee)
        val statistics = success(useCase<MatchDetailsViewModel, GetMatchStatisticsUseCase>()) { execute(GetMatchStatisticsUseCase.Params(1, 1201)) }
        // The first statistic with its home and away shares as Doubles.
        assertEquals(Triple("possession", 44.0, 56.0), statistics.statistics.first().let { Triple(it.name, it.home, it.away) })
        val matchTable = success(useCase<MatchDetailsViewModel, GetMatchStandingsUseCase>()) { execute(GetMatchStandingsUseCase.Params(1, 1201)) }
        assertEquals(102 to 103, matchTable.homeTeamId to matchTable.awayTeamId)
        val table = success(useCase<CompetitionDetailsViewModel, GetStandingsUseCase>()) { execute(GetStandingsUseCase.Params(3)) }
        // Competition 3 has a single standings group of six rows.
        assertEquals(6, table.standings.single().standingDetails!!.size)

        val team = success(teamMatches) { execute(GetTeamMatchesUseCase.Params(101)) }
        assertEquals("FC Nordhafen", team.teamDetails!!.name)
        val squad = success(useCase<TeamDetailsViewModel, GetTeamPlayerListUseCase>()) { execute(GetTeamPlayerListUseCase.Params(101)) }
        assertEquals("Thomas Brenner", squad.coach.name)
        val notifications = success(useCase<NotificationsViewModel, GetNotificationsUseCase>()) { execute() }
        // Only two of the three competitions are offered for notifications.
        assertEquals(listOf("Erste Liga", "Landespokal"), notifications.competitions.map { it.name })

        val settings = success(useCase<LiveCenterViewModel, GetAppSettingsUseCase>()) { execute(GetAppSettingsUseCase.Params("app_herzrasen", "android", "production")) }
        assertEquals(328000 to 10080, settings.minVersion to settings.interstitialDelay)
        val news = success(useCase<LiveCenterViewModel, GetNewsUseCase>()) { execute() }
        assertEquals("Nordhafen führt gegen Eichental - Platzverweis in der zweiten Hälfte", news.first().title)
    }

    @Test
    fun errorAnswersEndInServerErrorAndNothingListeningInNetworkError() {
        // Most of these change one value of a call that succeeds in everyRouteComesFromTheStandIn,
        // such as competition 3 instead of 1, match 9999, team 999 or "test" instead of
        // "production".
        val unknown = listOf(
            first(useCase<MatchDetailsViewModel, GetMatchFactsUseCase>()) { execute(GetMatchFactsUseCase.Params(3, 1201)) },
            first(useCase<MatchDetailsViewModel, GetMatchStatisticsUseCase>()) { execute(GetMatchStatisticsUseCase.Params(1, 9999)) },
            first(useCase<MatchDetailsViewModel, GetMatchStandingsUseCase>()) { execute(GetMatchStandingsUseCase.Params(2, 2101)) },
            first(useCase<CompetitionDetailsViewModel, GetStandingsUseCase>()) { execute(GetStandingsUseCase.Params(2)) },
            first(teamMatches) { execute(GetTeamMatchesUseCase.Params(999)) },
            first(useCase<TeamDetailsViewModel, GetTeamPlayerListUseCase>()) { execute(GetTeamPlayerListUseCase.Params(999)) },
            first(useCase<LiveCenterViewModel, GetAppSettingsUseCase>()) { execute(GetAppSettingsUseCase.Params("app_herzrasen", "android", "test")) }
        )
        unknown.forEach { assertTrue("$it", it is ActionState.ServerError) }
        // A competition the server doesn't know ends the one-shot flow without any state.
        assertEquals(emptyList<Any>(), all(useCase<CompetitionDetailsViewModel, GetCompetitionDetailsUseCase>()) { execute(GetCompetitionDetailsUseCase.Params(99)) })

        // These are looked up while StandIn still runs; only the executes below happen while it is
        // stopped.
        val competitions = useCase<CompetitionsViewModel, GetCompetitionsSortedByUserUseCase>()
        val present = useCase<LiveCenterViewModel, GetPresentCompetitionMatchesUseCase>()
        val table = useCase<CompetitionDetailsViewModel, GetStandingsUseCase>()
        val notifications = useCase<NotificationsViewModel, GetNotificationsUseCase>()
        val settings = useCase<LiveCenterViewModel, GetAppSettingsUseCase>()
        val news = useCase<LiveCenterViewModel, GetNewsUseCase>()
        StandIn.stop()
        try {
            val failed = listOf(
                first(competitions) { execute() },
                first(present) { execute() },
                first(table) { execute(GetStandingsUseCase.Params(1)) },
                first(notifications) { execute() },
                first(teamMatches) { execute(GetTeamMatchesUseCase.Params(101)) },
                first(settings) { execute(GetAppSettingsUseCase.Params("app_herzrasen", "android", "production")) },
                first(news) { execute() }
            )
            // With nothing answering, every route maps to NetworkError and not to ServerError.
            failed.forEach { assertTrue("$it", it is ActionState.NetworkError) }
        } finally {
            // Runs even if an assertion failed, so later tests find StandIn running.
            StandIn.start()
        }
    }

    @Test
    fun mappersGiveMinutesSidesLineupsAndOrder() {
        // Match 1301 is in progress.
        val live = success(details) { execute(GetMatchDetailsUseCase.Params(1, 1301)) }.match!!
        // Second half kicked off 14 minutes ago: 45 + 14.
        assertTrue(live.currentMinute in setOf("59", "60"))
        // Keyed by "TYPE minute"; associate keeps only the last event for a repeated key.
        val sides = live.matchEvents.associate { "${it.eventType} ${it.minute}" to it.teamSide }
        assertEquals(TeamSide.HOME, sides["${MatchEventType.OWN_GOAL} 34"])
        assertEquals(TeamSide.AWAY, sides["${MatchEventType.PENALTY_GOAL} 41"])
        // Comments belong to neither side.
        assertEquals(TeamSide.NONE, sides["${MatchEventType.COMMENT} 25"])
        val home = live.teams.homeTeam
        // Eleven starters and seven substitutes.
        assertEquals(11 to 7, home.playerList.size to home.substitutionList.size)
        assertEquals(FormationPosition(3, 0), home.playerList.first().formationPosition)
        assertTrue(live.canSubscribeForPush)

        val finished = success(details) { execute(GetMatchDetailsUseCase.Params(1, 1201)) }.match!!
        // A finished match has no minute and cannot be subscribed to.
        assertEquals("" to false, finished.currentMinute to finished.canSubscribeForPush)
        assertTrue(finished.matchEvents.any { it.eventType == MatchEventType.SECOND_YELLOW_CARD })

        val team = success(teamMatches) { execute(GetTeamMatchesUseCase.Params(101)) }
        // Past matches come newest first and future matches oldest first, so 1401 is the next
        // match.
        assertEquals(team.pastMatches.map { it.startTime }.sortedDescending(), team.pastMatches.map { it.startTime })
        assertEquals(team.futureMatches.map { it.startTime }.sorted(), team.futureMatches.map { it.startTime })
        assertEquals(1401, team.futureMatches.first().id)

        // Statistics without a refresh delay are fetched again after the default minute, not at once.
        val repository = held<CompetitionMatchesRepository>(useCase<MatchDetailsViewModel, GetMatchStatisticsUseCase>())
        // The JSON has no refresh delay field, so Gson leaves it unset.
        val noDelay = Gson().fromJson("""{"stats": [], "updated_at": "now"}""", MatchStatisticsResponse::class.java)
        assertEquals(DEFAULT_REFRESH_INTERVAL, held<CompetitionsMatchesMapper>(repository).mapToDomain(noDelay).refreshInterval)
    }

    @Test
    fun subscriptionsKeepOneSetOfMatchTopicsAndOnlyEnabledTeams() {
        val topics = useCase<MatchDetailsViewModel, GetNotificationTopicIdListUseCase>()
        val removeMatch = useCase<MatchDetailsViewModel, RemoveNotificationMatchTopicIdUseCase>()
        val saveMatch = useCase<MatchDetailsViewModel, SaveNotificationMatchTopicIdUseCase>()
        val saveTeams = useCase<NotificationsTeamsViewModel, SaveNotificationTeamTopicIdListUseCase>()
        val teams = useCase<NotificationsTeamsViewModel, GetNotificationTeamsSubscriptionUseCase>()
        val saveTeamMap = useCase<NotificationsTeamsViewModel, SaveNotificationTeamsSubscriptionUseCase>()
        Robo.io {
            // A snapshot of the stored topics and team map, put back in the finally block.
            val before = topics.execute() to teams.execute()
            try {
                // Saving 9001 twice must leave one entry, and saving 9002 and then removing it
                // must leave none.
                saveMatch.execute("a_match_9001")
                saveMatch.execute("a_match_9001")
                saveMatch.execute("a_match_9002")
                removeMatch.execute("a_match_9002")
                saveTeams.execute(setOf("a_team_101"))
                val now = topics.execute()
                // The earlier topics plus 9001, added once.
                assertEquals(before.first.matchTopicIdList + "a_match_9001", now.matchTopicIdList)
                // The team topics equal exactly the set saved, whatever was stored before.
                assertEquals(setOf("a_team_101"), now.teamTopicIdList)

                // Team 102 is disabled and dropped; only enabled teams are kept.
                saveTeamMap.execute(mapOf(101 to true, 102 to false))
                assertEquals(mapOf(101 to true), teams.execute())
            } finally {
                // Removes the added match topic and restores the team topics and team map from the
                // snapshot, so later tests see the earlier state.
                removeMatch.execute("a_match_9001")
                saveTeams.execute(before.first.teamTopicIdList)
                saveTeamMap.execute(before.second)
            }
        }
    }
}

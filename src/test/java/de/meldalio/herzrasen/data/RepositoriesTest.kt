package de.meldalio.herzrasen.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.FormationPosition
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.domain.model.TeamSide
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
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The repositories as the app's Hilt component builds them: reached through the use cases of the
 * Hilt view models of a running activity, asking the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val host by lazy { Robo.launch(NotificationPermissionInfoActivity::class.java) }

    /** A use case the app's component handed to the view model [V]. */
    private inline fun <reified V : ViewModel, reified U> useCase(): U {
        val viewModel = ViewModelProvider(host)[V::class.java]
        val field = V::class.java.declaredFields.single { it.type == U::class.java }
        return field.apply { isAccessible = true }.get(viewModel) as U
    }

    /** The first state the flow emits, collected as the view models do: the collector is cancelled, not aborted. */
    private fun <T> first(flow: suspend () -> Flow<T>): T = runBlocking {
        val value = CompletableDeferred<T>()
        val collector = launch { flow().collect { value.complete(it) } }
        withTimeout(20_000) { value.await() }.also { collector.cancel() }
    }

    private fun <T> success(flow: suspend () -> Flow<ActionState<T, *>>): T =
        when (val state = first(flow)) {
            is ActionState.Success -> state.param
            else -> throw AssertionError("not a success: $state")
        }

    private val details by lazy { useCase<MatchDetailsViewModel, GetMatchDetailsUseCase>() }
    private val teamMatches by lazy { useCase<TeamDetailsViewModel, GetTeamMatchesUseCase>() }

    @Test
    fun everyRouteComesFromTheStandIn() {
        val competitions = success { useCase<CompetitionsViewModel, GetCompetitionsSortedByUserUseCase>().execute() }
        assertEquals(listOf("Erste Liga", "Landespokal", "Zweite Liga"), competitions.competitionsList.map { it.name })

        val present = success { useCase<LiveCenterViewModel, GetPresentCompetitionMatchesUseCase>().execute() }
        assertTrue(present.presentMatches!!.flatMap { it.matchList!! }.map { it.id }.containsAll(listOf(1301, 1302, 1303, 3001)))
        val all = success { useCase<LiveCenterViewModel, GetAllCompetitionMatchesUseCase>().execute() }
        assertEquals(listOf(1304, 1305), listOf(all.pastMatches, all.futureMatches).map { it!!.first().matchList!!.first().id })
        val league = success { useCase<CompetitionDetailsViewModel, GetCompetitionDetailsUseCase>().execute(GetCompetitionDetailsUseCase.Params(1)) }
        assertEquals(listOf(12, 13, 14), listOf(league.pastMatches, league.presentMatches, league.futureMatches).map { it!!.single().matchList!!.first().gameDay.toInt() })

        val match = success { details.execute(GetMatchDetailsUseCase.Params(1, 1201)) }.match!!
        assertEquals("SV Eichental" to "Borussia Kaltenbach", match.homeTeamInfo!!.name to match.awayTeamInfo!!.name)
        val facts = success { useCase<MatchDetailsViewModel, GetMatchFactsUseCase>().execute(GetMatchFactsUseCase.Params(1, 1201)) }
        assertEquals("Jan-Philipp Wendt", facts.referee)
        val statistics = success { useCase<MatchDetailsViewModel, GetMatchStatisticsUseCase>().execute(GetMatchStatisticsUseCase.Params(1, 1201)) }
        assertEquals(Triple("possession", 44.0, 56.0), statistics.statistics.first().let { Triple(it.name, it.home, it.away) })
        val matchTable = success { useCase<MatchDetailsViewModel, GetMatchStandingsUseCase>().execute(GetMatchStandingsUseCase.Params(1, 1201)) }
        assertEquals(102 to 103, matchTable.homeTeamId to matchTable.awayTeamId)
        val table = success { useCase<CompetitionDetailsViewModel, GetStandingsUseCase>().execute(GetStandingsUseCase.Params(3)) }
        assertEquals(6, table.standings.single().standingDetails!!.size)

        val team = success { teamMatches.execute(GetTeamMatchesUseCase.Params(101)) }
        assertEquals("FC Nordhafen", team.teamDetails!!.name)
        val squad = success { useCase<TeamDetailsViewModel, GetTeamPlayerListUseCase>().execute(GetTeamPlayerListUseCase.Params(101)) }
        assertEquals("Thomas Brenner", squad.coach.name)
        val notifications = success { useCase<NotificationsViewModel, GetNotificationsUseCase>().execute() }
        assertEquals(listOf("Erste Liga", "Landespokal"), notifications.competitions.map { it.name })

        val settings = success { useCase<LiveCenterViewModel, GetAppSettingsUseCase>().execute(GetAppSettingsUseCase.Params("app_herzrasen", "android", "production")) }
        assertEquals(328000 to 10080, settings.minVersion to settings.interstitialDelay)
        val news = success { useCase<LiveCenterViewModel, GetNewsUseCase>().execute() }
        assertEquals("Nordhafen führt gegen Eichental - Platzverweis in der zweiten Hälfte", news.first().title)
    }
}

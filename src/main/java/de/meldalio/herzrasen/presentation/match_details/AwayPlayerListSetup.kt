package de.meldalio.herzrasen.presentation.match_details

import android.app.Application
import android.graphics.Color

import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView

/**
 * Creates PlayerViews for away team players from the given list of Lineup objects.
 * If away team players list is invalid, returns false. Otherwise true is returned.
 *
 * @param awayPlayerList list of Lineup objects of away team players.
 * @param model called to retrieve views context.
 * @param awayPlayerViewList PlayerView's are added to this list.
 * @param cellHeight height of the away team soccer field cell.
 * @param cellWidth width of the away team soccer field cell.
 * @param match to retrieve corresponding events.
 */
internal class AwayPlayerListSetup(
    private val awayPlayerList: List<Lineup>,
    private val model: MatchDetailsViewModel,
    private val awayPlayerViewList: MutableList<PlayerView>,
    private val cellWidth: Int,
    private val homeContainerHeight: Int,
    private val cellHeight: Int,
    private val match: Match
    ) {
    /**
     * Stops at the first lineup without a position, name or shirt number and returns false; views
     * already added stay in awayPlayerViewList.
     */
    suspend operator fun invoke(): Boolean {
        for (lineup in awayPlayerList) {
            lineup.formationPosition?.let {
                val x = it.x
                val y = it.y
                val playerView = PlayerView(model.getApplication<Application>())
                playerView.absoluteXPosition = x * cellWidth
                // Counts from the bottom of a field twice homeContainerHeight tall, so away
                // players face the home side; with homeContainerHeight 500, y 2 and cellHeight 100
                // this is 1000 - 200 - 60dp.
                playerView.absoluteYPosition = homeContainerHeight * 2 - y * cellHeight - model.toDensityPixels(60)
                // parseColor throws IllegalArgumentException if the kit color string cannot be
                // parsed.
                playerView.kitColor = Color.parseColor(match.teams.awayTeam.kitColor)
                // The name falls back in order: short known name, known name, short lineup name,
                // profile name.
                var playerName = lineup.shortKnownName
                if (playerName.isEmpty()) {
                    playerName = lineup.knownName
                }
                if (playerName.isEmpty()) {
                    playerName = lineup.shortLineupName
                }
                if (playerName.isEmpty()) {
                    playerName = lineup.profileName
                }
                if (playerName.isEmpty() || lineup.shirtNumber == null)
                    return false
                playerView.playerName = playerName
                playerView.playerShirtNumber = lineup.shirtNumber.toString()
                val playerEvents = ArrayList<MatchEvent>()
                for (event in match.matchEvents) {
                    // A substitution event also belongs to the player in its second lineup id, so
                    // both players involved get it.
                    if ((event.matchLineupId1 != null && event.matchLineupId1 == lineup.id) ||
                        ((MatchEventType.SUBSTITUTION == event.eventType) && event.matchLineupId2 != null && event.matchLineupId2 == lineup.id)) {
                        playerEvents.add(event)
                    }
                }
                playerView.events = playerEvents
                awayPlayerViewList.add(playerView)
            } ?: return false
        }
        return true
    }
}

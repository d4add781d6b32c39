package de.meldalio.herzrasen.presentation.match_details

import android.app.Application
import android.graphics.Color

import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView

/**
 * Creates PlayerViews for home team players from the given list of Lineup objects.
 * If home team players list is invalid, returns false. Otherwise true is returned.
 *
 * @param homePlayerList list of Lineup objects of home team players.
 * @param model called to retrieve views context.
 * @param homePlayerViewList PlayerView's are added to this list.
 * @param cellHeight height of the home team soccer field cell.
 * @param cellWidth width of the home team soccer field cell.
 * @param match to retrieve corresponding events.
 */
internal class HomePlayerListSetup(
    private val homePlayerList: List<Lineup>,
    private val model: MatchDetailsViewModel,
    private val homePlayerViewList: MutableList<PlayerView>,
    private val cellWidth: Int,
    private val cellHeight: Int,
    private val match: Match
) {
    /**
     * Stops at the first lineup without a position, name or shirt number and returns false; views
     * already added stay in homePlayerViewList.
     */
    suspend operator fun invoke(): Boolean {
        for (lineup in homePlayerList) {
            lineup.formationPosition?.let {
                // Mirrors the home team horizontally: columns 0..5 become 6..1 and any other value
                // becomes column 0, so x = 2 gives column 4 and absoluteXPosition = 4 * cellWidth.
                val x = it.x.let {
                    when (it) {
                        0 -> 6
                        1 -> 5
                        2 -> 4
                        3 -> 3
                        4 -> 2
                        5 -> 1
                        else -> 0
                    }
                }

                val y = it.y

                val playerView = PlayerView(model.getApplication<Application>())
                playerView.absoluteXPosition = x * cellWidth
                playerView.absoluteYPosition = y * cellHeight
                playerView.kitColor = Color.parseColor(match.teams.homeTeam.kitColor)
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
                homePlayerViewList.add(playerView)
            } ?: return false
        }
        return true
    }
}

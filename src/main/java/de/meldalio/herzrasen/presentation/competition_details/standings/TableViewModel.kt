/*
 * Turns a competition's standing resources into three parallel table lists, one each for overall,
 * home and away positions, and publishes them through LiveData. proceedStandingsData is the only
 * entry point that fills them. It records the match's team pair and colours entries from the
 * qualifications. It then splits each resource into tables by round type and hands each table to
 * sortStandingsByPosition, which orders it and puts its header string first. Each call replaces
 * all three published lists.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.data.remote.dto.competition_details.HeaderStandings
import de.meldalio.herzrasen.domain.model.StandingDetails
import de.meldalio.herzrasen.domain.model.StandingList

import javax.inject.Inject

@HiltViewModel
class TableViewModel @Inject constructor(): ViewModel() {

    /**
     * The three lists always get the same number of tables in the same order, since every add
     * happens in a triple, so index i names the same table in each.
     */
    private val allStandingsWithHeaderMutableLiveData = MutableLiveData<List<HeaderStandings>>()
    private val homeStandingsMutableLiveData = MutableLiveData<List<HeaderStandings>>()
    private val awayStandingsMutableLiveData = MutableLiveData<List<HeaderStandings>>()

    /**
     * Stays null until a standing list with both team ids arrives; later lists lacking an id leave
     * the last pair in place.
     */
    private val _match = MutableLiveData<Pair<Int,Int>?>()
    val match: LiveData<Pair<Int, Int>?> get() = _match

    fun proceedStandingsData(sortedStandingListByRound: StandingList) {
        setMatch(
            sortedStandingListByRound.homeTeamId,
            sortedStandingListByRound.awayTeamId
        )
        val allStandingsWithHeader: ArrayList<HeaderStandings> = ArrayList()
        val homeStandings: ArrayList<HeaderStandings> = ArrayList()
        val awayStandings: ArrayList<HeaderStandings> = ArrayList()

        // Declared outside the loop, so a round type set while grouping one resource is still the
        // header for the next resource, including a single-table one; it stays empty while no
        // entry so far has had a round type.
        var currentRoundType: String = ""

        for (currentStandingResources in sortedStandingListByRound.standings) {
            val standingDetailsList = currentStandingResources.standingDetails
            // Without a round type the standing is shown as a single table
            if (standingDetailsList !=null && standingDetailsList.isNotEmpty() && standingDetailsList[0].roundType == null) {
                for (standingDetails in standingDetailsList) {
                    // Each entry with a qualification id takes the colour of the matching
                    // qualification, the last match winning if ids repeat; entries are changed in
                    // place, so every list holding them sees the colour.
                    if (standingDetails.qualificationId != null) {
                        for (qualification in sortedStandingListByRound.qualifications) {
                            if (qualification.id == standingDetails.qualificationId) {
                                standingDetails.gradientColor = qualification.color
                            }
                        }
                    }
                }
                // The same entries go to all three outputs; only the sort key differs.
                allStandingsWithHeader.add(
                    HeaderStandings(
                        sortStandingsByPosition(
                            CompetitionStandingFilter.ALL,
                            standingDetailsList,
                            currentRoundType
                        )
                    )
                )
                homeStandings.add(
                    HeaderStandings(
                        sortStandingsByPosition(
                            CompetitionStandingFilter.HOME,
                            standingDetailsList,
                            currentRoundType
                        )
                    )
                )
                awayStandings.add(
                    HeaderStandings(
                        sortStandingsByPosition(
                            CompetitionStandingFilter.AWAY,
                            standingDetailsList,
                            currentRoundType
                        )
                    )
                )
            } else {
                val currentResourceListAllStandings: ArrayList<StandingDetails> = ArrayList()
                val currentResourceListHomeStandings: ArrayList<StandingDetails> = ArrayList()
                val currentResourceListAwayStandings: ArrayList<StandingDetails> = ArrayList()
                // Adds the collected entries as one table under currentRoundType to each of the
                // three outputs.
                fun addCurrentGroup() {
                    allStandingsWithHeader.add(
                        HeaderStandings(
                            sortStandingsByPosition(
                                CompetitionStandingFilter.ALL,
                                currentResourceListAllStandings,
                                currentRoundType
                            )
                        )
                    )
                    homeStandings.add(
                        HeaderStandings(
                            sortStandingsByPosition(
                                CompetitionStandingFilter.HOME,
                                currentResourceListHomeStandings,
                                currentRoundType
                            )
                        )
                    )

                    awayStandings.add(
                        HeaderStandings(
                            sortStandingsByPosition(
                                CompetitionStandingFilter.AWAY,
                                currentResourceListAwayStandings,
                                currentRoundType
                            )
                        )
                    )
                }

                // A null or empty list collects no group, so this resource adds no table.
                standingDetailsList?.forEach { standingDetails ->
                    if (standingDetails.qualificationId != null) {
                        for (qualification in sortedStandingListByRound.qualifications) {
                            if (qualification.id == standingDetails.qualificationId) {
                                standingDetails.gradientColor = qualification.color
                            }
                        }
                    }

                    // In this branch entries without a round type are coloured but put in no
                    // table.
                    val roundType = standingDetails.roundType
                    if (roundType != null) {
                        // The first round type seen fills the empty header; if an earlier resource
                        // already set it to the same value, entries simply join that header.
                        if (currentRoundType.isEmpty()) {
                            currentRoundType = roundType
                        } else if (currentRoundType != roundType) {
                            // A new round type emits the group before it. For round types A, B, B:
                            // the second entry emits [a1] under A, and [b1, b2] is emitted under B
                            // after the loop.
                            if (currentResourceListAllStandings.isNotEmpty()) addCurrentGroup()

                            currentRoundType = roundType
                            currentResourceListAllStandings.clear()
                            currentResourceListHomeStandings.clear()
                            currentResourceListAwayStandings.clear()
                        }
                        // The three lists always receive the same entries; each is sorted by its
                        // own key later.
                        currentResourceListAllStandings.add(standingDetails)
                        currentResourceListHomeStandings.add(standingDetails)
                        currentResourceListAwayStandings.add(standingDetails)
                    }
                }
                // The last group is emitted here, so it is not lost.
                if (currentResourceListAllStandings.isNotEmpty()) addCurrentGroup()

            }

        }
        // setValue must run on the main thread, so this method must be called from it.
        allStandingsWithHeaderMutableLiveData.value = allStandingsWithHeader
        homeStandingsMutableLiveData.value = homeStandings
        awayStandingsMutableLiveData.value = awayStandings
    }
    /**
     * Copies the entries so the caller's list keeps its order, sorts the copy ascending by the
     * filter's position, and returns a mixed list whose element 0 is the header string and the
     * rest the entries. For example, home positions 3, 1, 2 for a1, a2, a3 with header A give [A,
     * a2, a3, a1]. Any filter other than ALL or HOME sorts by away position, and sortBy is stable,
     * so equal positions keep input order.
     */
    private fun sortStandingsByPosition(
        standingFilter: CompetitionStandingFilter,
        standings: List<StandingDetails>,
        standingsHeader: String
    ): List<Any> {
        val sortedStandings = when (standingFilter) {
            CompetitionStandingFilter.ALL -> standings.toMutableList().apply {
                sortBy { it.totalPosition.toInt() }
            }
            CompetitionStandingFilter.HOME -> standings.toMutableList().apply {
                sortBy { it.homePosition.toInt() }
            }
            else -> standings.toMutableList().apply {
                sortBy { it.awayPosition.toInt() }
            }
        }
        return ArrayList<Any>().apply {
            add(standingsHeader)
            addAll(sortedStandings)
        }
    }
    fun standingsWithHeaderLiveData(): LiveData<List<HeaderStandings>> =
        allStandingsWithHeaderMutableLiveData

    fun homeStandingsLiveData(): LiveData<List<HeaderStandings>> =
        homeStandingsMutableLiveData

    fun awayStandingLiveData(): LiveData<List<HeaderStandings>> =
        awayStandingsMutableLiveData

    private fun setMatch(homeTeamId: Int?, awayTeamId: Int?) {
        if (homeTeamId != null && awayTeamId != null) {
            _match.value = homeTeamId to awayTeamId
        }
    }
}

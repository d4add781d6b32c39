/*
 * Offers a start hook for the standings flow that takes a collector but emits nothing and changes
 * no state.
 */
package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.StandingList
import kotlinx.coroutines.flow.FlowCollector

class MatchStandingsFlowStarter() {

    suspend operator fun invoke(collector: FlowCollector<ActionState<StandingList, String>>) {
    }
}

/*
 * Shows a goal indicator for one list of match events: a single icon, plus a count label once
 * there are two or more goals. setEvents replaces the stored list and then recomputes the
 * indicator from it.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.GoalCounterIndicatorBinding
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

class GoalCounterView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var binding: GoalCounterIndicatorBinding

    val events: MutableList<MatchEvent> = mutableListOf()

    init {
        binding = GoalCounterIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setEvents(events: List<MatchEvent>) {
        this.events.clear()
        this.events.addAll(events)

        handleIndicatorsState()
    }

    /**
     * Walks the events in order, counting GOAL and PENALTY_GOAL entries and ignoring all other
     * types. Each goal event overwrites the icon and label, so the last goal counted sets the
     * final state. For [PENALTY_GOAL], the penalty icon shows with no count. For [PENALTY_GOAL,
     * GOAL], the plain icon shows with the label 2. If there are no goal events, the views are not
     * touched.
     */
    fun handleIndicatorsState() {
        var goalCounter = 0

        for (event in events) {
            when (event.eventType) {
                MatchEventType.GOAL -> {
                    goalCounter += 1

                    if (goalCounter == 1) {
                        binding.goalIcon.setImageResource(R.drawable.ic_goal)
                        binding.goalCounterIndicatorGroup.setGone()
                    } else if (goalCounter > 1) {
                        binding.goalIcon.setImageResource(R.drawable.ic_goal)
                        binding.goalCounterIndicatorGroup.setVisible()
                        binding.goalCounterLabel.text = goalCounter.toString()
                    }
                }
                MatchEventType.PENALTY_GOAL -> {
                    goalCounter += 1

                    if (goalCounter == 1) {
                        binding.goalCounterIndicatorGroup.setGone()
                        binding.goalIcon.setImageResource(R.drawable.ic_penalty_goal)
                    } else {
                        binding.goalCounterIndicatorGroup.setVisible()
                        binding.goalIcon.setImageResource(R.drawable.ic_goal)
                        binding.goalCounterLabel.text = goalCounter.toString()
                    }
                }
                else -> Unit
            }
        }
    }
}

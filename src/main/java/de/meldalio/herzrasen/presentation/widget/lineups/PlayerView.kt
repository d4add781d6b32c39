/*
 * Draws one player in a lineup as a circle in the kit colour with the shirt number, the name, and
 * four corner indicators driven by match events. Setting kitColor recolours the circle and picks
 * light or dark number text by brightness. Assigning events copies the list, zeroes the goal count
 * and passes each event type in order to handleIndicatorsState. That method routes each type to
 * one corner indicator and, from the second goal on, shows a goal counter. Indicator groups are
 * only ever made visible here, never hidden.
 */
package de.meldalio.herzrasen.presentation.widget.lineups

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.LineupsPlayerViewBinding
import de.meldalio.herzrasen.domain.model.MatchEvent
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.util.setVisible

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Plain stored coordinates for callers; nothing in this class reads them.
     */
    var absoluteXPosition: Int = 0
    var absoluteYPosition: Int = 0

    /**
     * Backing store for events, filled with a copy of each assigned list.
     */
    private val eventList = mutableListOf<MatchEvent>()
    private val binding: LineupsPlayerViewBinding = LineupsPlayerViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Counted afresh from each list given to events.
     */
    private var numberOfGoals: Int = 0

    var kitColor: Int = 0
        set(@ColorInt color) {
        field = color
        // mutate() gives this view its own drawable state, so recolouring does not spread to other
        // views sharing the same background; the cast throws if the background is not a
        // GradientDrawable.
        val drawable = binding.circleImageView.background.mutate() as GradientDrawable
        drawable.setColor(color)

        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)

        // Perceived brightness of the kit colour decides between light and dark number text
        val luma = red * 0.299 + green * 0.587 + blue * 0.114

        // Example: white (255, 255, 255) gives luma 255, above 186, so text_color is used; pure
        // red (255, 0, 0) gives 76.2, so text_dark is used.
        if (luma > 186) {
            binding.playerNumberText.setTextColor(
                ContextCompat.getColor(context, R.color.text_color)
            )
        } else {
            binding.playerNumberText.setTextColor(
                ContextCompat.getColor(context, R.color.text_dark)
            )
        }
    }

    var playerShirtNumber: String
        get() = binding.playerNumberText.text.toString()
        set(number) {
        binding.playerNumberText.text = number
    }

    var playerName: String
        get() = binding.playerNameText.text.toString()
        set(name) {
        binding.playerNameText.text = name
    }

    /**
     * Zero or negative counts leave the counter group and label untouched.
     */
    fun setNumberOfGoals(goals: Int) {
        if (goals > 0) {
            binding.goalCounterGroup.setVisible()
            val goalsText = "$goals"
            binding.goalCounterLabel.text = goalsText
        }
    }

    var events: List<MatchEvent>
        get() = eventList

        set(events) {
        // Copying before clear keeps the setter working when handed eventList itself, which
        // clear() would otherwise empty before addAll.
        val newEvents = events.toList()
        eventList.clear()
        eventList.addAll(newEvents)
        // Without this reset the goal count would carry over from any earlier list.
        numberOfGoals = 0
        newEvents.forEach {
            handleIndicatorsState(eventType = it.eventType)
        }
    }

    /**
     * Each event type maps to one corner, and a later event in the same corner replaces the
     * earlier icon, so the last one wins; unlisted types change nothing.
     */
    fun handleIndicatorsState(eventType: MatchEventType) {
        when (eventType) {
            MatchEventType.GOAL -> {
                setBottomLeftIndicatorIcon(R.drawable.ic_goal_light)
                // Goals and penalty goals share this count, and the counter appears only from the
                // second; for example, two goals show the label "2", while one goal shows only the
                // icon.
                numberOfGoals++
                if (numberOfGoals > 1) setNumberOfGoals(numberOfGoals)
            }
            MatchEventType.PENALTY_GOAL -> {
                setBottomLeftIndicatorIcon(R.drawable.ic_penalty_goal_light)
                numberOfGoals++
                if (numberOfGoals > 1) setNumberOfGoals(numberOfGoals)
            }
            // Own goals do not add to the goal count.
            MatchEventType.OWN_GOAL -> {
                setTopLeftIndicatorIcon(R.drawable.ic_auto_goal)
            }
            MatchEventType.PENALTY_MISS,
            MatchEventType.PENALTY_SO_MISS,
            MatchEventType.PENALTY_SAVED,
            -> {
                setTopLeftIndicatorIcon(R.drawable.ic_penalty_miss)
            }
            MatchEventType.RED_CARD -> {
                setTopRightIndicatorIcon(R.drawable.ic_red_card)
            }
            MatchEventType.SECOND_YELLOW_CARD -> {
                setTopRightIndicatorIcon(R.drawable.ic_second_yellow_card)
            }
            MatchEventType.YELLOW_CARD -> {
                setTopRightIndicatorIcon(R.drawable.ic_yellow_card)
            }
            MatchEventType.SUBSTITUTION -> {
                setBottomRightIndicatorIcon(R.drawable.ic_substitution)
            }
            else -> { }
        }
    }

    /**
     * Like the other three corner helpers, this shows its group and sets the image resource.
     */
    private fun setBottomLeftIndicatorIcon(indicator: Int) {
        binding.bottomLeftIndicatorGroup.setVisible()
        binding.bottomLeftIndicator.setImageResource(indicator)
    }

    private fun setBottomRightIndicatorIcon(indicator: Int) {
        binding.bottomRightIndicatorGroup.setVisible()
        binding.bottomRightIndicator.setImageResource(indicator)
    }

    private fun setTopRightIndicatorIcon(indicator: Int) {
        binding.topRightIndicatorGroup.setVisible()
        binding.topRightIndicator.setImageResource(indicator)
    }

    private fun setTopLeftIndicatorIcon(indicator: Int) {
        binding.topLeftIndicatorGroup.setVisible()
        binding.topLeftIndicator.setImageResource(indicator)
    }

}

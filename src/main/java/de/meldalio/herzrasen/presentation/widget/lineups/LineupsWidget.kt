/*
 * Compound view that inflates its generated binding layout as its own children when it is built,
 * and keeps the binding for later access to those views.
 */
package de.meldalio.herzrasen.presentation.widget.lineups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.meldalio.herzrasen.databinding.LineupsWidgetLayoutBinding
import de.meldalio.herzrasen.domain.model.TeamInfo

class LineupsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LineupsWidgetLayoutBinding

    init {
        // Passing this widget as parent with attachToParent true adds the inflated views directly
        // under it.
        binding = LineupsWidgetLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setHomeTeamLineupData(teamInfo: TeamInfo) {
    }

}

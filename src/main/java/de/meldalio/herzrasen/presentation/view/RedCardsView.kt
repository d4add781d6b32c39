/*
 * Linear layout that shows one red card icon per card and rebuilds its children each time
 * showRedCards is called.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import de.meldalio.herzrasen.R

class RedCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_cards_red, this)
    }

    fun showRedCards(number: Int) {
        // Clearing first stops repeated calls from piling up icons, and it also removes what init
        // inflated. Zero hides the view, while a negative count leaves it visible but empty.
        removeAllViews()
        visibility = if (number == 0) View.GONE else View.VISIBLE
        for (i in 0 until number) {
            val image = ImageView(context)
            image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_red_card_live))
            addView(image)
        }
    }
}

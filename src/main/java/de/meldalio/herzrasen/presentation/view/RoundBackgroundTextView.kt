/*
 * Text view that paints a filled circle behind its centred text. The circle colour comes from the
 * circle_background_color attribute, with a placeholder colour as the fallback, and the text
 * colour is always text_color.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import de.meldalio.herzrasen.R

private const val DEFAULT_CIRCLE_RADIUS = 25f

class RoundBackgroundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val density: Float = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = Rect()

    private var radius = density * DEFAULT_CIRCLE_RADIUS

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundBackgroundTextView)

        gravity = Gravity.CENTER

        paint.color = array.getColor(
            R.styleable.RoundBackgroundTextView_circle_background_color, context.getColor(R.color.round_background_placeholder_circle_color)
        )

        setTextColor(ContextCompat.getColor(context, R.color.text_color))

        radius = array.getDimension(R.styleable.RoundBackgroundTextView_circle_radius, radius * radius)

        // Recycling releases the typed array, so every attribute read must come before this line.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        canvas.getClipBounds(rect)

        // The circle fits the smaller side of the clip bounds. For example, a 100 by 60 clip gives
        // a radius of 30, centred in the bounds.
        val radius = (rect.height() / 2).coerceAtMost(rect.width() / 2)

        canvas.drawCircle(
            rect.centerX().toFloat(), rect.centerY().toFloat(), radius.toFloat(), paint
        )
        // Drawing the circle before the superclass draws keeps the text on top of it.
        super.onDraw(canvas)
    }

}

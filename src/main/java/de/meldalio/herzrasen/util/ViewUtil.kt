/*
 * Converts sizes between pixels, dp and sp using the display metrics from the given context.
 */
package de.meldalio.herzrasen.util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

class ViewUtil {
    companion object {
        fun pxToDp(px: Int, context: Context): Float {
            // densityDpi divided by 160 is the scale from dp to px: at 320 dpi, 100 px gives 50
            // dp.
            val densityDpi: Float = context.resources.displayMetrics.densityDpi.toFloat()
            return px / (densityDpi / 160f)
        }

        /**
         * Rounds to the nearest whole pixel.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            ).roundToInt()
        }

        /**
         * Returns a float and applies the user's font scale along with the density.
         */
        fun spToPx(context: Context, sp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics
            )
        }
    }
}

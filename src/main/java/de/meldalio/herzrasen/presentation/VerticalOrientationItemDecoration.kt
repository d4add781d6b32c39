package de.meldalio.herzrasen.presentation

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

/**
 * Spacing for a vertical list, all values in px: the first item gets the top margin, every later
 * item the space between items, the last item the bottom margin, and all items the side margins.
 */
class VerticalOrientationItemDecoration(
    private val spaceBetweenItems: Int,
    private val firstItemTopMargin: Int,
    private val lastItemBottomMargin: Int,
    private val leftMargin: Int,
    private val rightMargin: Int
) : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: State) {
        val position = recyclerView.getChildAdapterPosition(view)

        outRect.top = if (position == 0) firstItemTopMargin else spaceBetweenItems
        if (position == state.itemCount - 1) {
            outRect.bottom = lastItemBottomMargin
        }
        outRect.left = leftMargin
        outRect.right = rightMargin
    }
}

/*
 * Adds a top offset equal to the activity vertical margin above each BIG_NEWS row; rows of any
 * other view type get no offset from this decoration.
 */
package de.meldalio.herzrasen.presentation.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem

class LiveCenterSpacingDecoration : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: State) {
        val holder = recyclerView.getChildViewHolder(view)

        val res = recyclerView.resources

        when (holder.itemViewType) {
            LiveCenterListItem.ItemType.BIG_NEWS -> {
                // getDimension returns pixels as a float and toInt drops the fraction, so 16.5 px
                // becomes 16.
                outRect.top = res.getDimension(R.dimen.activity_vertical_margin).toInt()
            }
        }
    }
}

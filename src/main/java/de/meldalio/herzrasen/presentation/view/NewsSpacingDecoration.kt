/*
 * Spaces out BIG_NEWS rows with a top and a bottom offset taken from dimension resources; other
 * view types get no offset from this decoration.
 */
package de.meldalio.herzrasen.presentation.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem

class NewsSpacingDecoration : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: State) {
        val holder = recyclerView.getChildViewHolder(view)

        val res = recyclerView.resources

        // Matching on itemViewType requires the adapter to report
        // LiveCenterListItem.ItemType.BIG_NEWS as the view type of big news rows.
        when (holder.itemViewType) {
            LiveCenterListItem.ItemType.BIG_NEWS -> {
                outRect.top = res.getDimension(R.dimen.big_article_margin_top).toInt()
                outRect.bottom = res.getDimension(R.dimen.news_big_item_bottom_margin).toInt()
            }
        }
    }
}

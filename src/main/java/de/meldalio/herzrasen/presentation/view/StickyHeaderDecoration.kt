package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import de.meldalio.herzrasen.R

/**
 * Pins the header of the topmost visible item under the top padding and turns taps on it into
 * clicks on that header's item view. isHeader marks header positions. maxSpacing is how far below
 * the padding to probe when the top is a gap.
 */
class StickyHeaderDecoration(
    parent: RecyclerView,
    private val isHeader: (itemPosition: Int) -> Boolean,
    private var maxSpacing: Float
) : ItemDecoration() {

    // (position, holder) pair to keep track of the current sticky view and avoid creating it unnecessarily.
    private var currentHeader: Pair<Int, ViewHolder>? = null

    // Clear recycled view whenever the data source changes
    init {
        // Only a full onChanged clears the cache; range notifications do not. The observer is
        // registered only if the adapter is already set when this decoration is built.
        val adapterDataObserver = object : AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        }
        parent.adapter?.registerAdapterDataObserver(adapterDataObserver)

        // Clear recycled view whenever the RecyclerView is laid out
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }

        // Actually handle clicking the header
        val onItemTouchListener = object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // A down at or above the cached header's bottom becomes a click on that header.
                // Returning true keeps the gesture from reaching the rows underneath.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    val top = motionEvent.y

                    val contactPoint = currentHeader?.second?.itemView?.let { headerView ->
                        headerView.bottom
                    } ?: 0

                    // Check if the click falls within the header
                    if (top <= contactPoint) {
                        currentHeader?.second?.itemView?.performClick()
                        return true
                    }
                }
                return false
            }
        }
        parent.addOnItemTouchListener(onItemTouchListener)
    }

    /**
     * Takes maxSpacing from card_view_margin_bottom.
     */
    constructor(
        parent: RecyclerView, context: Context, isHeader: (itemPosition: Int) -> Boolean
    ) : this(
        parent, isHeader, context.resources.getDimension(R.dimen.card_view_margin_bottom)
    )

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {
        super.onDrawOver(c, parent, state)

        // Probes at pivotX just below the top padding. If that lands between cards, it tries again
        // maxSpacing lower. If both miss, nothing is drawn.
        val topChild = parent.findChildViewUnder(parent.pivotX, parent.paddingTop.toFloat()) ?: run {
            // nothing under the top padding, so look again further down by maxSpacing
            parent.findChildViewUnder(parent.pivotX, parent.paddingTop + maxSpacing)
        } ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return

        // The row straddling the header's bottom edge decides whether the next header is pushing
        // this one up.
        val childInContact = getChildInContact(parent, currentHeader.bottom + parent.paddingTop) ?: return

        // Push the sticky header up when the next header reaches it
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact, parent.paddingTop)
            return
        }

        drawHeader(c, currentHeader, parent.paddingTop)
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        // Returns null when there is no adapter or no header at or before itemPosition. Otherwise
        // it reuses the cached view when both position and view type match. If not, it creates,
        // binds and lays out a fresh holder outside RecyclerView's recycling and caches it.
        parent.adapter ?: return null

        val headerPosition = getHeaderPositionForItem(itemPosition)
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }

        val headerViewType = parent.adapter
            ?.getItemViewType(headerPosition)
            ?: return null

        currentHeader?.let {
            // Re-use recycled view if the existing recycled view is the one we need
            if (it.first == headerPosition && it.second?.itemViewType == headerViewType) {
                return currentHeader?.second?.itemView ?: return null
            }
        }

        // Doesn't exist so we need to create and measure the view
        val viewHolder = parent.adapter?.createViewHolder(parent, headerViewType)

        if (viewHolder != null) {
            parent.adapter?.onBindViewHolder(viewHolder, headerPosition)
            fixLayoutSize(parent, viewHolder.itemView)
            currentHeader = Pair(headerPosition, viewHolder)
        }


        return viewHolder?.itemView
    }


    /**
     * Draws the header to the canvas below the top padding.
     */

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int) {
        c.save()

        c.translate(0f, paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * Draws the current header clipped to its sticky area and shifted up by the next header.
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        c.save()

        // Clipping to the band from paddingTop to paddingTop + height hides the part pushed above
        // the padding. For example, a 60-tall header with the next header's top at 40 is shifted
        // by -20.
        c.clipRect(0, paddingTop, c.width, currentHeader.height + paddingTop)
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    /**
     * Returns the first child that touches [contactPoint]
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        // Children are scanned in child order, and the first whose decorated bounds satisfy top <=
        // point < bottom wins. Returns null if the point falls in a gap.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (bounds.bottom > contactPoint) {
                if (bounds.top <= contactPoint) {
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    /**
     * Properly measures and layouts the top sticky header.
     * @param parent ViewGroup: RecyclerView in this case.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height. Width is the parent width
        // minus horizontal padding, resolved against the header's own layout params. The view is
        // laid out at the origin, and the draw methods translate it into place.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Walks back from itemPosition to 0 and returns the first position isHeader accepts. With
     * headers at 0 and 5, item 7 gives 5. With no header at all, the result is NO_POSITION.
     */
    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = RecyclerView.NO_POSITION
        var currentPosition = itemPosition
        do {
            if (isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition--
        } while (currentPosition >= 0)
        return headerPosition
    }


    private fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            action(view)
        }
    }
}

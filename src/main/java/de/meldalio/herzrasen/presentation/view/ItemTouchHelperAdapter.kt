/*
 * Callbacks for moving a list item between positions and for removing one.
 */
package de.meldalio.herzrasen.presentation.view

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}

/*
 * Callback that starts dragging a row; the holder may be null.
 */
package de.meldalio.herzrasen.presentation.view

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}

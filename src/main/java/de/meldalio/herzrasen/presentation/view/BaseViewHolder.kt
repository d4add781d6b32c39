/*
 * Recycler view holder built on a binding's root view; subclasses fill it for each item in bind.
 */
package de.meldalio.herzrasen.presentation.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}

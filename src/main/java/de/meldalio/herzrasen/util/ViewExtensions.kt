/*
 * Extension helpers for Android views. They toggle visibility, load images with Glide, set
 * margins, share one click listener across a constraint Group and grow padding or margins by the
 * system bar insets. Each inset helper reads the view's current base value once, when it is
 * called, and then adds the bar size to that fixed base on every inset dispatch, so repeated
 * dispatches do not stack. Each inset helper sets the view's single insets listener, so calling a
 * second one on the same view replaces the first.
 */
package de.meldalio.herzrasen.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.isGone() = visibility == View.GONE

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * False maps to GONE through setGone, not to INVISIBLE.
 */
fun View.setVisible(isVisible: Boolean) {
    setGone(!isVisible)
}

fun View.setInvisible(isInvisible: Boolean) {
    visibility = if (isInvisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

/**
 * The returned target lets the caller clear or reuse the request; the application context ties the
 * load to the application rather than to the hosting screen.
 */
fun ImageView.loadFromUrl(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context.applicationContext)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * The values are passed to setMargins as left, top, right and bottom. Reassigning layoutParams
 * requests a new layout so the new margins take effect.
 */
fun View.setMargin(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int) {
    (layoutParams as MarginLayoutParams).apply {
        setMargins(
            marginStart,
            marginTop,
            marginEnd,
            marginBottom
        )
    }.also {
        layoutParams = it
    }
}

/**
 * Passing null clears the listener on every referenced view.
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

fun View.updateBottomPaddingWithInsets() {
    // Captured before the listener exists, so a base of 16 with a 48 px bar gives 64 on every
    // dispatch rather than 112 on the second.
    val paddingBottom = this.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { contentHolderLayout, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        contentHolderLayout.setPadding(
            contentHolderLayout.paddingLeft,
            contentHolderLayout.paddingTop,
            contentHolderLayout.paddingRight,
            paddingBottom + systemBars.bottom
        )
        // Returning the insets unconsumed lets child views still receive them.
        insets
    }
}

fun View.updateTopPaddingWithInsets() {
    val paddingTop = this.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { contentHolderLayout, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        contentHolderLayout.setPadding(
            contentHolderLayout.paddingLeft,
            paddingTop + systemBars.top,
            contentHolderLayout.paddingRight,
            contentHolderLayout.paddingBottom
        )
        insets
    }
}

fun View.updateBottomMarginWithInsets() {
    // Only the bottom margin is captured as a fixed base; the other three margins are reread from
    // the current layout params on each dispatch.
    val bottomMargin = (this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { contentHolderLayout, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val topMargin = (this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        contentHolderLayout.setMargin(
            (this.layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
            topMargin,
            (this.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0,
            bottomMargin + systemBars.bottom
        )
        insets
    }
}

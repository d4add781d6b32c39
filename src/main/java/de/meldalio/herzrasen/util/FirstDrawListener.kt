package de.meldalio.herzrasen.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the first draw of a view: onDrawingStart when its first frame is being drawn and
 * onDrawingFinish once that frame is done.
 */
object FirstDrawListener {

    interface OnFirstDrawCallback {
        fun onDrawingStart()
        fun onDrawingFinish()
    }

    fun registerFirstDrawListener(drawnView: View, firstDrawCallback: OnFirstDrawCallback) {
        val handler = Handler(Looper.getMainLooper())
        val drawListener = object : ViewTreeObserver.OnDrawListener {
            private var drawn = false

            override fun onDraw() {
                if (drawn) return
                drawn = true
                firstDrawCallback.onDrawingStart()
                // A draw listener can't be removed while the tree is dispatching onDraw, so the
                // removal and the finish call run right after this frame.
                handler.postAtFrontOfQueue {
                    drawnView.viewTreeObserver.removeOnDrawListener(this)
                    firstDrawCallback.onDrawingFinish()
                }
            }
        }

        if (drawnView.isAttachedToWindow) {
            drawnView.viewTreeObserver.addOnDrawListener(drawListener)
        } else {
            drawnView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    view.viewTreeObserver.addOnDrawListener(drawListener)
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }
}

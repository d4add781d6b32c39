/*
 * Frame layout that hosts a banner ad view and, in inspection mode, a debug label above it. A
 * further finger landing so that three are down makes the view intercept the gesture. A move then
 * schedules a runnable three seconds later, which turns on inspection mode and shows a dialog if
 * the fingers are still down. Up or cancel drops the pending runnable.
 */
package com.valrevik.ads.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.valrevik.ads.config.ConfigurationManager
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import com.melsalix.adIntegration.DebugInfo.DebugLabel
import com.melsalix.adIntegration.R

open class ValrevikAdView : FrameLayout {

    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so the
     * runnable runs on that thread.
     */
    private val longPressHandler = Handler()
    /**
     * Set on the first move after interception and cleared on up or cancel. The delayed runnable
     * only acts while it is true.
     */
    private var isUserStillTouchingTheAd = false

    private val mLongPressed = object : Runnable {
        override fun run() {
            if (isUserStillTouchingTheAd){
                ConfigurationManager.enableInspectionMode()
                showDeveloperModeConfirmation()
                // Each move posted another copy of this runnable, so removing all pending copies
                // means the first to fire is the only one that shows the dialog.
                longPressHandler.removeCallbacks(this)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The view adds itself to parentView first, then replaces the params it got there with
     * wrap-content LinearLayout params centred by gravity.
     */
    constructor(context: Context, parentView: ViewGroup) : super(context) {
        //center ad view in parent layout
        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        parentView.addView(this)
        this.layoutParams = layoutParams
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return false //Sonderlocke beenden
            else -> if (shouldIntercept(ev.actionMasked)) {
                return isDebugGesture(ev) //Sonderlocke starten und alle weiteren events selbst bekommen
            }
        }
        return false
    }

    private fun isDebugGesture(ev: MotionEvent): Boolean {
        // Exactly three pointers count, so a fourth finger does not start the gesture.
        return ev.pointerCount == 3
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE){
            // This posts again on every move event, so several copies may be queued at once.
            longPressHandler.postDelayed(mLongPressed, 3000L)
            isUserStillTouchingTheAd = true
        }

        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP){
            if (isUserStillTouchingTheAd){
                isUserStillTouchingTheAd = false
                longPressHandler.removeCallbacks(mLongPressed)
            }
        }
        return false
    }

    fun addBannerAdView(view: MelsalixBannerAdView) {
        // Clears any earlier ad and debug label before the new ad is added.
        this.removeAllViews()

        // A view can have only one parent, so the ad view is detached from any previous container
        // before it is added here.
        if(view.adView.parent != null){
            (view.adView.parent as ViewGroup).removeView(view.adView)
        }

        //center ad view in parent layout
        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        this.addView(view.adView, layoutParams)
        if (ConfigurationManager.isInspectionMode()){
            addDebugLabel(view)
        }
    }

    private fun addDebugLabel(adView: MelsalixBannerAdView) {
        val debugInfo = adView.debugInfo
        // With a null root, inflate returns the layout's root view itself. That root must be a
        // DebugLabel, or the cast throws.
        val debugLabel = inflate(getContext(), R.layout.debug_label, null) as DebugLabel

        debugLabel.setDebugInfo(debugInfo)
        // Index childCount puts the label last, so it is drawn above the ad view.
        addView(debugLabel, this.childCount, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun showDeveloperModeConfirmation(){
        val builder = AlertDialog.Builder(this.context)
        builder.setTitle("Ad Debugging Mode")
            .setMessage("Ad debugging mode has been switched on. Force close the app to switch it back off.")
        // A null listener means the button only closes the dialog.
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    // true for a further finger going down on the view
    private fun shouldIntercept(action: Int): Boolean {
        return (action and 0xff) == MotionEvent.ACTION_POINTER_DOWN
    }
}

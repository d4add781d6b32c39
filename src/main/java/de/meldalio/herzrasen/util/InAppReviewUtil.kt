package de.meldalio.herzrasen.util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Utility class to handle in app reviews with [ReviewManager].
 */
class InAppReviewUtil {

    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    var listener: InAppReviewListener? = null

    /**
     * Initializes the Review manager.
     */
    fun init(activity: Activity) {
        manager = ReviewManagerFactory.create(activity)
        val request = manager?.requestReviewFlow()
        request?.addOnCompleteListener {task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                listener?.onInitializationSuccess()
            }
        }
    }

    /**
     * Starts the review flow by the provided ReviewManager instance.
     */
    fun requestReview(activity: Activity) {
        // Does nothing until init's request has succeeded. A failed init never notifies the
        // listener.
        if (reviewInfo == null) return
        val flow = manager?.launchReviewFlow(activity, reviewInfo!!)
        flow?.addOnCompleteListener {
            // Called on completion of the flow, not only when a review was actually given.
            listener?.onFlowFinished()
        }
    }


    /**
     * Interface to provide events for the initialization state and review flow completion.
     */
    interface InAppReviewListener {
        fun onInitializationSuccess()
        fun onFlowFinished()
    }
}

/*
 * Stand-in for the Play Store's in-app review (ReviewManagerFactory of com.google.android.play:review), as
 * these machines have no Play Store: it hands back the library's own FakeReviewManager, which answers as the
 * store would and shows nothing, and writes each request and launch of a review flow to the Android log
 * (tag PlayCore).
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Log.i("PlayCore", "requestReviewFlow");
                return super.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("PlayCore", "launchReviewFlow");
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
    }
}

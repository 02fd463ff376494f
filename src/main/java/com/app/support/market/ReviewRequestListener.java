/*
 * Completion callback of the review-info request: with the ExitDialogActivity and its
 * ReviewManager it was built with, it passes the returned ReviewInfo to launchReviewFlow on that
 * activity.
 */
package com.app.support.market;

import com.eldemex.socialmedia.market.ExitDialogActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the in-app review flow once the review request has succeeded.
 */
public class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {

    public final ExitDialogActivity activity;
    public final ReviewManager manager;

    public ReviewRequestListener(ExitDialogActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed request is left to ReviewFailureListener.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because reading the result of a failed
            // Task throws instead of returning.
            this.manager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}

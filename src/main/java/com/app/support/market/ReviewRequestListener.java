package com.app.support.market;

import com.eldemex.socialmedia.market.ExitDialogActivity;

import c.g.b.d.a.g.b;
import c.g.b.d.a.g.c_2;
import c.g.b.d.a.i.a;
import c.g.b.d.a.i.r;

/**
 * Launches the in-app review flow once the review request has succeeded.
 */
public class ReviewRequestListener implements a<b> {

    public final ExitDialogActivity activity;
    public final c_2 manager;

    public ReviewRequestListener(ExitDialogActivity activity, c_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(r<b> task) {
        // A failed request is left to ReviewFailureListener.
        if (task.isSuccessful()) {
            this.manager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}

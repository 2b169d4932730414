package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's in-app review service. The review service runs inside the Play Store,
 * which this build does not talk to, so every review request fails as the store client fails
 * when the service is not there; the menu then falls back to its own rate dialog.
 */
public final class ReviewManagerImpl {
    public final Context context;
    /** The handler the review screen reports its result on. */
    public final Object handler = new Handler(Looper.getMainLooper());

    public ReviewManagerImpl(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    /**
     * Asks the store for a review flow. The task fails: no review service answers here.
     */
    public final PlayTask requestReviewFlow() {
        String reason = UpdateService.isPlayStoreInstalled(context)
                ? "The review service is not available."
                : "The Play Store app is not installed.";
        return PlayTasks.forException(new Exception(reason));
    }
}

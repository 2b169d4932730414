package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Handler;

public final class SplashTask implements Runnable {
    public final SplashLoader target;
    public final int action;

    public SplashTask(SplashLoader target, int action) { this.action = action; this.target = target; }

    @Override
    public final void run() {
        final SplashLoader s = target;
        switch (action) {
            case 0:
                // The initialized flag lets this path call continueLoading at most once, even if the
                // task runs again.
                if (!s.initialized) { s.initialized = true; s.continueLoading(); }
                break;
            default:
                Handler handler = s.handler;
                // Cancel the pending timeout before navigating so it cannot also fire after the
                // main screen has been started.
                if (handler != null) handler.removeCallbacks(s.timeoutTask);
                if (s.navigator != null) {
                    // Leave the splash screen for the main screen without an animation
                    SplashScreenActivity activity = (SplashScreenActivity) s.navigator.activity;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                break;
        }
    }
}

package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;

import java.util.Random;

/**
 * The games' name for Analytics, whose statics it shares (the interstitial state, the ad and
 * analytics helpers, the Kotlin null checks, the bubble settings). loadInterstitial and
 * showInterstitialAd run Analytics' ad flow; the other names below are the ones the screens use
 * for the same two steps: load when the screen opens, show when it is left, then go on.
 */
public abstract class AppUtils extends Analytics {
    public static final Random random = new Random();

    // ---- load the next interstitial ----

    public static void init(Activity activity) {
        loadInterstitial(activity);
    }

    public static void initialize(Activity activity) {
        loadInterstitial(activity);
    }

    public static void prepare(Activity activity) {
        loadInterstitial(activity);
    }

    public static void setUp(Activity activity) {
        loadInterstitial(activity);
    }

    public static void apply(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        loadInterstitial(activity);
    }

    // ---- show it on leaving, then continue through the listener ----

    public static void handleBack(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void handleBackPress(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void handleExit(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void finishWithCallback(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void runExitTask(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void runOnExit(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void runWhenReady(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void runTask(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void runNavigation(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    // ---- other helpers ----

    public static boolean isNetworkAvailable(Context context) {
        return AppHelper.isNetworkAvailable(context);
    }

    /** Whether the current player's menu shows the game named message. */
    public static boolean isGameShown(Activity activity, String message) {
        return ScreenHelper.getInstance(activity).isGameShown(message, ItemMapper.getProfile(activity));
    }

    /** 0 to bound - 1. */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression.concat(" must not be null"));
            trimStackTrace(exception);
            throw exception;
        }
    }

    /** Logs message followed by value under tag. */
    public static void logWithValue(StringBuilder message, int value, String tag) {
        message.append(value);
        Log.d(tag, message.toString());
    }

    public static void configureAnimation(Animation animation, long duration, int repeatCount, int repeatMode) {
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
    }
}

package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * Screen measures and window set-up under the names the game screens call them by, plus the two
 * clock providers of the transport component graph (AppResources).
 */
public final class ScreenMetrics {

    /**
     * The fall step of a firework sprite until the first sprite measures its own (a 28th of its
     * height, 10 for a 280 px sprite).
     */
    public static int defaultGap = 10;

    /** Wall-clock provider (ServiceAdapter.get() gives a Clock). */
    public static final ServiceAdapter primaryAdapter = new ServiceAdapter();
    /** Provider of the event store's schema version (ServiceAdapter mode 21). */
    public static final ServiceAdapter secondaryAdapter = new ServiceAdapter(21);

    private ScreenMetrics() {
    }

    public static int getWidth(Activity activity) {
        return ScreenUtils.getScreenWidth(activity);
    }

    public static int getHeight(Activity activity) {
        return ScreenUtils.getScreenHeight(activity);
    }

    /** The width the duck screens lay their aims out on: the screen width in pixels. */
    public static int getLevel(Activity activity) {
        return getWidth(activity);
    }

    /** Measures the screen into ScreenUtils.screenWidth and screenHeight. */
    public static void initialize(Activity activity) {
        ScreenUtils.measureScreen(activity);
    }

    public static void setupFullscreen(Activity activity) {
        WindowHelper.adjustActivityScreen(activity);
    }

    public static void setupStatusBar(Activity activity) {
        WindowHelper.applyWindowSettings(activity);
    }

    public static void initSize(Activity activity) {
        setupFullscreen(activity);
    }

    public static void initScale(Activity activity) {
        setupStatusBar(activity);
    }
}

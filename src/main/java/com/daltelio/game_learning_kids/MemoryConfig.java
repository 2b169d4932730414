package com.daltelio.game_learning_kids;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Holds the context and activity manager used for memory sizing, along with a size
 * multiplier that is zero on low-RAM devices from Android O onwards.
 */
public final class MemoryConfig {
    /**
     * Four before Android O and one from O onwards; instances start from this value.
     */
    public static final int defaultSizeMultiplier = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public final TaggedHolder displayCache;
    public float sizeMultiplier = defaultSizeMultiplier;

    public MemoryConfig(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.displayCache = new TaggedHolder(context.getResources().getDisplayMetrics(), 13);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activityManager.isLowRamDevice()) {
                // From Android O onwards a low-RAM device gets a zero multiplier; otherwise the
                // default stays.
                sizeMultiplier = 0;
            }
        }
    }
}

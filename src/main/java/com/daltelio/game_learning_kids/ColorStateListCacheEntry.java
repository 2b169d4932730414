package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached color list and the configuration it was inflated under.
 */
public final class ColorStateListCacheEntry {
    public final ColorStateList value;
    public final Configuration configuration;

    public ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
        this.value = value;
        this.configuration = configuration;
    }
}

package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * A banner of the app's own promotions; its click opens the promoted app (ClickActionListener
 * kind 10).
 */
public final class AdBanner {
    public final Context context;

    public AdBanner(Context context) {
        this.context = context;
    }
}

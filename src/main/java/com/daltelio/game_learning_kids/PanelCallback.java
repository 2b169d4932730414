package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What a drawer toggle asks of the screen's action bar: the theme's up indicator, the navigation
 * description and the bar's context.
 */
public interface PanelCallback {
    Drawable getThemeUpIndicator();

    void setNavigationContentDescriptionRes(int resId);

    Context getContext();
}

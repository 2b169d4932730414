package com.daltelio.game_learning_kids;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The screen side of a drawer toggle: the context its arrow is themed with, the theme's up
 * indicator, and the home button's description. A host whose themed context is the activity
 * itself names the framework action bar's home button, when the activity has one.
 */
public interface DrawerToggleHost extends ToggleActivityDelegate {
    Context getThemedContext();

    Drawable getUpIndicator();

    @Override
    default void setActionBarDescription(int contentDescRes) {
        Context context = getThemedContext();
        if (context instanceof Activity) {
            ActionBar actionBar = ((Activity) context).getActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}

package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.MenuItem;

/**
 * Menu of an action mode. callback hears about item clicks and changes; menuMode records how the
 * menu is shown (1 in an action mode's bar).
 */
public class ModeMenuBuilder extends MenuBuilder {
    public MenuCallback callback;
    public int menuMode;

    public ModeMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void onItemsChanged() {
        if (callback != null) {
            callback.onMenuChanged(this);
        }
    }

    @Override
    public boolean dispatchMenuItemSelected(MenuItem item) {
        return callback != null && callback.onMenuItemSelected(this, item);
    }
}

package com.daltelio.game_learning_kids;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/** When the subscription dialog shows, it takes the full width of the screen. */
public final class SubscriptionShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        if (dialog instanceof android.app.Dialog) {
            Window window = ((android.app.Dialog) dialog).getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}

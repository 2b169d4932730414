package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Owns a PopupWindow and the handler of its delayed steps. dismissRunnable is the step a touch in
 * the popup schedules.
 */
public abstract class PopupPresenter {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable dismissRunnable;

    public PopupPresenter(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}

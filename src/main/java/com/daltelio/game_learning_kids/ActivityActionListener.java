/*
 * Handles taps on the coloring book screen. Both modes play the activity's click animation on the
 * tapped view; mode 0 then plays the click sound, while any other mode shows a short toast with
 * the long-press hint string.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.Toast;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;

public final class ActivityActionListener implements View.OnClickListener {
    public final DrawActivityColoringBook activity;
    public final int mode;

    public ActivityActionListener(DrawActivityColoringBook activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.mode == 0) {
            DrawActivityColoringBook drawActivityColoringBook = DrawActivityColoringBook.instance;
            this.activity.animateClick(v);
            this.activity.soundPlayer.play(R.raw.click);
            return;
        }
        // Every non-zero mode, negatives included, ends in this toast branch.
        DrawActivityColoringBook drawActivityColoringBook2 = DrawActivityColoringBook.instance;
        this.activity.animateClick(v);
        Toast.makeText(this.activity, this.activity.getString(R.string.longpress), Toast.LENGTH_SHORT).show();
    }
}

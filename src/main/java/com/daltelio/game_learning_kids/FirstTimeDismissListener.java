/*
 * Click handler on a first-time dialog. It plays the click feedback, hides one layout and shows
 * the other, and records in shared preferences that the first-time step is done before dismissing
 * the dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public final class FirstTimeDismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout hiddenLayout;
    public final LinearLayout shownLayout;
    public final Dialog dialog;

    public FirstTimeDismissListener(MainActivity activity, LinearLayout hiddenLayout, LinearLayout shownLayout, Dialog dialog) {
        this.activity = activity;
        this.hiddenLayout = hiddenLayout;
        this.shownLayout = shownLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        activity.animateClick(v);
        activity.soundPlayer.play(R.raw.click);
        hiddenLayout.setVisibility(View.GONE);
        shownLayout.setVisibility(View.VISIBLE);
        // Mode 0 is private mode. apply writes asynchronously, and storing false under
        // first_time_key is what marks the step as done for later runs.
        SharedPreferences.Editor editor = activity.getSharedPreferences("first_time_name", 0).edit();
        editor.putBoolean("first_time_key", false);
        editor.apply();
        // Dismissal comes last, so the layout and preference changes are made while the dialog is
        // still showing.
        dialog.dismiss();
    }
}

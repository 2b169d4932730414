package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

/**
 * Buttons of the settings dialogs. Slots 0 to 3 of the profile chooser make the player shown in
 * that slot (the players in stored order) the current profile and show that player's report; 4
 * closes the user profile dialog. Every tap bounces and clicks, and closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;
    public final int slot;

    public DialogClickListener(SettingsActivity activity, Dialog dialog, int slot) {
        this.activity = activity;
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
        activity.soundPlayer.play(R.raw.click);
        if (slot < 4) {
            Cursor cursor = activity.playerDatabase.queryPlayers();
            int profile = -1;
            if (cursor.moveToPosition(slot)) {
                profile = cursor.getInt(0);
            }
            cursor.close();
            // A slot without a player (it is hidden, so it gets no taps) changes nothing.
            if (profile != -1) {
                SettingsStore2.setProfile(activity, profile);
                activity.refreshReports(profile);
                activity.refreshPlayers();
            }
        }
        dialog.dismiss();
    }
}

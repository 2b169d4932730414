/*
 * Handles the save button of the player-name dialog on the settings screen. A click plays a bounce
 * animation and a click sound, then checks the name. An empty name shows an error, plays the wrong
 * sound and keeps the dialog open. Otherwise the listener inserts a new player or updates the
 * existing one at index, stores the active profile, posts SettingsPromoRunnable mode 2 after 500
 * ms and closes the dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

public final class NameSaveClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final EditText input;
    public final int index;
    public final ExplosionEmitter2 item;
    public final Dialog dialog;

    public NameSaveClickListener(SettingsActivity settingsActivity,
                                 EditText editText,
                                 int index,
                                 ExplosionEmitter2 item,
                                 Dialog dialog) {
        this.activity = settingsActivity;
        this.input = editText;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.DEFAULT_INDEX;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
        activity.soundPlayer.playSound(R.raw.click);
        // Only an exactly empty string is rejected, so a name made of spaces is accepted.
        if (input.getText().toString().equals("")) {
            input.setError(activity.getString(R.string.empty));
            activity.soundPlayer.playSound(R.raw.wrong);
            return;
        }
        // A null result means no player is stored at this index, so a new record is inserted
        // instead of updated.
        if (activity.getPlayerData(index) == null) {
            ScreenHelper screenHelper = activity.playerDatabase;
            String string = input.getText().toString();
            int count = item.count;
            int state = item.state;
            screenHelper.getClass();
            // The insert runs as a background task with the typed name and the item's count and
            // state.
            new InsertPlayerTask(string, count, state).execute(new Integer[0]);
            int profileIndex = index;
            // Index 0 is stored as profile 1. An insert at index 0 and an insert at index 1
            // therefore both select profile 1.
            if (profileIndex == 0) {
                profileIndex = 1;
            }
            ItemMapper settingsStore2 = activity.preferenceHelper;
            settingsStore2.getClass();
            SettingsStore2.setProfile(activity, profileIndex);
        } else {
            ScreenHelper screenHelper2 = activity.playerDatabase;
            String string2 = input.getText().toString();
            int count = item.count;
            int state = item.state;
            screenHelper2.getClass();
            // The existing record at index is updated with the new name, count and state, and the
            // profile is set to index without remapping 0.
            new DatabaseUpdateTask(index, string2, count, state).execute(new Integer[0]);
            ItemMapper settingsStore2 = activity.preferenceHelper;
            settingsStore2.getClass();
            SettingsStore2.setProfile(activity, index);
        }
        // The promo step runs 500 ms after the click, by which time the dialog has already been
        // dismissed.
        new Handler().postDelayed(new SettingsPromoRunnable(activity, 2), 500L);
        dialog.dismiss();
    }
}

/*
 * Handles a back-button click for one of two screens, picked by the mode given at construction:
 * mode 0 treats the activity as the settings screen and just goes back, while any other mode
 * treats it as the sticker book, plays a click, goes back and clears its locked flag.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.settings.SettingsActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class BackButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity activity;

    public BackButtonClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if mode 0 is paired with an activity that is
                // not a SettingsActivity; the default branch has the same rule for
                // StickerBookActivity.
                SettingsActivity settingsActivity = (SettingsActivity) baseActivity;
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                settingsActivity.onBackPressed();
                return;
            }
            default: {
                StickerBookActivity stickerBookActivity = (StickerBookActivity) baseActivity;
                stickerBookActivity.soundPlayer.play(R.raw.click);
                stickerBookActivity.onBackPressed();
                stickerBookActivity.locked = false;
                return;
            }
        }
    }
}

package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

import com.daltelio.game_learning_kids.music.Piano2Activity;

public final class PianoDismissListener implements DialogInterface.OnDismissListener {
    public final Piano2Activity activity;

    public PianoDismissListener(Piano2Activity Piano2Activity) {
        this.activity = Piano2Activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Piano2Activity piano2Activity = this.activity;
        // Song choice is re-enabled on every dismiss, whether or not the hint runs.
        piano2Activity.canChooseSong = true;
        if (!GameConfig2.skipHintOnDismiss) {
            piano2Activity.songPlaying = true;
            // songIndex must be a valid index into songHints.
            piano2Activity.setHintVisible(0, GameConfig2.songHints[piano2Activity.songIndex]);
            piano2Activity.startHintAnimation(GameConfig2.songHints[piano2Activity.songIndex]);
        }
        // The skip flag lasts for one dismiss only; clearing it lets the next dismiss show the
        // hint.
        GameConfig2.skipHintOnDismiss = false;
    }
}

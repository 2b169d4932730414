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
        piano2Activity.isChooseSongAllow = true;
        // The close button skips the hint; a chosen song (GameConfig2.sequence) is the one to play.
        if (!IntentHolder.buttonClicked) {
            if (GameConfig2.sequence != null) {
                GameConfig2.noteSequence = GameConfig2.sequence;
            }
            piano2Activity.musicPlaying = true;
            // i is 0 here, so the hint is the song's first note.
            piano2Activity.makeNoteVisibleAndInvisible(0, GameConfig2.noteSequence[piano2Activity.i]);
            piano2Activity.startValueAnimator(GameConfig2.noteSequence[piano2Activity.i]);
        }
        // The skip flag lasts for one dismiss only; clearing it lets the next dismiss show the
        // hint.
        IntentHolder.buttonClicked = false;
    }
}

/*
 * Runs when a PianoActivity's MediaPlayer finishes: it calls the activity's stopplaying and then
 * replaces the activity's player with a fresh one built from sounds[0].
 */
package com.daltelio.game_learning_kids;

import android.media.MediaPlayer;

import com.daltelio.game_learning_kids.music.PianoActivity;

public final class PianoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PianoActivity activity;

    public PianoCompletionListener(PianoActivity pianoActivity) {
        this.activity = pianoActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PianoActivity pianoActivity = this.activity;
        pianoActivity.stopplaying();
        // The new player uses the application context and is created but not started here.
        pianoActivity.player = MediaPlayer.create(pianoActivity.getApplicationContext(), pianoActivity.sounds[0]);
    }
}

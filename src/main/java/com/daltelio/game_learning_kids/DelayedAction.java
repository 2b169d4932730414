package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.music.PianoActivity;

import java.io.IOException;

/**
 * A step posted with a delay, by kind:
 * 0: the piano's recorder, set up by startRecording, is prepared and started one second later;
 *    the record button blinks and the seconds count starts.
 * 1: one more second of the piano recording: the count goes up (kept in GameConfig2.totalMusicTime
 *    as well) and the next check is posted while the recorder runs.
 * 5: the egg game's replay button (GameClickListener kind 0) is clickable again.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PianoActivity activity = (PianoActivity) target;
                if (activity.recorder == null) {
                    return;
                }
                try {
                    activity.recorder.prepare();
                    activity.recorder.start();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    activity.recorder.release();
                    activity.recorder = null;
                    activity.isRecording = false;
                    return;
                }
                activity.isRecordingStopped = true;
                activity.totalMusicTime = 0;
                activity.blinkView(activity.recordSongButton);
                activity.checkRecordingTime();
                return;
            }
            case 1: {
                PianoActivity activity = (PianoActivity) target;
                if (activity.recorder == null) {
                    return;
                }
                activity.totalMusicTime++;
                GameConfig2.totalMusicTime = activity.totalMusicTime;
                activity.checkRecordingTime();
                return;
            }
            default:
                ((View) ((GameClickListener) target).holder).setClickable(true);
        }
    }
}

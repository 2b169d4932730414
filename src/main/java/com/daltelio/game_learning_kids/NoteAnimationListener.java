package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

/**
 * Listener attached to each note animation while a sequence is played back to the player.
 */
public final class NoteAnimationListener implements Animation.AnimationListener {
    public final MusicalPinataActivity activity;
    public final int imageResId;
    public final int noteIndex;
    public final ImageView noteView;

    public NoteAnimationListener(MusicalPinataActivity activity, ImageView view, int noteIndex, int position) {
        this.activity = activity;
        this.noteView = view;
        this.noteIndex = noteIndex;
        this.imageResId = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // pressCount counts notes played so far. It is compared with the sequence length below to
        // detect the last note.
        activity.pressCount++;
        noteView.setImageResource(R.drawable.note_glow);
        activity.playNoteSound(noteIndex);

        activity.mHandler.postDelayed(new DelayedRunnable(this, 1), 500L);

        // After the last note, the counter resets and input returns to the player. The repeat
        // prompt plays only in round 2 while isFirstRound is set.
        if (activity.pressCount == activity.indexArrayList.size()) {
            if (activity.count == 2 && activity.isFirstRound) {
                activity.soundPlayer.play(R.raw.now_repeat_what_you_just_heard);
            }
            activity.pressCount = 0;
            activity.isSequencePlaying = false;
            activity.canClick = true;
            // isFirstRound is cleared after the check above, so the prompt plays at most once per
            // playback.
            activity.isFirstRound = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}

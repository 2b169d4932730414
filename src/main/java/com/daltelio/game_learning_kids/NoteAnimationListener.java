package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

/**
 * Listener attached to each note animation while a sequence is played back to the player.
 */
public final class NoteAnimationListener implements Animation.AnimationListener {
    public final MusicalPinataActivity activity;
    public final int position;
    public final int noteIndex;
    public final ImageView view;

    public NoteAnimationListener(MusicalPinataActivity activity, ImageView view, int noteIndex, int position) {
        this.activity = activity;
        this.view = view;
        this.noteIndex = noteIndex;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // pressCount counts notes played so far. It is compared with the sequence length below to
        // detect the last note.
        activity.pressCount++;
        view.setImageResource(R.drawable.note_glow);
        activity.playNoteSound(noteIndex);

        activity.handler.postDelayed(new DelayedRunnable(this, 1), 500L);

        // After the last note, the counter resets and input returns to the player. The repeat
        // prompt plays only in round 2 while isActive is set.
        if (activity.pressCount == activity.sequence.size()) {
            if (activity.round == 2 && activity.isActive) {
                activity.voicePlayer.play(R.raw.now_repeat_what_you_just_heard);
            }
            activity.pressCount = 0;
            activity.animating = false;
            activity.inputEnabled = true;
            // isActive is cleared after the check above, so the prompt plays at most once per
            // playback.
            activity.isActive = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}

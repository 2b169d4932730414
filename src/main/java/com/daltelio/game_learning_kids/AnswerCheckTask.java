/*
 * Finds the choice item whose id matches the target's tag, plays that item's sound unless the game
 * is paused, then has the activity rotate the target's parent frame.
 */
package com.daltelio.game_learning_kids;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;

/**
 * Runs after a colour was dropped on a sea animal (kind 2): the painted animal's frame wobbles,
 * and the colour's name is said.
 */
public final class AnswerCheckTask implements Runnable {
    public final int kind;
    public final SeaAnimalColorActivity activity;
    public final ImageView target;
    public final boolean fromRight;

    public AnswerCheckTask(int kind, SeaAnimalColorActivity activity, ImageView target, boolean fromRight) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.fromRight = fromRight;
    }

    @Override
    public final void run() {
        // The only branch is default, so every kind takes this path.
        switch (kind) {
            default:
                for (int i = 0; i < activity.choiceItems.size(); i++) {
                    AnimalItem item = activity.choiceItems.get(i);
                    // Both sides are compared as text and the tag is trimmed, so a tag of " 3"
                    // matches id 3.
                    if (String.valueOf(item.id).equals(String.valueOf(target.getTag()).trim())) {
                        if (!activity.isPaused) {
                            activity.soundPlayer.play(item.soundRes);
                        }
                        // The search stops at the first match, so duplicate ids play one sound.
                        break;
                    }
                }
                // A target whose parent is not a FrameLayout gets no wobble.
                if (target.getParent() instanceof FrameLayout) {
                    SeaAnimalColorActivity.startRotatingLayout(activity, (FrameLayout) target.getParent());
                }
                break;
        }
    }
}

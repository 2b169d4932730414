/*
 * Runs one step of the colour-frog game on a ColorFrogActivity, with the step chosen by mode. Mode
 * 0 replays the sound of the first current choice, mode 1 makes the three choice layouts clickable
 * again, and mode 2 clears inputLocked. Modes 3, 4 and any other value each tint the frog with one
 * of the first three colorOptions entries, hide one tongue and advance roundProgress. After that
 * they either end the game or start the next round. All state lives in the activity's fields, so
 * each run depends on what earlier steps left there.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.ColorFrogActivity;

import java.util.ArrayList;

public final class ColorFrogTask implements Runnable {
    /**
     * Branch selector for run: 0, 1, 2, 3 and 4 have their own branches, and any other value falls
     * to the default branch, which uses the third colour option.
     */
    public final int mode;
    public final ColorFrogActivity activity;

    public ColorFrogTask(ColorFrogActivity colorFrogActivity, int mode) {
        this.mode = mode;
        activity = colorFrogActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ColorFrogActivity colorFrogActivity = activity;
        switch (mode) {
            case 0:
                // Plays the resource id held in second of the first currentChoices pair, so
                // currentChoices must not be empty.
                colorFrogActivity.soundPlayer.play(((IntPair) colorFrogActivity.currentChoices.get(0)).second);
                return;
            case 1:
                colorFrogActivity.choice1Layout.setClickable(true);
                colorFrogActivity.choice2Layout.setClickable(true);
                colorFrogActivity.choice3Layout.setClickable(true);
                return;
            case 2:
                colorFrogActivity.inputLocked = false;
                return;
            case 3: {
                colorFrogActivity.frogMouth.setImageResource(R.drawable.cf_mouth2_test);
                ImageView imageView = colorFrogActivity.frogBody;
                Resources resources = colorFrogActivity.getResources();
                ArrayList<IntPair> options = colorFrogActivity.colorOptions;
                // first of the pair is a colour resource id, resolved through the activity's
                // Resources; body and outline get the same tint, so both need the same index.
                imageView.setColorFilter(resources.getColor(((IntPair) options.get(0)).first));
                colorFrogActivity.frogOutline2.setColorFilter(colorFrogActivity.getResources().getColor(((IntPair) options.get(0)).first));
                colorFrogActivity.frogEye.setImageResource(R.drawable.cf_eye_normal);
                // Only the left tongue is hidden in this branch; the up and right tongues belong
                // to the other two branches.
                colorFrogActivity.leftTongue.setVisibility(View.INVISIBLE);
                // The counter is shared by all three colour branches, so rounds add up whichever
                // choice ends them; for example, a count of 4 becomes 5 and ends the game.
                int progress = colorFrogActivity.roundProgress + 1;
                colorFrogActivity.roundProgress = progress;
                // The game ends after the fifth round
                if (progress == 5) {
                    // The animation is cleared before the layout is hidden, so no animation is
                    // left on a view that leaves the layout.
                    colorFrogActivity.choice1Layout.clearAnimation();
                    colorFrogActivity.choice1Layout.setVisibility(View.GONE);
                    ColorFrogActivity.finishAndNavigate(colorFrogActivity);
                } else {
                    colorFrogActivity.startNewRound();
                }
                break;
            }
            case 4: {
                colorFrogActivity.frogMouth.setImageResource(R.drawable.cf_mouth2_test);
                ImageView imageView = colorFrogActivity.frogBody;
                Resources resources = colorFrogActivity.getResources();
                ArrayList<IntPair> options = colorFrogActivity.colorOptions;
                imageView.setColorFilter(resources.getColor(((IntPair) options.get(1)).first));
                colorFrogActivity.frogOutline2.setColorFilter(colorFrogActivity.getResources().getColor(((IntPair) options.get(1)).first));
                colorFrogActivity.frogEye.setImageResource(R.drawable.cf_eye_normal);
                colorFrogActivity.upTongue.setVisibility(View.INVISIBLE);
                int progress = colorFrogActivity.roundProgress + 1;
                colorFrogActivity.roundProgress = progress;
                // answerCount rises only when the new count is even, so with counts 1 to 5 it goes
                // up at 2 and 4. The first-choice branch above never changes answerCount.
                if (progress % 2 == 0) {
                    colorFrogActivity.answerCount++;
                }
                if (progress == 5) {
                    colorFrogActivity.choice2Layout.clearAnimation();
                    colorFrogActivity.choice2Layout.setVisibility(View.GONE);
                    ColorFrogActivity.finishAndNavigate(colorFrogActivity);
                } else {
                    colorFrogActivity.startNewRound();
                }
                break;
            }
            default: {
                colorFrogActivity.frogMouth.setImageResource(R.drawable.cf_mouth2_test);
                ImageView imageView = colorFrogActivity.frogBody;
                Resources resources = colorFrogActivity.getResources();
                ArrayList<IntPair> options = colorFrogActivity.colorOptions;
                imageView.setColorFilter(resources.getColor(((IntPair) options.get(2)).first));
                colorFrogActivity.frogOutline2.setColorFilter(colorFrogActivity.getResources().getColor(((IntPair) options.get(2)).first));
                colorFrogActivity.frogEye.setImageResource(R.drawable.cf_eye_normal);
                colorFrogActivity.rightTongue.setVisibility(View.INVISIBLE);
                int progress = colorFrogActivity.roundProgress + 1;
                colorFrogActivity.roundProgress = progress;
                if (progress % 2 == 0) {
                    colorFrogActivity.answerCount++;
                }
                // Same end test as the other branches, but here the third choice layout is stopped
                // and hidden before finishing.
                if (progress == 5) {
                    colorFrogActivity.choice3Layout.clearAnimation();
                    colorFrogActivity.choice3Layout.setVisibility(View.GONE);
                    ColorFrogActivity.finishAndNavigate(colorFrogActivity);
                } else {
                    colorFrogActivity.startNewRound();
                }
                break;
            }
        }
    }
}

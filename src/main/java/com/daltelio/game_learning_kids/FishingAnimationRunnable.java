/*
 * Runs one of several fishing-game actions against a NumFishingActivity, chosen by the action id
 * fixed at construction: hint motion, fish sounds, floating fish, the answer dialogue with its
 * spoken number, or resetting the cat face. The runnable holds only the id and the activity.
 * Everything it reads or changes lives on the activity: its frames and views, the sound manager,
 * the pause flag, the answer choices and the sound id table.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Ids 0 to 4 select a specific action, and any other id falls through to the face reset.
 */
public final class FishingAnimationRunnable implements Runnable {
    public final int actionId;
    public final NumFishingActivity activity;

    public FishingAnimationRunnable(NumFishingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        NumFishingActivity fishingEngine = this.activity;
        switch (action) {
            // --- CASE 0: Hint Animation ---
            case 0:
                int startIndex = NumFishingActivity.START_INDEX;
                float targetX = fishingEngine.dropFrame.getX();
                float targetY = fishingEngine.dropFrame.getY();

                // Move from the origin by (targetX, -targetY)
                TranslateAnimation hintAnim = new TranslateAnimation(0.0F, targetX, 0.0F, -targetY);
                hintAnim.setDuration(1500L);
                hintAnim.setRepeatCount(Animation.INFINITE);

                fishingEngine.fishGameHint.startAnimation(hintAnim);

                // Hook up the listener
                NumFishingAnimationListener listener = new NumFishingAnimationListener(
                        fishingEngine,
                        1
                );
                // The listener, built with action 1 on the same activity, receives this hint
                // animation's start, repeat and end events.
                hintAnim.setAnimationListener(listener);
                break;

            // --- CASE 1: Play Fish Sound (Direct) ---
            case 1:
                fishingEngine.soundManager.play(R.raw.fishappear);
                break;

            // --- CASE 2: Play Fish Sound (Conditional) ---
            case 2:
                // Unlike case 1, the sound is skipped while the game is paused.
                if (!fishingEngine.isPaused) {
                    fishingEngine.soundManager.play(R.raw.fishappear);
                }
                break;

            // --- CASE 3: Start the floating animations ---
            case 3:
                int currentActivityId = NumFishingActivity.START_INDEX;

                // 1. Load Animations
                Animation anim1 = AnimationUtils.loadAnimation(fishingEngine.getApplicationContext(), R.anim.floatinggfishcatch);
                Animation animCat1 = AnimationUtils.loadAnimation(fishingEngine.getApplicationContext(), R.anim.floatinggcatlion);
                Animation animCat2 = AnimationUtils.loadAnimation(fishingEngine.getApplicationContext(), R.anim.floatingg2catlion2);

                // 2. Create List and Shuffle
                ArrayList<Animation> animationList = new ArrayList<>();
                animationList.add(anim1);
                animationList.add(animCat1);
                animationList.add(animCat2);
                // Shuffling gives each of the first three frames a different float animation, in a
                // random order on every run.
                Collections.shuffle(animationList);

                // 3. Reset Rope
                fishingEngine.ropeImage.setBackgroundResource(0);

                // 4. Start Animations (Group 1: Indices 0, 1, 2)
                // Note: Checks to ensure we don't animate the caught fish slot
                FrameLayout caughtSlot = fishingEngine.caughtFrame;

                if (caughtSlot != fishingEngine.firstFishFrame)
                    fishingEngine.firstFishFrame.startAnimation(animationList.get(0));

                if (caughtSlot != fishingEngine.secondFishFrame)
                    fishingEngine.secondFishFrame.startAnimation(animationList.get(1));

                if (caughtSlot != fishingEngine.thirdFishFrame)
                    fishingEngine.thirdFishFrame.startAnimation(animationList.get(2));

                // 5. Reshuffle for second batch
                Collections.shuffle(animationList);

                // 6. Start Animations (Group 2: Repeats order 0, 1, 2)
                if (caughtSlot != fishingEngine.fourthFishFrame)
                    fishingEngine.fourthFishFrame.startAnimation(animationList.get(0));

                if (caughtSlot != fishingEngine.fifthFishFrame)
                    fishingEngine.fifthFishFrame.startAnimation(animationList.get(1));

                if (caughtSlot != fishingEngine.sixthFishFrame)
                    fishingEngine.sixthFishFrame.startAnimation(animationList.get(2));

                if (caughtSlot != fishingEngine.seventhFishFrame)
                    fishingEngine.seventhFishFrame.startAnimation(animationList.get(0));

                if (caughtSlot != fishingEngine.eighthFishFrame)
                    fishingEngine.eighthFishFrame.startAnimation(animationList.get(1));
                break;

            // --- CASE 4: Show Dialogue & Play Sound ---
            case 4:
                // The dialogue is shown even while paused; only its sound is suppressed.
                fishingEngine.dialogueFrame.setVisibility(View.VISIBLE);

                if (!fishingEngine.isPaused) {
                    // Parse the answer -> Get Sound ID -> Play
                    String answerStr = (String) fishingEngine.numberChoices.get(0);
                    // The first choice holds the answer as text, and parsing it gives the index
                    // into soundIds. For example, "3" plays soundIds.get(3); a non-numeric choice
                    // throws NumberFormatException.
                    Integer numericAnswer = Integer.parseInt(answerStr);

                    int soundId = (int) fishingEngine.soundIds.get(numericAnswer);

                    fishingEngine.soundManager.play(soundId);
                }
                break;

            // --- Default: Reset Face ---
            default:
                Drawable normalFace = fishingEngine.getResources().getDrawable(R.drawable.catnormalface);
                // Puts the normal cat face back on catFace.
                fishingEngine.catFace.setImageDrawable(normalFace);
                break;
        }
    }
}

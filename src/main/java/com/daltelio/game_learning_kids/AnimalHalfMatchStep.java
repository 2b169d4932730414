/*
 * Runs one reveal step of the animal half-matching game, chosen by actionId. Steps 0 to 2 show the
 * three left-hand animal pieces and steps 3 to 5 the three right-hand ones, each with a pop sound.
 * Step 5 also enables all targets, and any other value plays the spoken instruction. Every step
 * does nothing while the activity's isPaused flag is set, so a step that fires during a pause is
 * dropped rather than delayed.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;

public final class AnimalHalfMatchStep implements Runnable {
    public final int actionId;
    public final AnimalHalfMatchActivity activity;

    public AnimalHalfMatchStep(AnimalHalfMatchActivity animalHalfMatchActivity, int i) {
        this.actionId = i;
        this.activity = animalHalfMatchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnimalHalfMatchActivity animalHalfMatchActivity = this.activity;
        // Only step 5 calls enableAllTargets, so targets are enabled together with the last piece,
        // rightAnimalThree, and not before it.
        switch (this.actionId) {
            case 0:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.leftAnimalOne.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    return;
                }
                return;
            case 1:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.leftAnimalTwo.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    return;
                }
                return;
            case 2:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.leftAnimalThree.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    return;
                }
                return;
            case 3:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.rightAnimalOne.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    return;
                }
                return;
            case 4:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.rightAnimalTwo.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    return;
                }
                return;
            case 5:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.rightAnimalThree.setVisibility(View.VISIBLE);
                    animalHalfMatchActivity.soundManager.playSound(R.raw.wordpop);
                    AnimalHalfMatchActivity.enableAllTargets(animalHalfMatchActivity);
                    return;
                }
                return;
            // Any actionId outside 0..5 lands here, so 6 and negative values both play the
            // instruction.
            default:
                if (!animalHalfMatchActivity.isPaused) {
                    animalHalfMatchActivity.soundManager.playSound(R.raw.complete_the_animal_picture);
                    return;
                }
                return;
        }
    }
}

/*
 * Handles two moments of the pick-animal screen: onExit closes the activity with a slide-out, and
 * invoke resets it and starts a new round. A round hides the balloon container, crack images and
 * cards, then shuffles the balloon items and puts the first three on the animal images. It records
 * one answer, shows the cards, balloons and images again and schedules follow-up steps on the
 * activity's handler. All round state lives in the activity; the callback only holds a reference
 * to it.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.animals.PickAnimalActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class PickAnimalCallback  implements Action2, ExitListener {
    @Override
    public final void onExit() {
        int local = PickAnimalActivity.ZERO;
        this.activity.finish();
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void invoke() {
        int local = PickAnimalActivity.ZERO;

        this.activity.attemptsLeft = 0;
        this.activity.balloonContainer.setVisibility(View.INVISIBLE);
        this.activity.crackImage1.setVisibility(View.INVISIBLE);
        this.activity.crackImage2.setVisibility(View.INVISIBLE);
        this.activity.crackImage3.setVisibility(View.INVISIBLE);
        this.activity.card3.setVisibility(View.INVISIBLE);
        this.activity.card2.setVisibility(View.INVISIBLE);
        this.activity.card1.setVisibility(View.INVISIBLE);
        this.activity.disableCards();

        ArrayList balloonItems = this.activity.balloonItems;
        // balloonItems must hold at least three entries, or get(2) below throws
        // IndexOutOfBoundsException. Shuffling first makes the three animals shown a random pick
        // from the whole list.
        Collections.shuffle(balloonItems);

        this.activity.animal1Image.setImageResource(((ResourceInfo) balloonItems.get(0)).index);
        this.activity.animal2Image.setImageResource(((ResourceInfo) balloonItems.get(1)).index);
        this.activity.animal3Image.setImageResource(((ResourceInfo) balloonItems.get(2)).index);

        Collections.shuffle(this.activity.cardItems);
        RandomUtil.pick(this.activity.extraItems.get(0));
        // The animal to find is one of the three on the cards. The cards come in one by one, the
        // question is asked and the cards are enabled by playTouchEffect's steps 11 and 12.
        this.activity.answerItems.clear();
        this.activity.answerItems.add((ResourceInfo) balloonItems.get(RandomUtil.nextInt(3)));
        this.activity.isBusy = false;
        this.activity.pickAnimalImage.setVisibility(View.INVISIBLE);
        // Cards, balloons and animal images hidden at the start of the round are shown again here
        // together, and the balloons get their default pictures back.
        View[] shown = {this.activity.card1, this.activity.card2, this.activity.card3, this.activity.balloon1,
                this.activity.balloon2, this.activity.balloon3, this.activity.animal1Image,
                this.activity.animal2Image, this.activity.animal3Image};
        for (View view : shown) {
            view.setVisibility(View.VISIBLE);
        }
        this.activity.balloon1.setImageResource(R.drawable.balloon_1);
        this.activity.balloon2.setImageResource(R.drawable.balloon_2);
        this.activity.balloon3.setImageResource(R.drawable.balloon_3);
        this.activity.animalComes(this.activity.card1);
        // Measured from this call, card1 starts at once, step 7 runs after 300 ms and step 8 after
        // 600 ms. The number given to AnimalActionRunnable selects which step it performs.
        this.activity.handler.postDelayed(new AnimalActionRunnable(this.activity, 7), 300L);
        this.activity.handler.postDelayed(new AnimalActionRunnable(this.activity, 8), 600L);
        this.activity.playTouchEffect();
    }

    public final PickAnimalActivity activity;
    public PickAnimalCallback(PickAnimalActivity activity) {
        this.activity = activity;
    }
}

package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.animals.PickAnimalActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Back closes PickAnimalActivity with a slide-out; invoke resets the round's state.
 */
public final class PickAnimalCallback  implements Action2, ExitListener {
    @Override
    public final void onBackRequested() {
        int local = PickAnimalActivity.ZERO;
        this.activity.finish();
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void invoke() {
        int local = PickAnimalActivity.ZERO;

        // Attempts, balloons, cracks and cards are cleared and the cards disabled before new
        // images are set, so nothing from the previous round stays visible or tappable.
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
        Collections.shuffle(balloonItems);

        // balloonItems needs at least three entries and extraItems at least one; fewer throw
        // IndexOutOfBoundsException.
        this.activity.animal1Image.setImageResource(((ResourceInfo) balloonItems.get(0)).index);
        this.activity.animal2Image.setImageResource(((ResourceInfo) balloonItems.get(1)).index);
        this.activity.animal3Image.setImageResource(((ResourceInfo) balloonItems.get(2)).index);

        Collections.shuffle(this.activity.cardItems);
        RandomUtil.pick(this.activity.extraItems.get(0));
        throw null;
    }

    public final PickAnimalActivity activity;
    public PickAnimalCallback(PickAnimalActivity activity) {
        this.activity = activity;
    }
}

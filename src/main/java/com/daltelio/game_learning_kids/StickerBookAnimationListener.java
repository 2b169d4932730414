/*
 * Reacts to animations in CupCakeGameActivity, with kind choosing the behaviour. For kind 0 the
 * hint hand appears when the animation starts, and its end does nothing. For other kinds the start
 * stops all sounds and plays a sparkle. The end replaces the four option layouts with a shuffled,
 * horizontally scrolling list of decorations.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class StickerBookAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final CupCakeGameActivity activity;

    public StickerBookAnimationListener(CupCakeGameActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                break;
            default:
                // hide the options and show the decorations in a shuffled horizontal list
                CupCakeGameActivity activity = this.activity;
                activity.option1Layout.setVisibility(View.INVISIBLE);
                activity.option2Layout.setVisibility(View.INVISIBLE);
                activity.option3Layout.setVisibility(View.INVISIBLE);
                activity.option4Layout.setVisibility(View.INVISIBLE);
                // A fresh list replaces any previous one, so each run holds the seven decorations
                // once, in a new random order.
                activity.pendingList = new ArrayList<Integer>();
                activity.pendingList.clear();
                activity.pendingList.add(R.drawable.cupcake_dec2);
                activity.pendingList.add(R.drawable.cupcake_dec3);
                activity.pendingList.add(R.drawable.cupcake_dec4);
                activity.pendingList.add(R.drawable.cupcake_dec5);
                activity.pendingList.add(R.drawable.cupcake_dec6);
                activity.pendingList.add(R.drawable.cupcake_dec7);
                activity.pendingList.add(R.drawable.cupcake_dec8);
                Collections.shuffle(activity.pendingList);
                RecyclerView StickersList = activity.findViewById(R.id.decoList);

                StickersList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                CardAdapter adapter = new CardAdapter(activity,activity.pendingList);
                // After construction, the activity is stored in the adapter's items field, in
                // addition to the list passed to the constructor.
                adapter.items = activity;
                StickersList.setAdapter(adapter);
                // Two auto-scroll steps, with kinds 0 and 1, are posted to the list to run 1000 ms
                // and 2000 ms later.
                StickersList.postDelayed(new StickerBookAutoScrollRunnable(activity,StickersList,0),1000);
                StickersList.postDelayed(new StickerBookAutoScrollRunnable(activity,StickersList,1),2000);
                break;
        }


    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // não usado
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                activity.hintHand.setVisibility(View.VISIBLE);
                break;
            default:
                // Sounds are stopped even while the game is paused; only the sparkle is skipped
                // then.
                activity.soundManager.stopAll();
                if (!activity.paused) {
                    activity.soundManager.play(R.raw.random_effect_sparkle);
                }
                break;
        }

    }
}

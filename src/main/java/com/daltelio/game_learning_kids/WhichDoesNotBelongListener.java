/*
 * Handles the puzzle activity's exit and finished events. onExit closes the activity; onFinished
 * resets the screen and state so the puzzle restarts from its first scene.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;

/* loaded from: classes.dex */
public final class WhichDoesNotBelongListener implements ActivityEventListener, ExitListener {
    public final WhichDoesNotBelongActivity activity;

    public WhichDoesNotBelongListener(WhichDoesNotBelongActivity whichDoesNotBelongActivity) {
        this.activity = whichDoesNotBelongActivity;
    }

    @Override
    public final void onExit() {
        this.activity.finish();
    }

    @Override
    public final void onFinished() {
        WhichDoesNotBelongActivity whichDoesNotBelongActivity = this.activity;
        // The balloon overlay hides first.
        whichDoesNotBelongActivity.balloonContainer.setVisibility(View.GONE);
        // While paused, the reset is silent.
        if (!whichDoesNotBelongActivity.isPaused) {
            whichDoesNotBelongActivity.soundManager.playSound(R.raw.button_click);
        }
        // Answer count restarts at zero.
        whichDoesNotBelongActivity.answerCount = 0;
        whichDoesNotBelongActivity.firstScene.setVisibility(View.VISIBLE);
        whichDoesNotBelongActivity.f1.setVisibility(View.VISIBLE);
        whichDoesNotBelongActivity.f2.setVisibility(View.VISIBLE);
        whichDoesNotBelongActivity.f3.setVisibility(View.VISIBLE);
        whichDoesNotBelongActivity.f4.setVisibility(View.VISIBLE);
        // Each star id is looked up and cast to ImageView; every id must name an ImageView in the
        // layout, and an empty array leaves no stars to reset.
        for (int i = 0; i < whichDoesNotBelongActivity.starIds.length; i++) {
            ((ImageView) whichDoesNotBelongActivity.findViewById(whichDoesNotBelongActivity.starIds[i])).setImageResource(R.drawable.smiley_0);
        }
        // Runs last, after the first scene and the four f views are visible again.
        whichDoesNotBelongActivity.hideAllSprites();
    }
}

/*
 * Runs one step of the egg-cracking game, chosen by the action code given at construction. Code 0
 * swaps the object image for a burst balloon. Code 1 clears the finished item and starts the next
 * round. Any other code slides the egg layout onto the screen with a sound, then hands control to
 * an animation callback.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

public final class EggCrackRunnable implements Runnable {
    public final EggCrackGame game;
    public final int action;

    public EggCrackRunnable(EggCrackGame game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public void run() {
        int n = action;
        EggCrackGame game = this.game;

        switch (n) {
            default: {
                View v = game.eggLayout;
                Animation animation = null;

                // slide in from a random side
                int i = RandomUtil.nextInt(3);
                // Each offset starts the layout 2000 px off one edge and moves it back to its
                // laid-out position.
                if (i == 0)
                    animation = new TranslateAnimation(0, 0, -2000, 0);
                else if (i == 1)
                    animation = new TranslateAnimation(0, 0, 2000, 0);
                else if (i == 2)
                    animation = new TranslateAnimation(-2000, 0, 0, 0);
                else if (i == 3)
                    animation = new TranslateAnimation(2000, 0, 0, 0);
                animation.setDuration(2000);
                // Keeps the layout at its end position once the slide finishes.
                animation.setFillAfter(true);
                // then start
                v.startAnimation(animation);
                animation.setAnimationListener(new AnimationCallback2(6, game, v));

                // The boing sound is skipped while the game is paused.
                if (!game.isPaused)
                    game.soundPlayer.play(R.raw.random_anim_boing);

                break;
            }
            case 0: {
                game.objectView.setImageResource(R.drawable.baloon_blast);

                break;
            }
            case 1: {
                // Drops the first crack item, so the list must not be empty when this runs.
                game.crackItems.remove(0);
                game.objectView.clearAnimation();
                game.objectView.setImageResource(0);
                game.eggLayout.clearAnimation();
                game.eggLayout.setVisibility(View.INVISIBLE);
                // Resets the crack counter before setupRound builds the next round.
                game.crackCount = 0;
                game.setupRound();

                break;
            }
        }
    }

}

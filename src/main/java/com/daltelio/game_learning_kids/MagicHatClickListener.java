/*
 * Routes taps on MagicHatActivity's buttons by mode. Modes 0 and 1 differ only in the sound played
 * and the value stored in GameConfig2.level, 1 or 2. Both open the two curtains, hide the level
 * layout, disable both level buttons and post MagicHatRunnable with argument 5 after 1000 ms. Mode
 * 2 plays the click and goes back, and any other mode only animates the view and plays the click.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

public final class MagicHatClickListener implements View.OnClickListener {
    public final int mode;
    public final MagicHatActivity activity;

    public MagicHatClickListener(MagicHatActivity magicHatGameActivity, int mode) {
        this.mode = mode;
        this.activity = magicHatGameActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MagicHatActivity magicHatGameActivity = this.activity;
        switch (mode) {
            case 0:
                magicHatGameActivity.animateClick(view);
                magicHatGameActivity.soundPlayer.play(R.raw.click);
                magicHatGameActivity.soundPlayer.play(R.raw.easy);
                // GameConfig2.level is static, and it is set before the delayed post, so it
                // already holds 1 when the runnable runs a second later.
                GameConfig2.level = 1;
                magicHatGameActivity.slideLeft(magicHatGameActivity.curtain1);
                magicHatGameActivity.slideRight(magicHatGameActivity.curtain2);
                // Both level buttons are then disabled so a second tap during the
                // one-second delay cannot post another start.
                magicHatGameActivity.levelLayout.setVisibility(View.GONE);
                magicHatGameActivity.gameEasy.setEnabled(false);
                magicHatGameActivity.gameHard.setEnabled(false);
                // new Handler() binds to the looper of the calling thread, here the UI thread that
                // delivered the click.
                new Handler().postDelayed(new MagicHatRunnable(magicHatGameActivity, 5), 1000L);
                return;
            case 1:
                magicHatGameActivity.animateClick(view);
                magicHatGameActivity.soundPlayer.play(R.raw.click);
                magicHatGameActivity.soundPlayer.play(R.raw.hard);
                GameConfig2.level = 2;
                magicHatGameActivity.slideLeft(magicHatGameActivity.curtain1);
                magicHatGameActivity.slideRight(magicHatGameActivity.curtain2);
                magicHatGameActivity.levelLayout.setVisibility(View.GONE);
                magicHatGameActivity.gameEasy.setEnabled(false);
                magicHatGameActivity.gameHard.setEnabled(false);
                new Handler().postDelayed(new MagicHatRunnable(magicHatGameActivity, 5), 1000L);
                return;
            case 2:
                magicHatGameActivity.animateClick(view);
                magicHatGameActivity.soundPlayer.play(R.raw.click);
                // Leaving goes through the activity's own back handling.
                magicHatGameActivity.onBackPressed();
                return;
            default:
                magicHatGameActivity.animateClick(view);
                magicHatGameActivity.soundPlayer.play(R.raw.click);
                return;
        }
    }
}

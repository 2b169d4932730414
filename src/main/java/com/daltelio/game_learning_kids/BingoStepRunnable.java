/*
 * Runs one step of the number bingo game on NumBingoActivity, picking the step by an index fixed
 * at construction. Steps are posted to the activity's mHandler, so each runs when the handler
 * delivers it. They play sounds, run the five frog animations, slide the bird in with a new
 * number, lock the board and show the win dialog. Some steps schedule others: index 0 plays the
 * intro and posts step 28 one second later, and step 28 posts five FrogResetAction steps.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumBingoActivity;

public final class BingoStepRunnable implements Runnable {

    /**
     * Selects the branch in run. Each value from 0 to 28 has its own case, and any other value
     * plays the bingo sound.
     */
    public final int index;
    public final NumBingoActivity activity;

    public BingoStepRunnable(NumBingoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FrameLayout bgDialog;
        int i = index;
        NumBingoActivity activity = this.activity;
        ImageView close;
        ImageView next;
        // Indexes 1 to 20 each play the frog sound and one frog's animation. Indexes 1, 6, 7 and
        // 20 use frog 1, 2 to 5 use frog 5, 8 to 11 use frog 2, 12 to 15 use frog 3, and 16 to 19
        // use frog 4.
        switch (i) {
            case 0:
                activity.soundPlayer.play(R.raw.lets_play_bingo);
                // Posting step 28 instead of running it here delays the frog resets by one more
                // second; case 28 gives the combined timing.
                activity.mHandler.postDelayed(new BingoStepRunnable(activity, 28), 1000L);
                break;
            case 1:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog1Animation(activity.frog_1, activity.frogback1);
                break;
            case 2:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog5Animation(activity.frog_5, activity.frogback5);
                break;
            case 3:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog5Animation(activity.frog_5, activity.frogback5);
                break;
            case 4:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog5Animation(activity.frog_5, activity.frogback5);
                break;
            case 5:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog5Animation(activity.frog_5, activity.frogback5);
                break;
            case 6:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog1Animation(activity.frog_1, activity.frogback1);
                break;
            case 7:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog1Animation(activity.frog_1, activity.frogback1);
                break;
            case 8:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog2Animation(activity.frog_2, activity.frogback2);
                break;
            case 9:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog2Animation(activity.frog_2, activity.frogback2);
                break;
            case 10:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog2Animation(activity.frog_2, activity.frogback2);
                break;
            case 11:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog2Animation(activity.frog_2, activity.frogback2);
                break;
            case 12:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog3Animation(activity.frog_3, activity.frogback3);
                break;
            case 13:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog3Animation(activity.frog_3, activity.frogback3);
                break;
            case 14:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog3Animation(activity.frog_3, activity.frogback3);
                break;
            case 15:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog3Animation(activity.frog_3, activity.frogback3);
                break;
            case 16:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog4Animation(activity.frog_4, activity.frogback4);
                break;
            case 17:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog4Animation(activity.frog_4, activity.frogback4);
                break;
            case 18:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog4Animation(activity.frog_4, activity.frogback4);
                break;
            case 19:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog4Animation(activity.frog_4, activity.frogback4);
                break;
            case 20:
                activity.soundPlayer.play(R.raw.frog_anim);
                activity.playFrog1Animation(activity.frog_1, activity.frogback1);
                break;
            case 21:
                // Starts all five frog animations at once, and unlike steps 1 to 20 plays no frog
                // sound.
                activity.playFrog1Animation(activity.frog_1, activity.frogback1);
                activity.playFrog2Animation(activity.frog_2, activity.frogback2);
                activity.playFrog3Animation(activity.frog_3, activity.frogback3);
                activity.playFrog4Animation(activity.frog_4, activity.frogback4);
                activity.playFrog5Animation(activity.frog_5, activity.frogback5);
                break;
            case 22:
                // The bird layout is made visible before it slides in, and then the next number is
                // drawn.
                activity.birdLayout.setVisibility(View.VISIBLE);
                activity.slideBirdIn(activity.birdLayout);
                activity.drawNumber();
                break;
            case 23:
                activity.soundPlayer.play(R.raw.chick);
                break;
            case 24:
                // Win step: both sounds start, the number board is swapped for the star and the
                // top wave, and the twenty text cells listed stop handling clicks.
                activity.soundPlayer.play(R.raw.yuuuhuuu_bingooooo);
                activity.soundPlayer.play(R.raw.chick);
                activity.number_board.setVisibility(View.INVISIBLE);
                activity.starImageView.setVisibility(View.VISIBLE);
                activity.wave_top.setVisibility(View.VISIBLE);
                activity.text_1.setClickable(false);
                activity.text_2.setClickable(false);
                activity.text_3.setClickable(false);
                activity.text_4.setClickable(false);
                activity.text_6.setClickable(false);
                activity.text_7.setClickable(false);
                activity.text_8.setClickable(false);
                activity.text_9.setClickable(false);
                activity.text_11.setClickable(false);
                activity.text_12.setClickable(false);
                activity.text_13.setClickable(false);
                activity.text_14.setClickable(false);
                activity.text_16.setClickable(false);
                activity.text_17.setClickable(false);
                activity.text_18.setClickable(false);
                activity.text_19.setClickable(false);
                activity.text_21.setClickable(false);
                activity.text_22.setClickable(false);
                activity.text_23.setClickable(false);
                activity.text_24.setClickable(false);
                break;
            case 25:
                activity.soundPlayer.play(R.raw.clap);
                // Builds the next-game dialog, clears the background of the frame's first child
                // and gives the frame a transparent black color.
                Dialog dialog = new Dialog(activity, R.style.AlertDialogCustom);
                dialog.setContentView(R.layout.dialog_next_game);
                close = dialog.findViewById(R.id.close);
                next = dialog.findViewById(R.id.next);
                bgDialog = dialog.findViewById(R.id.bg_dialog);
                bgDialog.getChildAt(0).setBackgroundResource(0);
                bgDialog.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
                // Close uses ClickActionListener with code 8, the activity and this dialog; next
                // uses ClickRouter with the activity and code 24.
                close.setOnClickListener(new ClickActionListener(8, activity, dialog));
                next.setOnClickListener(new ClickRouter(activity, 24));
                dialog.show();
                // The dialog is shown first and the bird then starts flying away.
                activity.flyBirdAway(activity.birdLayout);
                break;
            case 26:
                // Repeats step 22's slide-in and new number but leaves the bird layout's
                // visibility unchanged.
                activity.slideBirdIn(activity.birdLayout);
                activity.drawNumber();
                break;
            case 27:
                // mSoundId is passed as the sound resource to play.
                activity.soundPlayer.play(activity.mSoundId);
                break;
            case 28:
                // Resets 9 to 13 are posted 400 ms apart, from 2000 to 3600 ms. Because case 0
                // posts this step after 1000 ms, they run about 3000 to 4600 ms after the intro
                // sound starts.
                activity.mHandler.postDelayed(new FrogResetAction(activity, 9), 2000L);
                activity.mHandler.postDelayed(new FrogResetAction(activity, 10), 2400L);
                activity.mHandler.postDelayed(new FrogResetAction(activity, 11), 2800L);
                activity.mHandler.postDelayed(new FrogResetAction(activity, 12), 3200L);
                activity.mHandler.postDelayed(new FrogResetAction(activity, 13), 3600L);
                break;
            default:
                activity.soundPlayer.play(R.raw.bingo);
        }
    }
}

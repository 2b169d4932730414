/*
 * Routes clicks from many game screens, dialogs and fragments through one View.OnClickListener
 * whose behaviour is fixed at construction by an integer action id and a target object. Each click
 * casts the target to the type its branch expects and then works directly on that screen's own
 * fields and methods: stopping or playing sounds, animating the tapped view, closing the screen or
 * starting another one. The router keeps no state between clicks beyond its two final fields, so
 * one instance can serve repeated taps. The caller must pair each id with a target of the matching
 * type, because the id alone decides the cast.
 */
package com.daltelio.game_learning_kids;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.MainAlphaBetActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.environment.DressUpActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;
import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.NumBingoActivity;
import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;
import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;
import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;

import java.util.ArrayList;

// Shared click listener; the action id selects which screen's handler runs on the target.
public final class ClickRouter implements View.OnClickListener {
    /**
     * Ids 0 to 28 each have their own branch in onClick; any other value, negative ones included,
     * falls to the default branch for the sequence screen.
     */
    public final int actionId;
    /**
     * Stored without any check; if its runtime type does not match the branch chosen by actionId,
     * the cast throws ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public ClickRouter(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch ends in break, so exactly one branch runs per click; v is the tapped view
        // and is only used by branches that animate it or pass it on.
        switch (actionId) {
            case 0: {
                DiamonRewardActivity diamonRewardActivity = (DiamonRewardActivity) target;
                // The box, hand and box-image animations are stopped or cleared before the
                // opened-box picture is set, so no running animation keeps acting on the revealed
                // state.
                diamonRewardActivity.boxAnimation.stop();
                diamonRewardActivity.handImage.clearAnimation();
                diamonRewardActivity.handImage.setVisibility(View.GONE);
                diamonRewardActivity.emptyBoxImage.clearAnimation();
                diamonRewardActivity.emptyBoxImage.setImageResource(R.drawable.rewoard_opened_box);
                diamonRewardActivity.collectButton.setVisibility(View.VISIBLE);
                diamonRewardActivity.countText.setVisibility(View.VISIBLE);
                // Shows rewardCount as plain text; for example, a count of 5 shows "5".
                diamonRewardActivity.countText.setText(String.valueOf(diamonRewardActivity.rewardCount));
                // A disabled, non-clickable box no longer delivers clicks, so this reveal runs
                // once per screen.
                diamonRewardActivity.emptyBoxImage.setEnabled(false);
                diamonRewardActivity.emptyBoxImage.setClickable(false);
                // The zoom in and out animation starts on the collect button, which the steps
                // above made visible.
                diamonRewardActivity.collectButton.startAnimation(
                        AnimationUtils.loadAnimation(diamonRewardActivity.getApplicationContext(),
                                R.anim.zoomin_zoomout_coloringbook));
                break;
            }
            case 1: {
                // Ids 1 and 2 behave the same way: each only dismisses the dialog given as target.
                Dialog adDialog = (AdDialog) target;
                int i = AdDialog.DEFAULT_MODE;
                adDialog.dismiss();
                break;
            }
            case 2: {
                Dialog adDialog = (AdDialog) target;
                int i = AdDialog.DEFAULT_MODE;
                adDialog.dismiss();
                break;
            }
            case 3: {
                AlphabetLineMatchActivity alphabetLineMatchActivity = (AlphabetLineMatchActivity) target;
                int i = AlphabetLineMatchActivity.UNSET_VALUE;
                // The current screen is finished and the word builder is started from it, so
                // pressing back in the word builder does not return to this screen.
                alphabetLineMatchActivity.finish();
                alphabetLineMatchActivity.startActivity(new Intent(alphabetLineMatchActivity, AlphabetsWordBuilder.class));
                break;
            }
            case 4: {
                // Delegates to the static helper on the alphabet screen, passing the target as its
                // argument.
                MainAlphaBetActivity.finishWithSlideOut((MainAlphaBetActivity) target);
                break;
            }
            case 5: {
                AnimalHalfMatchActivity animalHalfMatchActivity = (AnimalHalfMatchActivity) target;
                int i = AnimalHalfMatchActivity.INITIAL_STATE;
                animalHalfMatchActivity.getClass();
                // The bounce runs on the tapped view and setDuration forces it to 100 ms, whatever
                // the resource declares; ids 6 to 8, 10 to 13 and the default branch use the same
                // pattern.
                Animation loadAnimation = AnimationUtils.loadAnimation(animalHalfMatchActivity, R.anim.bounce_low);
                loadAnimation.setDuration(100L);
                v.startAnimation(loadAnimation);
                // Back navigation is triggered before the click sound is played.
                animalHalfMatchActivity.onBackPressed();
                animalHalfMatchActivity.soundManager.play(R.raw.click);
                break;
            }
            case 6: {
                AnimalPracticeActivity animalPracticeActivity = (AnimalPracticeActivity) target;
                ArrayList arrayList = AnimalPracticeActivity.animalList;
                animalPracticeActivity.getClass();
                System.out.println("showInterstitial animal.....");
                Animation loadAnimation2 = AnimationUtils.loadAnimation(animalPracticeActivity, R.anim.bounce_low);
                loadAnimation2.setDuration(100L);
                v.startAnimation(loadAnimation2);
                // The practice sound is stopped and isFinished is set before going back, so the
                // flag already reads true when onBackPressed runs.
                animalPracticeActivity.soundPlayer.stop();
                animalPracticeActivity.isFinished = true;
                animalPracticeActivity.onBackPressed();
                animalPracticeActivity.soundPlayer.play(R.raw.click);
                break;
            }
            case 7: {
                // Ids 7 and 8 only animate the tapped view; they play no sound and do not
                // navigate.
                FarmGameActivity farmGameActivity = (FarmGameActivity) target;
                int i = FarmGameActivity.INITIAL_INDEX;
                farmGameActivity.getClass();
                Animation loadAnimation3 = AnimationUtils.loadAnimation(farmGameActivity, R.anim.bounce_low);
                loadAnimation3.setDuration(100L);
                v.startAnimation(loadAnimation3);
                break;
            }
            case 8: {
                FarmvsjungleActivity farmvsjungleActivity = (FarmvsjungleActivity) target;
                int i = FarmvsjungleActivity.DEFAULT_INDEX;
                farmvsjungleActivity.getClass();
                Animation loadAnimation4 = AnimationUtils.loadAnimation(farmvsjungleActivity, R.anim.bounce_low);
                loadAnimation4.setDuration(100L);
                v.startAnimation(loadAnimation4);
                break;
            }
            case 9: {
                WhichOneActivity whichOneActivity = (WhichOneActivity) target;
                // Plays the click, opens the dress-up screen, then finishes this one so it leaves
                // the back stack.
                whichOneActivity.soundManager.play(R.raw.click);
                whichOneActivity.startActivity(new Intent(whichOneActivity, DressUpActivity.class));
                whichOneActivity.finish();
                break;
            }
            case 10: {
                // Ids 10 to 13 animate the tapped view and play the click sound without
                // navigating; they differ only in the target type and in whether the player field
                // is soundPlayer or soundManager.
                FruitTruckActivity fruitTruckActivity = (FruitTruckActivity) target;
                int i = FruitTruckActivity.DEFAULT_VALUE;
                fruitTruckActivity.getClass();
                Animation loadAnimation5 = AnimationUtils.loadAnimation(fruitTruckActivity, R.anim.bounce_low);
                loadAnimation5.setDuration(100L);
                v.startAnimation(loadAnimation5);
                fruitTruckActivity.soundPlayer.play(R.raw.click);
                break;
            }
            case 11: {
                IceCreamShopActivity iceCreamShopActivity = (IceCreamShopActivity) target;
                int i = IceCreamShopActivity.DEFAULT_LAYER;
                iceCreamShopActivity.getClass();
                Animation loadAnimation6 = AnimationUtils.loadAnimation(iceCreamShopActivity, R.anim.bounce_low);
                loadAnimation6.setDuration(100L);
                v.startAnimation(loadAnimation6);
                iceCreamShopActivity.soundManager.play(R.raw.click);
                break;
            }
            case 12: {
                MunchingMonsterActivity munchingMonsterActivity = (MunchingMonsterActivity) target;
                int i = MunchingMonsterActivity.DEFAULT_VALUE;
                munchingMonsterActivity.getClass();
                Animation loadAnimation7 = AnimationUtils.loadAnimation(munchingMonsterActivity, R.anim.bounce_low);
                loadAnimation7.setDuration(100L);
                v.startAnimation(loadAnimation7);
                munchingMonsterActivity.soundPlayer.play(R.raw.click);
                break;
            }
            case 13: {
                PanCakeActivity panCakeActivity = (PanCakeActivity) target;
                int i = PanCakeActivity.columns;
                panCakeActivity.getClass();
                Animation loadAnimation8 = AnimationUtils.loadAnimation(panCakeActivity, R.anim.bounce_low);
                loadAnimation8.setDuration(100L);
                v.startAnimation(loadAnimation8);
                panCakeActivity.soundManager.play(R.raw.click);
                break;
            }
            case 14: {
                CommunityHelperImageFragment animalImageFragment2 = (CommunityHelperImageFragment) target;
                // Stopping the current clip first keeps the name sound from overlapping one still
                // playing; the shake runs on kidImageView rather than on the tapped view.
                animalImageFragment2.audioPlayer.stop();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Animation loadAnimation9 = AnimationUtils.loadAnimation(animalImageFragment2.requireActivity(), R.anim.shake1);
                animalImageFragment2.kidImageView.startAnimation(loadAnimation9);
                animalImageFragment2.audioPlayer.play(animalImageFragment2.nameSoundResId);
                break;
            }
            case 15: {
                Od_LevelActivity od_LevelActivity = (Od_LevelActivity) target;
                int i = Od_LevelActivity.initialValue;
                // Ids 15, 20 and 21 pass the tapped view to the screen's animateClick and go back;
                // they differ only in where the click sound falls in that order.
                od_LevelActivity.animateClick(v);
                od_LevelActivity.soundPlayer.play(R.raw.click);
                od_LevelActivity.onBackPressed();
                break;
            }
            case 16: {
                // Ids 16 and 18 play the click and then go back; id 17 goes back with no sound.
                ArrowBalloonActivity arrowBalloonActivity = (ArrowBalloonActivity) target;
                arrowBalloonActivity.soundManager.play(R.raw.click);
                arrowBalloonActivity.onBackPressed();
                break;
            }
            case 17: {
                WakaMoleMultiActivity wakaMoleMultiActivity = (WakaMoleMultiActivity) target;
                int i = WakaMoleMultiActivity.neutralZero;
                wakaMoleMultiActivity.onBackPressed();
                break;
            }
            case 18: {
                JigsawPuzzleActivity jigsawPuzzleActivity = (JigsawPuzzleActivity) target;
                jigsawPuzzleActivity.soundManager.play(R.raw.click);
                jigsawPuzzleActivity.onBackPressed();
                break;
            }
            case 19: {
                LabAddActivity labAddActivity = (LabAddActivity) target;
                int i = LabAddActivity.zeroValue;
                labAddActivity.animateClick(v);
                // Opens the subscription screen with the game name in the Game_Name extra, using a
                // zoom-in entry and no exit animation; this screen is not finished, so back
                // returns here.
                Intent intent = new Intent(labAddActivity, SubscriptionActivity.class);
                intent.putExtra("Game_Name", "Math_lab_addition");
                labAddActivity.startActivity(intent);
                labAddActivity.overridePendingTransition(R.anim.zoom_in, 0);
                break;
            }
            case 20: {
                SubMarActivity subMarActivity = (SubMarActivity) target;
                int i = SubMarActivity.ZERO_VALUE;
                subMarActivity.animateClick(v);
                subMarActivity.onBackPressed();
                subMarActivity.soundPlayer.play(R.raw.click);
                break;
            }
            case 21: {
                TrainPraActivity trainPraActivity = (TrainPraActivity) target;
                trainPraActivity.soundPlayer.play(R.raw.click);
                trainPraActivity.animateClick(v);
                trainPraActivity.onBackPressed();
                break;
            }
            case 22: {
                MusicListDialog musicListDialog = (MusicListDialog) target;
                int i = MusicListDialog.INITIAL_STATE;
                // The pulse scales the close button 1.0 to 0.9 to 1.0 on both axes over 100 ms,
                // only while the dialog has a context, and targets closeButton rather than v.
                if (musicListDialog.getContext() != null) {
                    PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f, 1.0f);
                    PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f, 1.0f);
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(musicListDialog.closeButton, ofFloat, ofFloat2);
                    ofPropertyValuesHolder.setDuration(100L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(ofPropertyValuesHolder);
                    animatorSet.start();
                }
                // Sets the shared static IntentHolder.buttonClicked flag before the sound and the
                // delayed task run.
                IntentHolder.buttonClicked = true;
                SoundPlayer soundPlayer = musicListDialog.musicStore;
                if (soundPlayer != null) {
                    Context context = soundPlayer.context;
                    // The click sound is looked up by resource name at run time; getIdentifier
                    // returns 0 when no raw resource named button_click exists, and then nothing
                    // plays.
                    int identifier = context.getResources()
                            .getIdentifier("button_click".toLowerCase(), "raw", context.getPackageName());
                    if (identifier != 0) {
                        soundPlayer.play(identifier);
                    }
                }
                // Posts a DelayedRunnable built from the dialog and 0 to run 300 ms later on the
                // calling thread's looper, after the 100 ms pulse has finished.
                new Handler().postDelayed(new DelayedRunnable(musicListDialog, 0), 300L);
                break;
            }
            case 23: {
                CannonBall_10s cannonBall_10s = (CannonBall_10s) target;
                // Any sound in progress is stopped first; drag_right then plays only while the
                // game is not paused, so a paused game stays silent after the tap.
                cannonBall_10s.soundManager.stop();
                if (!cannonBall_10s.isPaused) {
                    cannonBall_10s.soundManager.play(R.raw.drag_right);
                    break;
                }
                break;
            }
            case 24: {
                NumBingoActivity numBingoActivity = (NumBingoActivity) target;
                // Plays the button sound, then finishes the bingo screen and starts the
                // scratch-and-count screen from it.
                numBingoActivity.soundPlayer.play(R.raw.button_click);
                numBingoActivity.finish();
                numBingoActivity.startActivity(new Intent(numBingoActivity, Scratch_n_CountActivity.class));
                break;
            }
            case 25: {
                AntCountingFragment antCountingFragment = (AntCountingFragment) target;
                // Ids 25 to 27 follow one pattern: stop the current sound, play the button sound
                // unless paused, then finish the host activity, which happens whether or not the
                // game is paused.
                antCountingFragment.soundPlayer.stop();
                if (!antCountingFragment.paused) {
                    antCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                antCountingFragment.requireActivity().finish();
                break;
            }
            case 26: {
                BeeCountingFragment beeCountingFragment = (BeeCountingFragment) target;
                beeCountingFragment.soundPlayer.stop();
                if (!beeCountingFragment.paused) {
                    beeCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                beeCountingFragment.requireActivity().finish();
                break;
            }
            case 27: {
                FishCountingFragment fishCountingFragment = (FishCountingFragment) target;
                fishCountingFragment.soundPlayer.stop();
                if (!fishCountingFragment.paused) {
                    fishCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                fishCountingFragment.requireActivity().finish();
                break;
            }
            case 28: {
                ConnectDotsActivity connectDotsActivity = (ConnectDotsActivity) target;
                ArrayList<Integer> arrayList2 = ConnectDotsActivity.shuffledIndexes;
                // A plain tap only shows the longpress string as a short toast (duration 0 is
                // Toast.LENGTH_SHORT); nothing else changes.
                Toast.makeText(connectDotsActivity, connectDotsActivity.getString(R.string.longpress), 0).show();
                break;
            }
            default: {
                // Reached for every actionId outside 0 to 28, so a target of any other type fails
                // here with ClassCastException.
                CompleteSequenceActivity completeSequenceActivity = (CompleteSequenceActivity) target;
                int i = CompleteSequenceActivity.defaultValue;
                completeSequenceActivity.getClass();
                Animation loadAnimation10 = AnimationUtils.loadAnimation(completeSequenceActivity, R.anim.bounce_low);
                loadAnimation10.setDuration(100L);
                v.startAnimation(loadAnimation10);
                completeSequenceActivity.soundManager.play(R.raw.click);
                // Finishes the screen with no entry animation and a slide-out-left exit.
                completeSequenceActivity.finish();
                completeSequenceActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            }
        }
    }
}

/*
 * Closes the game screen held in activity, or for one kind celebrates a win instead, choosing the
 * behavior by the integer kind. onExit casts activity to the class that kind selects, so the two
 * must match or the cast throws ClassCastException. Kinds 0 to 22 finish the screen with a left
 * slide-out. Kind 23 finishes or opens MainActivity depending on GameConfig2.exitMode. Kinds 24
 * and 25 request the slide-out and a garbage collection before finishing, and kinds 26 to 28 first
 * open MainActivity with CLEAR_TOP. Every other kind is treated as WakaMoleMultiActivity and shows
 * its winner pop-up instead of leaving.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarGameActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;
import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.colors.ColLearnActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.environment.BodyParts1Activity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.environment.DressUpActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.foods.FruitsQuizActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;

public final class ActivityExitTask implements ExitListener {

    /**
     * Selects the branch in onExit: 0 to 28 each name one activity class, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The screen acted on; its runtime class must be the one that kind selects, because every
     * branch casts it without checking.
     */
    public final BaseActivity activity;

    public ActivityExitTask(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onExit() {
        // Kinds 0 to 22 share one pattern: cast, finish, then set the closing transition.
        switch (kind) {
            case 0:
                // FarmvsjungleActivity
                FarmvsjungleActivity act0 = (FarmvsjungleActivity) activity;
                // finish() comes first so the transition requested on the next line applies to
                // this screen closing.
                act0.finish();
                // An enter animation of 0 means the screen revealed underneath appears without
                // animation while this one slides out to the left.
                act0.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 1:
                // FishTrashGameActivity
                FishTrashGameActivity act1 = (FishTrashGameActivity) activity;
                act1.finish();
                act1.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 2:
                // CalendarDaysActivity
                CalendarDaysActivity act2 = (CalendarDaysActivity) activity;
                act2.finish();
                act2.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 3:
                // CalendarGameActivity
                CalendarGameActivity act3 = (CalendarGameActivity) activity;
                act3.finish();
                act3.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 4:
                // CalendarMonthsActivity
                CalendarMonthsActivity act4 = (CalendarMonthsActivity) activity;
                act4.finish();
                act4.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 5:
                // DrawActivityColoringBook
                DrawActivityColoringBook act5 = (DrawActivityColoringBook) activity;
                act5.finish();
                act5.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 6:
                // ColFlashCardsActivity
                ColFlashCardsActivity act6 = (ColFlashCardsActivity) activity;
                act6.finish();
                act6.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 7:
                // ColLearnActivity
                ColLearnActivity act7 = (ColLearnActivity) activity;
                act7.finish();
                act7.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 8:
                // ColorTreatActivity
                ColorTreatActivity act8 = (ColorTreatActivity) activity;
                act8.finish();
                act8.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 9:
                // BodyParts1Activity
                BodyParts1Activity act9 = (BodyParts1Activity) activity;
                act9.finish();
                act9.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 10:
                // CommunityHelperActivity
                CommunityHelperActivity act10 = (CommunityHelperActivity) activity;
                act10.finish();
                act10.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 11:
                // DressUpActivity
                DressUpActivity act11 = (DressUpActivity) activity;
                act11.finish();
                act11.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 12:
                // EggCrackGame
                EggCrackGame act12 = (EggCrackGame) activity;
                act12.finish();
                act12.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 13:
                // MakePairActivity
                MakePairActivity act13 = (MakePairActivity) activity;
                act13.finish();
                act13.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 14:
                // RoomCleaningActivity
                RoomCleaningActivity act14 = (RoomCleaningActivity) activity;
                act14.finish();
                act14.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 15:
                // WhichOneActivity
                WhichOneActivity act15 = (WhichOneActivity) activity;
                act15.finish();
                act15.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 16:
                // FoodsShoppingActivity
                FoodsShoppingActivity act16 = (FoodsShoppingActivity) activity;
                act16.finish();
                act16.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 17:
                // FruitPlayActivity
                FruitPlayActivity act17 = (FruitPlayActivity) activity;
                act17.finish();
                act17.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 18:
                // FruitTruckActivity
                FruitTruckActivity act18 = (FruitTruckActivity) activity;
                act18.finish();
                act18.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 19:
                // FruitsFlashCardsActivity
                FruitsFlashCardsActivity act19 = (FruitsFlashCardsActivity) activity;
                act19.finish();
                act19.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 20:
                // FruitsQuizActivity
                FruitsQuizActivity act20 = (FruitsQuizActivity) activity;
                act20.finish();
                act20.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 21:
                // IceCreamShopActivity
                IceCreamShopActivity act21 = (IceCreamShopActivity) activity;
                act21.finish();
                act21.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 22:
                // MunchingMonsterActivity
                MunchingMonsterActivity act22 = (MunchingMonsterActivity) activity;
                act22.finish();
                act22.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 23:
                // Od_LevelActivity
                Od_LevelActivity act23 = (Od_LevelActivity) activity;
                // Only the exact string "O" finishes the level screen, and no slide-out is
                // requested on that path.
                if (GameConfig2.exitMode.equals("O")) {
                    act23.finish();
                } else {
                    // Any other mode opens MainActivity on top without finishing this screen here
                    // and without a transition override.
                    Intent intentBack = new Intent(act23, MainActivity.class);
                    act23.startActivity(intentBack);
                }
                break;
            case 24:
                // AntSmasherDualActivity
                AntSmasherDualActivity act24 = (AntSmasherDualActivity) activity;
                // Here the slide-out is requested before finish(), and System.gc() is only a
                // request that the runtime may ignore.
                act24.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                act24.finish();
                break;
            case 25:
                // AntSmasherSingleActivity
                AntSmasherSingleActivity act25 = (AntSmasherSingleActivity) activity;
                act25.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                act25.finish();
                break;
            case 26:
                // AntRacingGameActivity
                AntRacingGameActivity act26 = (AntRacingGameActivity) activity;
                // Kinds 26 to 28 return explicitly to MainActivity before closing the game.
                Intent intent26 = new Intent(act26, MainActivity.class);
                // With CLEAR_TOP, if a MainActivity is already in the task, the activities above
                // it are closed rather than another copy being stacked on top.
                intent26.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act26.startActivity(intent26);
                act26.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                // finish() runs after startActivity, so the game screen is closed whether or not
                // MainActivity was already in the task.
                act26.finish();
                break;
            case 27:
                // ArrowBalloonActivity
                ArrowBalloonActivity act27 = (ArrowBalloonActivity) activity;
                Intent intent27 = new Intent(act27, MainActivity.class);
                intent27.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act27.startActivity(intent27);
                act27.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                act27.finish();
                break;
            case 28:
                // BalanceBalloonActivity
                BalanceBalloonActivity act28 = (BalanceBalloonActivity) activity;
                Intent intent28 = new Intent(act28, MainActivity.class);
                intent28.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act28.startActivity(intent28);
                act28.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                act28.finish();
                break;
            // Any kind outside 0 to 28 reaches here; this branch does not leave the screen but
            // shows the win pop-up.
            default:
                // WakaMoleMultiActivity
                WakaMoleMultiActivity act29 = (WakaMoleMultiActivity) activity;
                act29.winnerPopUp.setVisibility(View.VISIBLE);
                // The restart text is enabled at the same moment the pop-up becomes visible.
                act29.restartText.setEnabled(true);
                // Starts the rotate resource animation on the rays image, separately from the
                // scale animation below.
                Animation animation = AnimationUtils.loadAnimation(act29, R.anim.rotate);
                act29.raysImage.startAnimation(animation);
                // Scales from 0 to full size on both axes; pivot type 1 is
                // Animation.RELATIVE_TO_SELF, so 0.5, 0.5 grows the pop-up from its own center.
                Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                // 500 ms, so the pop-up reaches full size half a second after it starts.
                scale.setDuration(500);
                // The listener is attached before startAnimation so it receives this animation's
                // start and end callbacks.
                scale.setAnimationListener(new WakaMoleAnimationListener(act29, 1));
                act29.winnerPopUp.startAnimation(scale);
                // The completion sound plays only when sound is enabled on that activity; the
                // pop-up is shown either way.
                if (act29.soundEnabled) {
                    act29.soundManager.play(R.raw.quest_complete);
                }
                break;
        }
    }
}

/*
 * Drives the bee counting game as a sequence of numbered steps posted to the fragment's handler,
 * each task carrying one step number and the shared BeeCountingFragment. Steps read and change
 * that fragment's views, sound player and selections. Several steps queue later ones with
 * postDelayed, so step 4 leads to 5 and step 7 fans out to 9 through 11 or 12 through 14. Most
 * sounds play only while paused is false, but animations and scheduling still run when it is true.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

// Runs one timed step of the bee counting game; the step number selects the action.
public final class GameStepTask implements Runnable {
   public final int step;
   /**
    * Each task posted from here is given this same fragment, so chained steps act on the same
    * views, handler and selections.
    */
   public final BeeCountingFragment game;

   @Override
   public final void run() {
      // Any step number without its own case, such as 17 or -1, lands in the default branch and
      // opens the replay dialog.
      switch (this.step) {
         case 0:
            if (!this.game.paused) {
               // teamList must hold at least two BeeCountingTeam entries, because steps read index 0 and
               // index 1.
               this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(0)).soundId);
            }
            break;
         case 1:
            this.game.animateSplitScreen();
            break;
         case 2:
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(1)).soundId);
            }
            break;
         case 3:
            this.game.animateSplitScreen();
            break;
         case 4:
            Animation handAnimOne = AnimationUtils.loadAnimation(this.game.requireActivity(), R.anim.hand_anim);
            // Both hint hands pulse for 500 ms, overriding whatever duration hand_anim declares.
            handAnimOne.setDuration(500L);
            this.game.hintImageOne.startAnimation(handAnimOne);
            Animation handAnimTwo = AnimationUtils.loadAnimation(this.game.requireActivity(), R.anim.hand_anim);
            handAnimTwo.setDuration(500L);
            this.game.hintImageTwo.startAnimation(handAnimTwo);
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(R.raw.do_you_think_there_are_more);
            }

            // Step 5 runs 3000 ms after this, whether or not the sound above was played.
            this.game.handler.postDelayed(new GameStepTask(this.game, 5), 3000L);
            break;
         case 5:
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(R.raw.yellow_bees_or_pink_bees);
            }

            View tickView = this.game.tvTickTwo;
            Animation fadeIn = AnimationUtils.loadAnimation(this.game.requireContext(), R.anim.fade_in);
            Animation fadeInNext = AnimationUtils.loadAnimation(this.game.requireContext(), R.anim.fade_in);
            fadeIn.setDuration(1500L);
            tickView.startAnimation(fadeIn);
            // fadeInNext is handed to the first listener and carries its own listener, so what
            // happens after each fade is decided by those listener classes rather than by this
            // step.
            fadeIn.setAnimationListener((new ViewAnimationListener(this.game, fadeIn, tickView, fadeInNext, 5)));
            fadeInNext.setAnimationListener((new IndexedAnimationListener(this.game, 1)));
            break;
         case 6:
            View sceneView = this.game.secondScence;
            // The scene starts 2000 px above its place and slides down over 1 s; setFillAfter
            // keeps it at the end position once the animation stops.
            TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, -2000.0F, 0.0F);
            slideIn.setDuration(1000L);
            slideIn.setFillAfter(true);
            sceneView.startAnimation(slideIn);
            slideIn.setAnimationListener(new ChainedAnimationListener(26, this.game, sceneView));
            this.game.firstScence.setVisibility(View.GONE);
            this.game.secondScence.setVisibility(View.VISIBLE);

            // The loop has no body; each pass calls RandomUtil.setChildEnabled on leftBeeLayout
            // and takes the next index from its return value, so the loop ends only once that
            // value reaches getChildCount.
            for(int leftIndex = 0; leftIndex < this.game.leftBeeLayout.getChildCount(); leftIndex = RandomUtil.setChildEnabled(this.game.leftBeeLayout, leftIndex, true, leftIndex, 1)) {
               ;
            }

            // Same pattern for the right-hand layout.
            for(int rightIndex = 0; rightIndex < this.game.rightBeeLayout.getChildCount(); rightIndex = RandomUtil.setChildEnabled(this.game.rightBeeLayout, rightIndex, true, rightIndex, 1)) {
               ;
            }
            break;
         case 7:
            this.game.leftBeeLayout.setVisibility(View.INVISIBLE);
            this.game.rightBeeLayout.setVisibility(View.INVISIBLE);
            this.game.midBOne.setVisibility(View.VISIBLE);
            this.game.midBTwo.setVisibility(View.VISIBLE);
            this.game.blueBoard.setVisibility(View.INVISIBLE);
            this.game.redBoard.setVisibility(View.INVISIBLE);
            this.game.flagBlue.setVisibility(View.INVISIBLE);
            this.game.flagRed.setVisibility(View.INVISIBLE);
            this.game.bOne.setVisibility(View.INVISIBLE);
            this.game.bTwo.setVisibility(View.INVISIBLE);
            this.game.beeRed.setVisibility(View.VISIBLE);
            this.game.beeBlue.setVisibility(View.VISIBLE);
            this.game.operatorImage.setVisibility(View.VISIBLE);
            int selectedA = this.game.selectedA;
            int selectedB = this.game.selectedB;
            Handler handler = this.game.handler;
            // Example: selectedA 5 and selectedB 3 schedule steps 12, 13 and 14 at 1.2, 2.5 and
            // 3.6 s; 3 against 5 schedules 9, 10 and 11 instead. Equal counts match neither
            // branch, so no follow-up step is posted.
            if (selectedA > selectedB) {
               Log.e("Winn", "red");
               this.game.soundPlayer.stopSound();
               if (!this.game.paused) {
                  this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(0)).soundId);
               }

               handler.postDelayed(new GameStepTask(this.game, 12), 1200L);
               handler.postDelayed(new GameStepTask(this.game, 13), 2500L);
               handler.postDelayed(new GameStepTask(this.game, 14), 3600L);
            } else if (selectedA < selectedB) {
               // A scaleX of -1 mirrors the operator image for this case, while the greater branch
               // leaves its scale unchanged.
               this.game.operatorImage.setScaleX(-1.0F);
               this.game.soundPlayer.stopSound();
               if (!this.game.paused) {
                  this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(0)).soundId);
               }

               handler.postDelayed(new GameStepTask(this.game, 9), 1200L);
               handler.postDelayed(new GameStepTask(this.game, 10), 2500L);
               handler.postDelayed(new GameStepTask(this.game, 11), 3600L);
               Log.e("Winn", "blue");
            }
            break;
         case 8:
            this.game.hintHand.setVisibility(View.VISIBLE);
            View handView = this.game.hintHand;
            // Moves the hint hand 300 px right and 220 px up from its laid-out position.
            TranslateAnimation handMove = new TranslateAnimation(0.0F, 300.0F, 0.0F, -220.0F);
            DebugLog.configureAnimation(handMove, 1000L, -1, -1);
            handView.startAnimation(handMove);
            // An infinite repeat count loops the hand movement until the animation is cleared.
            handMove.setRepeatCount(Animation.INFINITE);
            handMove.setAnimationListener(new ChainedAnimationListener(25, this.game, handView));
            break;
         case 9:
            this.game.soundPlayer.stopSound();
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(R.raw.is_less_than);
            }

            ImageView lessOperator = this.game.operatorImage;
            Animation lessAnim = AnimationUtils.loadAnimation(this.game.requireContext(), R.anim.fade_in_out);
            lessOperator.startAnimation(lessAnim);
            break;
         case 10:
            this.game.soundPlayer.stopSound();
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(1)).soundId);
            }
            break;
         case 11:
            // Steps 11 and 14 both close the comparison with the result sound, after the second
            // team's sound from step 10 or 13.
            this.game.playResultSound();
            break;
         case 12:
            this.game.soundPlayer.stopSound();
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(R.raw.is_greater_than);
            }

            ImageView greaterOperator = this.game.operatorImage;
            Animation greaterAnim = AnimationUtils.loadAnimation(this.game.requireContext(), R.anim.fade_in_out);
            greaterOperator.startAnimation(greaterAnim);
            break;
         case 13:
            this.game.soundPlayer.stopSound();
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(((BeeCountingTeam) this.game.teamList.get(1)).soundId);
            }
            break;
         case 14:
            this.game.playResultSound();
            break;
         case 15:
            this.game.notifyCallback(false);
            break;
         case 16:
            this.game.notifyCallback(false);
            break;
         default:
            if (!this.game.paused) {
               this.game.soundPlayer.playSound(R.raw.fail_trumpet);
            }

            // The replay dialog is not cancelable, so neither the back key nor an outside touch
            // closes it and one of its two buttons must be used.
            Dialog dialog = new Dialog(this.game.requireContext(), R.style.AlertDialogCustom);
            dialog.setContentView(R.layout.replay);
            // The window is kept from taking focus while it is shown, so the system UI visibility
            // set next is already in place; clearing the flag after show lets the window take
            // focus again.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setCancelable(false);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            View replayView = dialog.findViewById(R.id.replay);
            View noReplayView = dialog.findViewById(R.id.noreplay);
            // Replay gets ActionClickListener with code 15 plus the dialog and button, while the
            // other button gets DialogCloseListener with code 26.
            replayView.setOnClickListener(new ActionClickListener(this.game, dialog, replayView, 15));
            noReplayView.setOnClickListener(new DialogCloseListener(this.game, 26));
            // When paused, the dialog is built but not shown, and the flag below is cleared either
            // way.
            if (!this.game.paused) {
               dialog.show();
            }

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      }

   }

   public GameStepTask(BeeCountingFragment game, int step) {
      this.step = step;
      this.game = game;
   }
}

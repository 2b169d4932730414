/*
 * One click listener serves many game screens, and the index given at construction picks what the
 * host is cast to and what a click does. Most cases play a sound and either leave the screen or
 * start an animation on the tapped view. Case 6 runs the two-tap card comparison of the memory
 * game, reading and writing the host's canFlip, firstCard, secondCard, attempts and score fields.
 * A host whose class does not match its index fails with ClassCastException at the cast. Any index
 * outside 0 to 8 is treated as the car wash screen.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

/*
 * 여러 게임 화면의 클릭 이벤트를 index에 따라 처리하는 리스너
 * */
public final class ClickHandler2 implements View.OnClickListener {
  public final BaseActivity host;
  /**
   * Selects the switch case in onClick, so it must agree with the concrete class of host.
   */
  public final int index;

  public ClickHandler2(BaseActivity host, int index) {
    this.index = index;
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0:
        // Cases 0 to 2 behave the same way: animate the tapped view, call onBackPressed, then play
        // the click. Case 2 differs only in reading the host's soundManager field.
        LabAddActivity activity = (LabAddActivity) this.host;
        activity.animateClick(v);
        activity.onBackPressed();
        activity.soundPlayer.play(R.raw.click);
        return;
      case 1:
        MathMoleEasyActivity easyActivity = (MathMoleEasyActivity) this.host;
        easyActivity.animateClick(v);
        easyActivity.onBackPressed();
        easyActivity.soundPlayer.play(R.raw.click);
        return;
      case 2:
        MathMoleHardActivity hardActivity = (MathMoleHardActivity) this.host;
        hardActivity.animateClick(v);
        hardActivity.onBackPressed();
        hardActivity.soundManager.play(R.raw.click);
        return;
      case 3:
        MathQSetAddActivity addActivity = (MathQSetAddActivity) this.host;
        // Cases 3 and 4 switch the fox to the fox_saead clip, start it and play the greeting. They
        // then pass the fox view to the host's own method: playFoxAnimation here, lockAnimation in
        // case 4.
        addActivity.foxAnimation.setAnimation("clean_house/fox_saead.json");
        addActivity.foxAnimation.playAnimation();
        addActivity.soundPlayer.play(R.raw.hi_i_am_eli);
        addActivity.playFoxAnimation(addActivity.foxAnimation);
        return;
      case 4:
        MathQSetSubActivity subActivity = (MathQSetSubActivity) this.host;
        subActivity.foxAnimation.setAnimation("clean_house/fox_saead.json");
        subActivity.foxAnimation.playAnimation();
        subActivity.soundPlayer.play(R.raw.hi_i_am_eli);
        subActivity.lockAnimation(subActivity.foxAnimation);
        return;
      case 5:
        LostObjectPeekaboo lostObjectActivity = (LostObjectPeekaboo) this.host;
        // 사용되지 않는 정적 필드 읽기
        int initialIndex = LostObjectPeekaboo.INITIAL_INDEX;
        // The bounce animation's duration is overridden to 100 ms before it starts on the tapped
        // view.
        Animation animation = AnimationUtils.loadAnimation(lostObjectActivity, R.anim.bounce_low);
        animation.setDuration(100L);
        v.startAnimation(animation);
        lostObjectActivity.onBackPressed();
        lostObjectActivity.soundPlayer.play(R.raw.click);
        return;
      case 6:
        MemoryMatchActivity memoryMatchActivity = (MemoryMatchActivity) this.host;
        // 사용되지 않는 정적 필드 읽기
        int emptyState = MemoryMatchActivity.EMPTY_STATE;
        // The tapped card is disabled at once, so tapping the same card again cannot count as the
        // second pick.
        v.setEnabled(false);
        // canFlip true means no card is waiting. For example, tapping A sets canFlip to false and
        // firstCard to A. Tapping B then sets canFlip to true and secondCard to B, and the two are
        // compared.
        if (memoryMatchActivity.canFlip) {
          memoryMatchActivity.soundPlayer.play(R.raw.button_click);
          memoryMatchActivity.canFlip = false;
          memoryMatchActivity.firstCard = v;
          Animation animation3 = AnimationUtils.loadAnimation(memoryMatchActivity, R.anim.zoom_in_out_low);
          v.startAnimation(animation3);
          return;
        }
        memoryMatchActivity.canFlip = true;
        memoryMatchActivity.secondCard = v;
        View view2 = memoryMatchActivity.firstCard;
        // With no firstCard recorded, the second tap only resets canFlip and stores secondCard.
        if (view2 != null) {
          view2.setEnabled(false);
          memoryMatchActivity.secondCard.setEnabled(false);
          // Cards match when their tags' trimmed strings are equal; for example, tags "cat " and
          // "cat" match.
          if (memoryMatchActivity.firstCard.getTag().toString().trim().equals(memoryMatchActivity.secondCard.getTag().toString().trim())) {
            memoryMatchActivity.attempts++;
            memoryMatchActivity.score++;
            memoryMatchActivity.soundPlayer.play(R.raw.right);
            // Every card in the grid is disabled while the pop animation runs. The end of the
            // animation is handled by MemoryMatchAnimationListener in mode 0.
            for (int i = 0; i < memoryMatchActivity.cardGrid.getChildCount(); i++) {
              memoryMatchActivity.cardGrid.getChildAt(i).setEnabled(false);
            }
            memoryMatchActivity.firstCard.clearAnimation();
            memoryMatchActivity.secondCard.clearAnimation();
            Animation animation2 = AnimationUtils.loadAnimation(memoryMatchActivity, R.anim.pop_in);
            animation2.setDuration(500);
            memoryMatchActivity.firstCard.startAnimation(animation2);
            memoryMatchActivity.secondCard.startAnimation(animation2);
            animation2.setAnimationListener(new MemoryMatchAnimationListener(memoryMatchActivity, 0));
            return;
          }
          // A mismatch counts as an attempt and leaves score unchanged.
          memoryMatchActivity.attempts++;
          memoryMatchActivity.soundPlayer.play(R.raw.wrong);
          // The grid is disabled during the shake as well, and the animation's end goes to the
          // listener in mode 1.
          for (int j = 0; j < memoryMatchActivity.cardGrid.getChildCount(); j++) {
            memoryMatchActivity.cardGrid.getChildAt(j).setEnabled(false);
          }
          Animation animation3 = AnimationUtils.loadAnimation(memoryMatchActivity, R.anim.shake);
          memoryMatchActivity.firstCard.startAnimation(animation3);
          memoryMatchActivity.secondCard.startAnimation(animation3);
          animation3.setAnimationListener(new MemoryMatchAnimationListener(memoryMatchActivity, 1));
          return;
        }
        return;
      case 7:
        AntoMatchActivity antoMatchActivity = (AntoMatchActivity) this.host;
        antoMatchActivity.soundManager.play(R.raw.click);
        // Case 7 opens the memory match screen and finishes the current activity, so Back does not
        // return to it.
        antoMatchActivity.startActivity(new Intent(antoMatchActivity, MemoryMatchActivity.class));
        antoMatchActivity.finish();
        return;
      case 8:
        StickerBookActivity stickerBookActivity = (StickerBookActivity) this.host;
        stickerBookActivity.soundPlayer.play(R.raw.click);
        // Both views are scaled back only while the result layout is visible and no reveal is in
        // progress. Otherwise only the sound plays.
        if (stickerBookActivity.resultLayout.getVisibility() == View.VISIBLE && !stickerBookActivity.revealing) {
          stickerBookActivity.revScaleView(stickerBookActivity.raysView);
          stickerBookActivity.revScaleView(stickerBookActivity.chosenImage);
          return;
        }
        return;
      default:
        CarWashActivity washActivity = (CarWashActivity) this.host;
        washActivity.soundPlayer.play(R.raw.click);
        CarWashView carWashView = washActivity.carView;
        // lastX and lastY are set to the view's center, for example (200, 150) in a 400 by 300
        // view, and the view is then redrawn.
        carWashView.lastX = ((float) carWashView.getWidth()) / 2.0f;
        carWashView.lastY = ((float) carWashView.getHeight()) / 2.0f;
        carWashView.invalidate();
        return;
    }
  }
}

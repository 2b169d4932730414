/*
 * Packs an integer kind, a target object and an integer value into a Runnable, so one class can
 * carry many deferred UI actions. run() casts the target to the type that kind expects and acts on
 * it with the value. Kinds 0 to 3 pass the value to a callback, a notification cancel, a request
 * dispatch or an animation manager. Kinds 4 to 9 and the default drive sound and view changes in
 * the color, food and shape game screens. A target of the wrong type for its kind fails with
 * ClassCastException when run.
 */
package com.daltelio.game_learning_kids;

import android.app.NotificationManager;
import android.content.Context;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.work.impl.foreground.SystemForegroundService;

import com.daltelio.game_learning_kids.colors.ColPracticeActivity;
import com.daltelio.game_learning_kids.colors.ColQuizActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.foods.FruitsQuizActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.shapes.ShapePracticeActivity;
import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;

// Runs one of several target actions, selected by kind, with the given value
public final class UiDispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 9 have their own cases, and every other number falls
     * to the default.
     */
    public final int kind;
    /**
     * For kind 4 and the default this is a wrapper whose own target field holds the activity. For
     * the other kinds it is cast directly.
     */
    public final Object target;
    /**
     * Its meaning depends on kind: a sound resource id, a notification id, an array or list index,
     * or a monster id.
     */
    public final int value;

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((FontRequestCallback) target).onResult(value);
                return;

            case 1:
                ((NotificationManager) ((SystemForegroundService) target).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(value);
                return;

            case 2:
                ((ApiRequest) target).dispatch(value);
                return;

            case 3:
                ((AnimationHelper) target).manager.update(value);
                return;

            case 4:
                    // Android never issues 0 as a resource id, so 0 means there is nothing to
                    // play.
                    if (value != 0) {
                    ((ColPracticeActivity) ((RunnableDispatcher) target).target).soundManager.play(value);
                }
                return;

            case 5:
                if (value != 0) {
                    ColQuizActivity activity = (ColQuizActivity) target;
                    // Stops any sound in progress before playing the new one, then resets isPlayed
                    // to false.
                    activity.soundManager.stop();
                    activity.soundManager.play(value);
                    activity.isPlayed = false;
                }
                return;

            case 6:

                    CupCakeGameActivity cupCakeGameActivity = (CupCakeGameActivity) target;
                    // The pop sound is skipped while paused, but the option still becomes visible.
                    if (!cupCakeGameActivity.paused) {
                        cupCakeGameActivity.soundManager.play(R.raw.wordpop);
                    }
                    // Here value indexes optionLayouts and must be in range.
                    cupCakeGameActivity.optionLayouts[value].setVisibility(View.VISIBLE);

                return;

            case 7:
                FruitsQuizActivity fruitsQuizActivity = (FruitsQuizActivity) target;
                fruitsQuizActivity.soundManager.stop();
                // value indexes the static quizItems list. That item's soundRes plays after the
                // current sound stops.
                fruitsQuizActivity.soundManager.play(FruitsQuizActivity.quizItems.get(value).soundRes);
                return;

            case 8:
                MunchingMonsterActivity munchingMonsterActivity = (MunchingMonsterActivity) target;
                munchingMonsterActivity.monsterFace.setImageResource(R.drawable.monster_idle);
                // Disables monsterLayout. This branch does not enable it again.
                munchingMonsterActivity.monsterLayout.setEnabled(false);
                munchingMonsterActivity.monsterBody2.setImageResource(munchingMonsterActivity.findMonsterById(value).imageRes);
                munchingMonsterActivity.monsterFace.setImageResource(R.drawable.monster_surprised_anim);
                ((AnimationDrawable) munchingMonsterActivity.monsterFace.getDrawable()).start();
                munchingMonsterActivity.soundPlayer.play(R.raw.kid_woah);
                // Id 9 animates monsterBody1 with the same item image, plays chimes and posts
                // MonsterImageRunnable after 2000 ms. Any other id instead blinks monsterBody2 for
                // 2000 ms.
                if (value == 9) {
                    munchingMonsterActivity.monsterBody1.setImageResource(munchingMonsterActivity.findMonsterById(value).imageRes);
                    ((AnimationDrawable) munchingMonsterActivity.monsterBody1.getDrawable()).start();
                    munchingMonsterActivity.soundPlayer.play(R.raw.chimes);
                    munchingMonsterActivity.handler.postDelayed(new MonsterImageRunnable(munchingMonsterActivity, 0), 2000L);
                } else {
                    Animation loadAnimation = AnimationUtils.loadAnimation(munchingMonsterActivity, R.anim.blink);
                    loadAnimation.setDuration(2000L);
                    munchingMonsterActivity.monsterBody2.startAnimation(loadAnimation);
                    // AnimationCallback receives value, so its follow-up acts on the same monster
                    // id.
                    loadAnimation.setAnimationListener(new AnimationCallback(munchingMonsterActivity, value, 0));
                }
                // Scales from 100% to 110% around the layout centre. For example, a 300x200 layout
                // pivots at (150,100). The integer division truncates, so a width of 301 also
                // gives 150.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, munchingMonsterActivity.monsterLayout.getWidth() / 2, munchingMonsterActivity.monsterLayout.getHeight() / 2);
                scaleAnimation.setDuration(1000L);
                munchingMonsterActivity.monsterLayout.startAnimation(scaleAnimation);
                // One ScaleAnimation instance drives both the layout and the shadow, so they grow
                // together over 1000 ms.
                munchingMonsterActivity.shadow.startAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new MonsterAnimationListener(munchingMonsterActivity, 4));
                return;

            case 9:
                // Same zero check as kind 4. This kind also stops the current sound first and
                // resets touchSoundPlayed.
                if (value != 0) {
                    ShapePracticeActivity shapePracticeActivity = (ShapePracticeActivity) target;
                    shapePracticeActivity.soundManager.stop();
                    shapePracticeActivity.soundManager.play(value);
                    shapePracticeActivity.touchSoundPlayed = false;
                }
                return;

            default:
                if (value != 0) {
                    ((ShapeQuizActivity) ((SwitchRunnable2) target).target).soundPlayer.play(value);
                }
        }
    }

    /**
     * Arguments come as value, kind, target, which differs from the field order. For example, new
     * UiDispatchTask(3, 7, quiz) plays the sound of quizItems.get(3).
     */
    public UiDispatchTask(int i, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.value = i;
    }
}

/*
 * Drives the munching-monster scene by reacting to the start, repeat and end of animations, with
 * the mode given at construction selecting which step of the scene this listener serves. Modes 0
 * to 6 each handle one step, such as rebuilding the scene after the monster flies off, showing the
 * food items or showing the door. Any other value runs the sleep sequence. The listeners share
 * state through the activity, mainly monsterScale, which the sleep sequence raises on each repeat
 * and mode 0 resets to 0.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;

public final class MonsterAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MunchingMonsterActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                // Resets the step count that the sleep sequence uses for shrinking, before
                // setupScene rebuilds the scene.
                activity.monsterScale = 0;
                activity.setupScene();
                break;

            case 1:
                activity.hint.setVisibility(View.VISIBLE);
                ((AnimationDrawable) activity.hint.getDrawable()).start();
                activity.door.setEnabled(true);
                activity.monsterLayout.setEnabled(true);
                break;

            case 2:
                activity.monsterLayout.setEnabled(true);
                boolean thoughtVisible = activity.thought.getVisibility() == View.VISIBLE;
                // After the giggle, the face shows thinking if the thought bubble is visible and
                // idle otherwise.
                activity.monsterFace.setImageResource(thoughtVisible ? R.drawable.monster_thinking : R.drawable.monster_idle);
                break;

            case 3:
                activity.monsterFace.setImageResource(R.drawable.monster_thinking);
                break;

            case 4:
                // Scale grows by 0.1 per step of monsterScale from a base of 0.5, so monsterScale
                // 3 gives 0.8. The shadow gets the same scale so it stays matched to the monster.
                float scale = 0.5f + activity.monsterScale * 0.1f;
                activity.monsterLayout.setScaleX(scale);
                activity.monsterLayout.setScaleY(scale);
                activity.shadow.setScaleX(scale);
                activity.shadow.setScaleY(scale);
                activity.monsterLayout.setEnabled(true);
                break;

            case 5:
                activity.item1.setEnabled(true);
                activity.item2.setEnabled(true);
                activity.item3.setEnabled(true);
                // The food items become tappable only when this animation ends, and the door is
                // hidden while the thought bubble shows.
                activity.door.setVisibility(View.GONE);
                activity.thought.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.monsterFace.setImageResource(R.drawable.monster_thinking);
                activity.door.setEnabled(true);
                break;

            case 6:
                // The items are reshuffled before the door and the hint are enabled again.
                activity.shuffleFoodItems();
                activity.door.setEnabled(true);
                activity.hint.setVisibility(View.VISIBLE);
                ((AnimationDrawable)activity.hint.getDrawable()).start();
                break;

            default:
                // Ends the sleep: it resets the monster to the 0.5 base scale, disables touch and
                // moves it 2000 pixels up over 2 seconds. A mode-0 listener then rebuilds the
                // scene when that move finishes.
                activity.zzz.setVisibility(View.GONE);
                activity.layer.setVisibility(View.GONE);
                activity.monsterFace.setImageResource(R.drawable.monster_idle);
                activity.monsterLayout.setScaleX(0.5f);
                activity.monsterLayout.setScaleY(0.5f);
                activity.shadow.setScaleX(0.5f);
                activity.shadow.setScaleY(0.5f);
                activity.monsterLayout.setEnabled(false);
                Animation anim = new TranslateAnimation(0, 0, 0, -2000);
                anim.setDuration(2000);
                activity.monsterLayout.startAnimation(anim);
                anim.setAnimationListener(new MonsterAnimationListener(activity, 0));
                break;
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Only the sleep sequence reacts to repeats; modes 0 to 6 ignore them.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;

            default:
                activity.monsterFace.setImageResource(R.drawable.monster_sleeping_anim);
                ((AnimationDrawable)activity.monsterFace.getDrawable()).start();
                activity.soundPlayer.play(R.raw.sleepsnoring);

                // Each repeat increments monsterScale first and then shrinks by 0.2 per step: the
                // first repeat gives 0.8, the second 0.6 and the fifth 0.0.
                float scaleR = 1.0f - 0.2f * ++activity.monsterScale;
                activity.monsterLayout.setScaleX(scaleR);
                activity.monsterLayout.setScaleY(scaleR);
                activity.shadow.setScaleX(scaleR);
                activity.shadow.setScaleY(scaleR);

                break;
        }

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Animation anim;

        switch (this.mode) {
            case 0:
                anim = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                // Matches the 2000 ms upward move that the sleep sequence attaches this mode to,
                // so the shadow zooms out while the monster moves away.
                anim.setDuration(2000);
                activity.shadow.startAnimation(anim);
                activity.soundPlayer.play(R.raw.random_anim_boing);
                break;

            case 1:
                activity.soundPlayer.play(R.raw.random_twitch);
                activity.soundPlayer.play(R.raw.feed_the_hungry_jelly_monsters);
                break;

            case 2:
                activity.soundPlayer.play(R.raw.laugh_giggle);
                break;

            case 3:
            case 4:
                break;

            case 5:
                activity.item1.setVisibility(View.VISIBLE);
                activity.item2.setVisibility(View.VISIBLE);
                activity.item3.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.colortouch7);
                break;

            case 6:
                activity.door.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.colortouch7);
                break;

            default:
                // Shows the overlay layer, the animated zzz and the sleeping face; both of these
                // drawables must be AnimationDrawable.
                activity.layer.setVisibility(View.VISIBLE);
                activity.zzz.setVisibility(View.VISIBLE);
                ((AnimationDrawable) activity.zzz.getDrawable()).start();
                activity.monsterFace.setImageResource(R.drawable.monster_sleeping_anim);
                ((AnimationDrawable) activity.monsterFace.getDrawable()).start();
                activity.soundPlayer.play(R.raw.sleepsnoring);
                break;
        }

    }

    public MonsterAnimationListener(MunchingMonsterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

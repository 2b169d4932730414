/*
 * Runs one step of the ice cream shop game on an IceCreamShopActivity, chosen by step. Step 0
 * hides the three choice boxes, shows the finished ice cream with the current kid and a smiling
 * bear, and plays a random cheer. Any other step moves on to the next kid: it resets the layer,
 * redraws the progress stars with a spark burst on the newest one, then slides the kid layout off
 * screen and passes the animation's callbacks to an IceCreamShopAnimationListener.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;

// ═══════════════════════════════════════════════════════════════════
// خطوات محل المثلجات: 0 لعرض النتيجة، وغيرها لتحديث النجوم والانتقال
// ═══════════════════════════════════════════════════════════════════
public final class StarAnimationRunnable implements Runnable {

    /**
     * 0 selects the result display; every other value selects the advance-to-next-kid branch.
     */
    public final int             step;
    public final IceCreamShopActivity activity;

    public StarAnimationRunnable(IceCreamShopActivity activity, int step) {
        this.step = step;
        this.activity  = activity;
    }

    @Override
    public void run() {
        switch (step) {

            case 0: {
                activity.boxScoop .setVisibility(View.INVISIBLE);
                activity.boxCone  .setVisibility(View.INVISIBLE);
                activity.boxTopping.setVisibility(View.INVISIBLE);

                activity.handsImage.setVisibility(View.VISIBLE);
                // Uses kidIndex before the default branch increments it, so it shows the kid being
                // served now.
                activity.kidImage.setImageResource(
                        ((KidEntry) activity.kidEntries.get(activity.kidIndex)).imageRes);

                activity.iceCreamFrame.setVisibility(View.VISIBLE);
                activity.bearImage.setImageResource(R.drawable.bear_smile1);

                int[] snds = {
                        R.raw.yayy, R.raw.yupi, R.raw.yourbest,
                        R.raw.awesome, R.raw.laugh_giggle, R.raw.mmmm
                };
                int pick = RandomUtil.nextInt(snds.length);
                activity.soundManager.playSound(
                        pick >= 0 && pick < snds.length ? snds[pick] : R.raw.mmmm);
                break;
            }

            default: {
                // Starts the next kid's ice cream from its first layer.
                activity.layerIndex = 0;
                activity.kidIndex++;

                // Every star is cleared first, so a later refill shows exactly kidIndex stars.
                for (int i = 0; i < activity.progressLayout.getChildCount(); i++)
                    ((ImageView) activity.progressLayout.getChildAt(i))
                            .setImageResource(R.drawable.star_blank);

                // Stars are drawn for at most five kids; past five they all stay blank. For
                // example, kidIndex going from 2 to 3 sparks child 2 and fills children 0, 1 and
                // 2.
                if (activity.kidIndex <= 5) {
                    ImageView star = (ImageView)
                            activity.progressLayout.getChildAt(activity.kidIndex - 1);
                    ParticleEmitter emitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    emitter.setSpeedRange(0.15f, 0.35f);
                    emitter.oneShot(star, 20);

                    for (int i = 0; i < activity.kidIndex; i++)
                        ((ImageView) activity.progressLayout.getChildAt(i))
                                .setImageResource(R.drawable.star);
                }

                // Moves the layout 2000 pixels left and none vertically, sliding the kid off
                // screen over two seconds.
                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -2000,
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE,  0);
                anim.setDuration(2000);
                activity.kidLayout.startAnimation(anim);
                anim.setAnimationListener(new IceCreamShopAnimationListener(activity, 0));
                break;
            }
        }
    }
}

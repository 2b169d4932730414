/*
 * Animation listener whose effect on a LeafFragment depends on mode. In mode 0 it plays a boing
 * sound at start. When the animation ends it lifts the jellybean view 30 pixels over one second,
 * shows the happy spider image and schedules a StageDelayedTask with code 15. Any other mode shows
 * the hint hand and starts its zoom animation at start, and does nothing at end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

public final class LeafAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                Animation anim = new TranslateAnimation(
                        0, 0,
                        0, -30
                );
                anim.setDuration(1000);
                // Fill-after keeps the jellybean at its raised position when the lift ends, so it
                // does not snap back down.
                anim.setFillAfter(true);
                LeafFragment fragment = this.owner;
                fragment.jellybean.startAnimation(anim);
                fragment.spider.setImageResource(R.drawable.leaf_spider_3happy);
                // The next stage starts 2000 ms after this point, one second after the 1000 ms
                // lift has finished.
                fragment.uiHandler.postDelayed(new StageDelayedTask(this, 15), 2000L);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                this.owner.soundPlayer.playSound(R.raw.random_anim_boing);
                return;
            default:
                this.owner.hintHand.setVisibility(View.VISIBLE);
                this.owner.hintHand.startAnimation(AnimationUtils.loadAnimation(this.owner.getHostContext(), R.anim.zoom_in_out_low));
                return;
        }
    }

    public LeafAnimationListener(LeafFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    public final int mode;

    public final LeafFragment owner;
}

package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A posted step of the balloon page. Steps 1 to 3 pop the second, third or fourth balloon after
 * its letter was tapped (the first is AnimationStartTask 6): the balloon bursts, its letter goes
 * and the giraffe cheers, then BalloonHideTask hides it and counts it. Step 0 runs once all four
 * are gone: the next letter's page is opened through the activity.
 */
public final class DelayedStepTask implements Runnable {
    public final AnimationHolderActivity holder;
    public final int step;

    public DelayedStepTask(AnimationHolderActivity holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public final void run() {
        ImageView balloon;
        TextView letter;
        switch (step) {
            case 0:
                if (holder.audioHelper != null) {
                    GameConfig2.currentIndex++;
                    holder.audioHelper.onStop2();
                }
                return;
            case 1:
                balloon = holder.secondBalloon;
                letter = holder.alphaText2;
                break;
            case 2:
                balloon = holder.thirdBalloon;
                letter = holder.alphaText3;
                break;
            default:
                balloon = holder.fourthBalloon;
                letter = holder.alphaText4;
                break;
        }
        balloon.setImageResource(R.drawable.pop_1);
        holder.soundPlayer.playSound(R.raw.baloon_blast);
        letter.setVisibility(View.INVISIBLE);
        AnimationHolderActivity.animateGiraffe(holder);
        // ActionRunnable2 steps 12 to 14 hide balloons two to four.
        holder.handler.postDelayed(new BalloonHideTask(holder, 11 + step), 500);
    }
}

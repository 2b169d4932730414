/*
 * Scheduled step of the sea animal color scene; each instance runs one phase chosen by its mode.
 * Modes 0 and 1 reveal the second or third animal and slide its fill image's parent layout in from
 * the side given by the first choice item. Any other mode prompts the player and shows the drag
 * target, bubble and animated hand. It then starts rotating the drag layout and marks the scene
 * ready.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;

/**
 * 共同点都是 设置图片 visible  动画 音乐
 */
final public class SeaAnimalColorTask implements Runnable {

    private final SeaAnimalColorActivity activity;
    private final int mode;

    public SeaAnimalColorTask(SeaAnimalColorActivity activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.animal2Image.setVisibility(View.VISIBLE);

                // The parent must be a FrameLayout or the cast throws, and choiceItems needs at
                // least one entry.
                this.activity.slideLayoutIn((FrameLayout) this.activity.fillImage2.getParent(), this.activity.choiceItems.get(0).fromRight);
                return;
            case 1:
                this.activity.animal3Image.setVisibility(View.VISIBLE);

                this.activity.slideLayoutIn((FrameLayout) this.activity.fillImage3.getParent(), this.activity.choiceItems.get(0).fromRight);
                return;
            default:
                // Sounds are skipped while paused, but the visual setup below still runs.
                if (!this.activity.isPaused) {
                    //添加提示声音
                    this.activity.soundPlayer.play(R.raw.match_the_correct_shadow);

                    this.activity.soundPlayer.play(R.raw.wordpop);
                }
                this.activity.dragImage.setVisibility(View.VISIBLE);
                //并且显示气泡
                this.activity.bubbleImage.setVisibility(View.VISIBLE);


                this.activity.handTapImage.setVisibility(View.VISIBLE);

                ((AnimationDrawable)this.activity.handTapImage.getDrawable()).start();

                SeaAnimalColorActivity.startRotatingLayout(this.activity, (FrameLayout) this.activity.dragImage.getParent());

                // The flag is set last, so it turns true only after every view above is visible
                // and animating.
                this.activity.isSceneReady = true;
                return;
        }
    }
}

/*
 * Drives the word builder's staged animations: one listener class serves modes 0 to 4, and each
 * mode ties sounds and the next step to an animation's start, repeat or end. Counters on the
 * builder, dragIndex and dropOffset, are advanced here and read back by the builder's static play
 * methods, so the end of a mode 1 or mode 3 animation moves on to the next child.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;

public final class WordBuilderStepListener implements Animation.AnimationListener {

    public final AlphabetsWordBuilder builder;
    public final int mode;

    public WordBuilderStepListener(AlphabetsWordBuilder builder, int mode) {
        this.builder = builder;
        this.mode = mode;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Mode 0 plays the eraser sound on each repeat, not at start or end.
        if (mode == 0) {
            builder.soundPlayer.play(R.raw.eraser);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 1:
                builder.soundPlayer.play(R.raw.wordpop);
                break;
            case 2:
                // Passes the first word's count field straight to the sound player as the thing to
                // play.
                builder.soundPlayer.play(builder.words.get(0).count);
                break;
            case 3:
                ViewGroup drop_container = builder.dropContainer;
                // Counts from the end of the drop container: with 4 children and dropOffset 0 the
                // tag of child 3 is spoken, and with offset 1 the tag of child 2.
                AlphabetsWordBuilder.playLetterSound(builder, drop_container
                        .getChildAt(drop_container.getChildCount() - builder.dropOffset - 1)
                        .getTag().toString().trim());
                Log.d("ANIMATION_TEST", "playing..." + builder.dragContainer.getChildAt(builder
                        .dropOffset).getTag().toString().trim());
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 1:
                ViewGroup dragContainer = builder.dragContainer;
                // Reveals the drag child at dragIndex and advances it. With 3 children the chain
                // shows 0, 1 and 2; after the third the index reaches 3, fails the check and
                // returns to 0 for later passes.
                int index_0 = builder.dragIndex;
                dragContainer.getChildAt(index_0).setVisibility(View.VISIBLE);
                index_0++;
                builder.dragIndex = index_0;
                if (index_0 < builder.dragContainer.getChildCount()) {
                    AlphabetsWordBuilder.playDragZoomAnimation(builder);
                } else {
                    builder.dragIndex = 0;
                }
                break;
            case 2:
                Handler handler_0 = new Handler();
                // Waits 1700 ms after the word sound ends before a StageDelayedTask built with
                // step 3 runs.
                handler_0.postDelayed(new StageDelayedTask(this, 3), 1700);
                break;
            case 3:
                // The offset must grow before the next drop animation starts, because its start
                // handler picks the child by this offset.
                builder.dropOffset++;
                AlphabetsWordBuilder.playDropAnimation(builder);
                break;
            case 4:
                // Restores the picture's input and normal scale, removes both box layers, then
                // schedules step 4 after 1500 ms.
                builder.picture.setEnabled(true);
                builder.boxFront.setEnabled(true);
                builder.picture.setScaleY(1.0f);
                builder.picture.setScaleX(1.0f);
                builder.boxBack.setVisibility(View.GONE);
                builder.boxFront.setVisibility(View.GONE);
                Handler uiHandler_1 = new Handler();
                uiHandler_1.postDelayed(new StageDelayedTask(this, 4), 1500);
                break;
        }
    }
}

/*
 * Hides part of a StickerBookActivity when an animation ends, with kind choosing which part. Kind
 * 0 hides the sticker window if it exists, and any other value hides the result layout.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class StickerAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final StickerBookActivity activity;

    public StickerAnimationListener(StickerBookActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                StickerBookActivity ss = this.activity;
                if (ss.stickerWindow != null) ss.stickerWindow.setVisibility(View.GONE);
                break;
            default:
                StickerBookActivity ss1 = this.activity;
                // Only a visible result layout is hidden, and only in that case is revealing reset
                // to false.
                if (ss1.resultLayout.getVisibility() == View.VISIBLE) {
                    ss1.resultLayout.setVisibility(View.GONE);
                    ss1.revealing = false;
                }
                break;
        }


    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // não usado
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }



}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

/**
 * Posted a second after a wrong fishing drop (kind 0 after a wrong answer, kind 1 after a drop on
 * the wrong place): the cat's sad face goes back to its normal face.
 */
public final class CatFaceRunnable implements Runnable {
    public final MathMoleClickListener listener;
    public final int kind;

    public CatFaceRunnable(MathMoleClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NumFishingActivity activity = (NumFishingActivity) listener.obj;
        activity.catFace.setImageDrawable(activity.getResources().getDrawable(R.drawable.catnormalface));
        if (kind == 1) {
            activity.catFace.clearAnimation();
        }
    }
}

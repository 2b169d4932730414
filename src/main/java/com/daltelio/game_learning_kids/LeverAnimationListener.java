package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

/**
 * The Santa screen's animation listener under the name its callers use: the steps of the lever,
 * gift box, kid and Santa animations, chosen by mode (SantaAnimationListener does them).
 */
public final class LeverAnimationListener extends SantaAnimationListener {
    public LeverAnimationListener(MySantaActivity activity, int mode) {
        super(activity, mode);
    }
}

package com.daltelio.game_learning_kids;

/** Item animator whose adds fade in over fadeDuration (the add duration). */
public abstract class ItemAnimatorBase extends RecyclerItemAnimator {
    public long fadeDuration = addDuration;
}

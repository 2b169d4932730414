package com.daltelio.game_learning_kids;

/** Something that plays an enter and an exit transition (null for none). */
public interface TransitionTarget {
    void setEnterTransition(Object transition);

    void setExitTransition(Object transition);
}

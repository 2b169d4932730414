package com.daltelio.game_learning_kids;

/**
 * What a screen hands its pagers so they can add and remove its fragments: the screen's fragment
 * manager.
 */
public abstract class FragmentHost {
}

package com.daltelio.game_learning_kids;

/**
 * One callback object for many screens (balloon end, leaving a screen, toy clicks, board kills,
 * task continuations ...): type picks what it does to target. It is MemoryCache under another
 * name, so all of its callbacks are MemoryCache's.
 */
public class MultiTargetHandler extends MemoryCache {

    public MultiTargetHandler(Object target, int type) {
        super(target, type);
    }
}

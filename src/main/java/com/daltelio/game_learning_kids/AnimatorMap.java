package com.daltelio.game_learning_kids;

import android.animation.Animator;

import java.util.HashMap;

/**
 * The running animators of a transition, each with what it animates; a finished animator is
 * removed from it.
 */
public final class AnimatorMap extends HashMap<Animator, Object> {
}

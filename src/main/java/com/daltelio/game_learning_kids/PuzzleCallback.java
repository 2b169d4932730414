package com.daltelio.game_learning_kids;

/**
 * Listener of a transition (AnimationHolder2). The transition reports its start with begin(),
 * its end with attach(transition), a cancel with prepare(), a pause with release() and a resume
 * with finish(). Each event falls through the other names its listeners use (end: onEnd,
 * loadResources, onTransitionEnd; cancel: onTransitionCancel; pause: start, onTransitionPause;
 * resume: resume, onTransitionResume), so a listener overrides the one name it knows.
 */
public interface PuzzleCallback extends TransitionEventListener {
    default void attach(AnimationHolder2 controller) {
        onEnd(controller);
    }

    default void onEnd(AnimationHolder2 transition) {
        loadResources(transition);
    }

    default void loadResources(AnimationHolder2 transition) {
        attach((Visitor) transition);
    }

    default void attach(Visitor visitor) {
        onEnd(visitor);
    }

    default void onEnd(Visitor visitor) {
        if (visitor instanceof ViewTransition) {
            onTransitionEnd((ViewTransition) visitor);
        }
    }

    default void onTransitionEnd(ViewTransition transition) {
    }

    default void begin() {
        onTransitionStart();
    }

    default void onTransitionStart() {
    }

    default void prepare() {
        onTransitionCancel();
    }

    @Override
    default void onTransitionCancel() {
    }

    default void release() {
        start();
    }

    default void start() {
        onTransitionPause();
    }

    default void onTransitionPause() {
    }

    default void finish() {
        resume();
    }

    default void resume() {
        onTransitionResume();
    }

    default void onTransitionResume() {
    }
}

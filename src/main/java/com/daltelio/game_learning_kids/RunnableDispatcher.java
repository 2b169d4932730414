package com.daltelio.game_learning_kids;

/**
 * A delayed step of a game screen: kind picks the step, target is the screen (or the listener that
 * posted it) and payload the drawable, view, animation, event or text to act on. It is
 * AnimationStartTask under another name, so the steps themselves are AnimationStartTask's; that
 * class extends this one, so a step it posts can be read back as a RunnableDispatcher.
 */
public class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RunnableDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        new AnimationStartTask(kind, target, payload).run();
    }
}

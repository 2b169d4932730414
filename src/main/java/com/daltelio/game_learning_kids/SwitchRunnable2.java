package com.daltelio.game_learning_kids;

/**
 * A delayed step of a game screen: kind picks the step, target is the screen (or the listener that
 * posted it) and argument the drawable, view, animation or text to act on. It is the three-argument
 * AnimationStarter under another name, so the steps themselves are AnimationStarter's; that class
 * extends this one, so a step it posts can be read back as a SwitchRunnable2.
 */
public class SwitchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        new AnimationStarter(kind, target, argument).run();
    }
}

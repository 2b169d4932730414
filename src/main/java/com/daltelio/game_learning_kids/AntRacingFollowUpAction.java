package com.daltelio.game_learning_kids;

/**
 * Follow-up of the winner's run in the ant race, posted by AntRacingAnimationListener2 when the
 * winner's house has dropped in: kind 0 for the red ant, 2 for the black ant. It hides the
 * winner's last feeding frames and drops its hill and flag back in (DelayedTask2 steps 0 and 2),
 * after which the result is shown.
 */
public final class AntRacingFollowUpAction implements Runnable {
    public final AntRacingAnimationListener2 listener;
    public final int kind;

    public AntRacingFollowUpAction(AntRacingAnimationListener2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // DelayedTask2 reads the activity through the drop listener that it also chains to.
        new DelayedTask2(new AntRaceDropListener(listener.activity, kind), kind).run();
    }
}

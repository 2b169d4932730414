package com.daltelio.game_learning_kids;

/** Arguments of a fragment event: whether it ends the fragment's transition. */
public final class EventArgs {
    public final boolean completed;

    public EventArgs(boolean completed) {
        this.completed = completed;
    }
}

package com.daltelio.game_learning_kids;

/**
 * A list of names an animation parser looks for (of), or, by kind, a holder the SDK keeps.
 */
public final class AnswerTracker {
    public final int kind;
    public final String[] names;

    public AnswerTracker(int kind) {
        this.kind = kind;
        this.names = new String[0];
    }

    private AnswerTracker(String[] names) {
        this.kind = 0;
        this.names = names;
    }

    public static AnswerTracker of(String... names) {
        return new AnswerTracker(names.clone());
    }
}

package com.daltelio.game_learning_kids;

/**
 * A sign-in client kind, by number (2: the default options, 3: the other set SignInConfig makes).
 */
public final class ApiVariant implements SignInClientFactory {
    public final int kind;

    public ApiVariant(int kind) {
        this.kind = kind;
    }
}

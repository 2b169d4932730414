package com.daltelio.game_learning_kids;

/** The sign-in options of an authorization request; DEFAULT asks for nothing extra. */
public final class AuthOptions {
    public static final AuthOptions DEFAULT = new AuthOptions();
}

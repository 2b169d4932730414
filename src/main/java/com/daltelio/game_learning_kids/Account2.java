package com.daltelio.game_learning_kids;

/**
 * A connection outcome made from its status code alone (4: sign-in required).
 */
public final class Account2 extends ConnectionOutcome {
    public Account2(int statusCode) {
        super(new ConnectionResult(statusCode));
    }
}

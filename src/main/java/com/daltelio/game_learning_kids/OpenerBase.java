package com.daltelio.game_learning_kids;

/**
 * Base of the small function objects the database code hands around (SqliteHelperFactory makes
 * an open helper, CallbackHolder2 carries a query callback).
 */
public abstract class OpenerBase {
    public OpenerBase() {
    }
}

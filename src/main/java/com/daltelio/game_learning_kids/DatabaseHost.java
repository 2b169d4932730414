package com.daltelio.game_learning_kids;

/** A database that compiles the statements of its DAOs; access is refused on the main thread. */
public interface DatabaseHost {
    void assertNotMainThread();

    TimedValues compileStatement(String sql);
}

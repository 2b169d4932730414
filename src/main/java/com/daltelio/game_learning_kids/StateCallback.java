/*
 * Declares a callback contract with three no-argument methods: prepare, release and dispose.
 */
package com.daltelio.game_learning_kids;

public interface StateCallback {
    void prepare();

    void release();

    void dispose();
}

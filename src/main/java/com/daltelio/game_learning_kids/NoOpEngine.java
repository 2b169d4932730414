/*
 * Engine subclass with no added behavior; its constructor stores nothing.
 */
package com.daltelio.game_learning_kids;

public final class NoOpEngine extends Engine {
    public NoOpEngine(ClosableFlag closableFlag) {
    }
}

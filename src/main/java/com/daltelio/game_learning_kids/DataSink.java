package com.daltelio.game_learning_kids;

/**
 * A ByteSink that an owner hands on to be wrapped (by SafeSink and its subclasses).
 */
public interface DataSink extends ByteSink {
}

package com.daltelio.game_learning_kids;

/**
 * The sink an editor writes one cache value through.
 */
public interface Handle extends DataSink {
}

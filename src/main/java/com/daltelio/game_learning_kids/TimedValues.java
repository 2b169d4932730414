/*
 * Extends FieldWriter with an item count and a time in milliseconds.
 */
package com.daltelio.game_learning_kids;

public interface TimedValues extends FieldWriter {
    int getCount();

    long getTimeMillis();
}

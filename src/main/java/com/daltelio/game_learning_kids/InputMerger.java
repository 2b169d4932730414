/*
 * Abstract base whose subclasses combine a list of inputs into a single WorkData.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = WorkLogger.createTag("InputMerger");

    public abstract WorkData merge(ArrayList list);
}

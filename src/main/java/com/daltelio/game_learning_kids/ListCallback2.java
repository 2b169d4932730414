package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives a result either as a List or as an ArrayList.
 */
public interface ListCallback2 {
    void onListResult(List value);
    void onArrayListResult(ArrayList value);
}

package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Marks the lists whose size is fixed once they are built; they keep every List rule otherwise.
 */
public interface ListContract extends List {
}

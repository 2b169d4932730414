package com.daltelio.game_learning_kids;

import java.util.List;
import java.util.RandomAccess;

/**
 * A List that also carries the RandomAccess marker and adds copyAt(int).
 */
public interface ProtobufList extends List, RandomAccess {
    ProtobufList copyAt(int i);
}

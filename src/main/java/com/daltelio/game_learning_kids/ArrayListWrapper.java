package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A list whose elements an unmodifiable wrapper reads directly.
 */
public interface ArrayListWrapper extends List {
}

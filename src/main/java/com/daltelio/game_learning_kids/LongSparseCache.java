package com.daltelio.game_learning_kids;

import android.util.LongSparseArray;

/** Shaders of a gradient fill, cached by the gradient's hash. */
public final class LongSparseCache extends LongSparseArray<Object> {
}

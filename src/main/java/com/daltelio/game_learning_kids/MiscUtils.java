package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Key-path helpers for shape contents, and shared scratch points.
 */
public abstract class MiscUtils {
    public static final PointF ZERO = new PointF();
    public static final PointF point = new PointF();

    /** Adds element to accumulator, bound to a copy of the partial path, when keyPath matches it. */
    public static void appendMatch(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, KeyPathElement element) {
        GeometryUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, element);
    }

    public static void contract(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, KeyPathElement element) {
        appendMatch(keyPath, depth, accumulator, currentPartialKeyPath, element);
    }
}

package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {

    public static final PointF SHARED_POINT = new PointF();

    /**
     * When keyPath matches the name at i, adds a copy of keyPath2 extended by that name and bound
     * to the element.
     */
    public static void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2, KeyPathElement keyPathElement) {
        if (keyPath.matches(i, keyPathElement.getName())) {
            String name = keyPathElement.getName();
            keyPath2.getClass();
            KeyPath keyPath3 = new KeyPath(keyPath2);
            keyPath3.keys.add(name);
            KeyPath keyPath4 = new KeyPath(keyPath3);
            keyPath4.resolvedElement = keyPathElement;
            arrayList.add(keyPath4);
        }
    }

    public static void appendMatch(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath keyPath2, KeyPathElement keyPathElement) {
        resolveKeyPath(keyPath, depth, arrayList, keyPath2, keyPathElement);
    }

    /**
     * min is the lower bound and max the upper; if min exceeds max the result is always min.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    // modulo whose result takes the sign of the divisor
    public static int floorMod(float dividend, float divisor) {
        // Both floats are truncated toward zero first, and a zero divisor throws ArithmeticException.
        // Example: -7 and 3 give quotient -2, lowered to -3, result 2.
        int x = (int) dividend;
        int y = (int) divisor;
        int quotient = x / y;
        if ((x ^ y) < 0 && x % y != 0) {
            quotient--;
        }
        return x - (quotient * y);
    }
}

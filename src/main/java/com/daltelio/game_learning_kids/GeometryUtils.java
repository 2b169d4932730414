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

    public static void appendMatch(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2, KeyPathElement keyPathElement) {
        resolveKeyPath(keyPath, i, arrayList, keyPath2, keyPathElement);
    }

    /**
     * f2 is the lower bound and f3 the upper; if f2 exceeds f3 the result is always f2.
     */
    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    // modulo whose result takes the sign of the divisor
    public static int floorMod(float f, float f2) {
        // Both floats are truncated toward zero first, and a zero f2 throws ArithmeticException.
        // Example: -7 and 3 give quotient -2, lowered to -3, result 2.
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i % i2 != 0) {
            i3--;
        }
        return i - (i3 * i2);
    }
}

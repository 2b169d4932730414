/*
 * Mutable holder of three PointF values; the no-argument constructor creates three new points at
 * the origin, and the other constructor stores the given ones.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

public final class PointTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointTriple() {
        this.first = new PointF();
        this.second = new PointF();
        this.third = new PointF();
    }

    public PointTriple(PointF pointF, PointF pointF2, PointF pointF3) {
        this.first = pointF;
        this.second = pointF2;
        this.third = pointF3;
    }
}

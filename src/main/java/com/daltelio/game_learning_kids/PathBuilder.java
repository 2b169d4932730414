/*
 * Builds a path as a chain of straight segments from the current point, adding an arc command
 * whenever the heading must turn before a segment. lineTo records each target point in points and
 * each segment in commands, calling rotateTo first; reset clears both lists and restores position
 * and angles, and the constructor starts at heading 270.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float currentAngle;
    public float currentX;
    public float currentY;
    public float endAngle;
    public float shadowAngle;
    public final ArrayList points = new ArrayList();
    public final ArrayList commands = new ArrayList();
    public float startX;
    public float totalLength;

    public PathBuilder() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void reset(float f, float startAngle, float sweepAngle) {
        this.totalLength = 0.0f;
        this.startX = f;
        this.currentX = 0.0f;
        this.currentY = f;
        this.currentAngle = startAngle;
        // Wraps non-negative angles into 0..360: start 270 with sweep 180 gives 450 % 360 = 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.points.clear();
        this.commands.clear();
    }

    public final void rotateTo(float targetAngle) {
        float fromAngle = this.currentAngle;
        if (fromAngle != targetAngle) {
            // Clockwise sweep from the current angle to the target angle.
            float sweep = ((targetAngle - fromAngle) + 360.0f) % 360.0f;
            // A sweep over 180 adds no arc and leaves currentAngle as it was; from 270 to 0 the
            // sweep is 90 and an arc is added, from 0 to 270 it is 270 and none is.
            if (sweep <= 180.0f) {
                ArcShapePath arc = new ArcShapePath(this.currentX, this.currentY, this.currentX, this.currentY);
                arc.startAngle = this.currentAngle;
                arc.sweepAngle = sweep;
                this.commands.add(new RadialShadowDrawer(arc));
                this.currentAngle = targetAngle;
            }
        }
    }

    public final void lineTo(float x, float y) {
        PathPoint pathPoint = new PathPoint();
        pathPoint.x = x;
        pathPoint.y = y;
        this.points.add(pathPoint);
        PathSegment pathSegment = new PathSegment(pathPoint, this.currentX, this.currentY);
        // The heading is the segment angle plus 270; rotateTo runs before the segment is queued,
        // so any arc command precedes its segment.
        float positiveAngle = pathSegment.getAngle() + 270.0f;
        float positiveAngle2 = pathSegment.getAngle() + 270.0f;
        rotateTo(positiveAngle);
        this.commands.add(pathSegment);
        this.currentAngle = positiveAngle2;
        this.currentX = x;
        this.currentY = y;
    }

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.points;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathCommand) arrayList.get(i)).applyTo(matrix, path);
        }
    }
}

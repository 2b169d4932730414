/*
 * Adds a quarter-circle corner to a path builder. The arc's bounding square has side 2 × radius ×
 * interpolation, starts at 180 degrees and sweeps 90. A RadialShadowDrawer built on the same arc
 * is queued after the builder turns to 180.
 */
package com.daltelio.game_learning_kids;

final public class RoundedCornerPathBuilder extends TypeUtils {
    public RoundedCornerPathBuilder() {
    }

    @Override
    public void applyCornerPath(float interpolation, float radius,
                                PathBuilder pathShadowBuilder) {
        pathShadowBuilder.reset(radius * interpolation, 180.0F, 90.0F);
        float diameter = radius * 2.0F * interpolation;

        ArcShapePath path = new ArcShapePath(0.0F, 0.0F, diameter, diameter);
        path.startAngle = 180.0F;
        path.sweepAngle = 90.0F;
        pathShadowBuilder.points.add(path);
        RadialShadowDrawer edgeShadowOperation = new RadialShadowDrawer(path);
        pathShadowBuilder.rotateTo(180.0F);
        pathShadowBuilder.commands.add(edgeShadowOperation);
        pathShadowBuilder.shadowAngle = 270.0F;
        // end point of the arc on its bounding oval at 270 degrees
        float center = (diameter + 0.0F) * 0.5F;
        float halfSize = (diameter - 0.0F) / 2.0F;
        double endAngle = 270.0F;
        // For example, radius 8 and interpolation 0.5 give diameter 8; cos 270 = 0 and sin 270 =
        // -1 put the current point at (4, 0), the top of the arc.
        pathShadowBuilder.currentX = (float) Math.cos(Math.toRadians(endAngle)) * halfSize + center;
        pathShadowBuilder.currentY = halfSize * (float) Math.sin(Math.toRadians(endAngle)) + center;
    }
}

package com.daltelio.game_learning_kids;

public final class ArcPathFunction extends TypeUtils {
    @Override
    public final void applyTransform(float interpolation, float radius, PathBuilder path) {
        path.reset(radius * interpolation, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (radius*interpolation, 0). For
        // example, interpolation 2 and radius 10 give (20, 0). The isNaN results are discarded.
        double sin90 = Math.sin(Math.toRadians(90.0f));
        double radiusValue = radius;
        Double.isNaN(radiusValue);
        Double.isNaN(radiusValue);
        double interpolationValue = interpolation;
        Double.isNaN(interpolationValue);
        Double.isNaN(interpolationValue);
        double sin0 = Math.sin(Math.toRadians(0.0f));
        Double.isNaN(radiusValue);
        Double.isNaN(radiusValue);
        Double.isNaN(interpolationValue);
        Double.isNaN(interpolationValue);
        path.lineTo((float) (sin90 * radiusValue * interpolationValue), (float) (sin0 * radiusValue * interpolationValue));
    }
}

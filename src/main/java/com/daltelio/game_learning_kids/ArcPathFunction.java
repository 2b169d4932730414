package com.daltelio.game_learning_kids;

public final class ArcPathFunction extends TypeUtils {
    @Override
    public final void applyTransform(float f, float f2, PathBuilder path) {
        path.reset(f2 * f, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (f2*f, 0). For example, f=2 and
        // f2=10 give (20, 0). The isNaN calls discard their results.
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = f2;
        Double.isNaN(d);
        Double.isNaN(d);
        double d2 = f;
        Double.isNaN(d2);
        Double.isNaN(d2);
        double sin2 = Math.sin(Math.toRadians(0.0f));
        Double.isNaN(d);
        Double.isNaN(d);
        Double.isNaN(d2);
        Double.isNaN(d2);
        path.lineTo((float) (sin * d * d2), (float) (sin2 * d * d2));
    }
}

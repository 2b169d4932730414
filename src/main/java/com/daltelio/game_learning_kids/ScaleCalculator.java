package com.daltelio.game_learning_kids;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * Reads values of an animation file: floats, points and colours.
 */
public final class ScaleCalculator {
    private ScaleCalculator() {
    }

    /** A number, or the first number of an array. */
    public static float readFloat(AnimationState reader) {
        int token = reader.peek();
        if (token == 7) {
            return (float) reader.nextDouble();
        }
        if (token == 1) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        }
        throw new IllegalArgumentException("Unknown value for token of type ".concat(AnimationHelper2.tokenName(token)));
    }

    /** A float scaled by the given factor. */
    public static Float compute(AnimationState reader, float scale) {
        return readFloat(reader) * scale;
    }

    /** A point given as an array [x, y] or an object {"x": .., "y": ..}, scaled. */
    public static PointF readPoint(AnimationState reader, float scale) {
        int token = reader.peek();
        if (token == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        if (token == 3) {
            float x = 0.0f;
            float y = 0.0f;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(ShapeGroupParser.KEY_NAMES)) {
                    case 1:
                        x = readFloat(reader);
                        break;
                    case 2:
                        y = readFloat(reader);
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        if (token == 7) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        }
        throw new IllegalArgumentException("Unknown point starts with ".concat(AnimationHelper2.tokenName(token)));
    }

    /** The same reading, for the control points of a keyframe. */
    public static PointF parsePoint(AnimationState reader, float scale) {
        return readPoint(reader, scale);
    }

    /** A colour given as [r, g, b, a] in 0..1 (or 0..255), as an ARGB int. */
    public static int readColor(AnimationState reader) {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255.0d);
        int g = (int) (reader.nextDouble() * 255.0d);
        int b = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}

/*
 * Parses a transform block from a JSON reader into a ContentSet. Each key in NAMES is matched by
 * index and parsed into its own animated value, and unknown keys are skipped. After reading, a
 * value that is a single keyframe equal to a default such as (0, 0), 0 or a 1 by 1 scale is set to
 * null. The opacity values are never dropped.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    public static final ActionListener2 KEY_NAME = ActionListener2.of("k");
    /**
     * selectName returns the position in this list, so switch cases 0 to 9 follow this order;
     * reordering the names changes which parser runs.
     */
    public static final ActionListener2 NAMES = ActionListener2.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static ContentSet parseLayer(JsonReader2 reader, GameSession composition) {
        // When peek returns 3, the block sits inside an array, which is opened here and closed
        // after the loop.
        boolean wrapped = reader.peek() == 3;
        if (wrapped) {
            reader.beginArray();
        }
        SecondaryContentFactory skewAngle = null;
        ChildContentFactory opacity = null;
        KeyframeSource position = null;
        SecondaryContentFactory skew = null;
        SecondaryContentFactory rotation = null;
        KeyframeGroup anchorPoint = null;
        ChildContentFactory scale = null;
        SecondaryContentFactory startOpacity = null;
        SecondaryContentFactory endOpacity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Inside this entry only the "k" name is parsed into the anchor group, and
                        // every other name and its value are skipped.
                        if (reader.selectName(KEY_NAME) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = ShapeGroupParser.parseKeyframeGroup(reader, composition);
                        }
                    }
                    reader.endArray();
                    break;
                case 1:
                    position = ShapeGroupParser.parseShapeContent(reader, composition);
                    break;
                case 2:
                    scale = new ChildContentFactory(ValueParser.parse(1.0f, composition, AdTypeStrategy.FLAG_DURATION, reader), 4);
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // "rz" is then read like "r".
                case 4:
                    rotation = AnimatableValueParser.parseAnimatableValue(reader, composition, false);
                    List list = rotation.getItems();
                    if (list.isEmpty()) {
                        // An empty rotation, or one whose first keyframe has no start value, gets
                        // a keyframe from 0 to 0 ending at composition.endFrame, so the index 0
                        // read below finds a Float.
                        list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                    } else if (((Keyframe) list.get(0)).startValue == null) {
                        list.set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.parseChildValue(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseAnimatableValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseAnimatableValue(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseAnimatableValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseAnimatableValue(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (wrapped) {
            reader.endArray();
        }
        if (anchorPoint == null || (anchorPoint.hasSingleKeyframe() && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).startValue).equals(0.0f, 0.0f))) {
            anchorPoint = null;
        }
        // Position is kept unless it is a non-split value with a single keyframe at (0, 0); a
        // split-dimension value at (0, 0) survives, as does any animated position.
        if (position == null || !(position instanceof AnimatableSplitDimensionValue || !position.hasSingleKeyframe() || !((PointF) ((Keyframe) position.getItems().get(0)).startValue).equals(0.0f, 0.0f))) {
            position = null;
        }
        if (rotation != null && (rotation.hasSingleKeyframe() ? ((Float) ((Keyframe) rotation.getItems().get(0)).startValue).floatValue() == 0.0f : false)) {
            rotation = null;
        }
        if (scale != null) {
            if (scale.hasSingleKeyframe()) {
                ScaleFactor scaleFactor = (ScaleFactor) ((Keyframe) scale.getItems().get(0)).startValue;
                // Only an exact 1 by 1 single-keyframe scale is dropped; a 1 by 2 scale or any
                // animated scale stays.
                if (scaleFactor.scaleX == 1.0f && scaleFactor.scaleY == 1.0f) {
                    scale = null;
                }
            }
        }
        if (skew != null) {
            if (skew.hasSingleKeyframe()) {
                // Skew and skewAngle follow the rotation rule: a single keyframe of exactly 0
                // becomes null.
                skew = ((Float) ((Keyframe) skew.getItems().get(0)).startValue).floatValue() != 0.0f ? skew : null;
            }
        }
        if (skewAngle != null) {
            if (skewAngle.hasSingleKeyframe()) {
                skewAngle = ((Float) ((Keyframe) skewAngle.getItems().get(0)).startValue).floatValue() != 0.0f ? skewAngle : null;
            }
        }
        // The three opacity values pass through as parsed, or as null when their key never
        // appeared.
        return new ContentSet(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}

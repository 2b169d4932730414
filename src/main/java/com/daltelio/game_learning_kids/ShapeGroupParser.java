/*
 * Reads position values from a JsonReader2. parseKeyframes accepts either an array of keyframes,
 * each wrapped as a PathKeyframe and finished together, or one density-scaled point.
 * parseShapeContent reads an object whose "k" field holds such keyframes and whose "x" and "y"
 * fields hold separate animations. It skips unknown fields and warns the composition when x or y
 * was skipped.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public abstract class ShapeGroupParser {

    public static final ActionListener2 KEY_NAMES = ActionListener2.of("k", "x", "y");

    public static KeyframeGroup parseKeyframes(JsonReader2 reader, GameSession composition) {
        ArrayList keyframes = new ArrayList<>();
        if(reader.peek() == 1){
            reader.beginArray();
            while (reader.hasNext()) {
                // Each element's parser is told isArray is true when the element's own next token
                // has kind 3.
                boolean isArray = reader.peek() == 3;
                Keyframe keyframe = KeyframeParser.parseKeyframe(
                        reader, composition, PathUtils.getDensity(), AdsValueProviders.longProvider, isArray);
                keyframes.add(new PathKeyframe(composition,keyframe));
            }
            reader.endArray();
            // Runs only after the whole array has been read, so it sees every keyframe together.
            KeyframeUtils.finishKeyframes(keyframes);
        }else{
            // Any other token is read as a single point scaled by screen density, giving a
            // one-keyframe group.
            keyframes.add(new Keyframe(ScaleCalculator.readPoint(reader, PathUtils.getDensity())));
        }
        return new KeyframeGroup(keyframes);
    }

    /** The anchor point's keyframes, read as parseKeyframes reads them. */
    public static KeyframeGroup parseKeyframeGroup(JsonReader2 reader, GameSession composition) {
        return parseKeyframes(reader, composition);
    }

    public static KeyframeSource parseShapeContent(JsonReader2 reader, GameSession composition) {
        KeyframeGroup animatedOffset = null;
        SecondaryContentFactory offsetDeltaAnimation = null;
        SecondaryContentFactory positionAnimation = null;
        boolean hasExpressions = false;

        reader.beginObject();
        // Loops until peek reports 4, after which endObject closes the object.
        while (reader.peek() != 4) {
            // selectName returns the position of the matched key in KEY_NAMES: 0 for k, 1 for x
            // and 2 for y. Any other result skips both the name and its value.
            switch(reader.selectName(KEY_NAMES)){
                case 0:
                    animatedOffset = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A token of kind 6 is not parsed. It is skipped and later triggers the
                    // warning.
                    if(reader.peek() == 6){
                        reader.skipValue();
                        hasExpressions = true;
                    }else{
                        offsetDeltaAnimation = Preconditions.parseAnimatableValue(reader, composition,true);
                    }
                    break;
                case 2:
                    if(reader.peek() == 6){
                        reader.skipValue();
                        hasExpressions = true;
                    }else{
                        positionAnimation = Preconditions.parseAnimatableValue(reader, composition,true);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // k takes priority, and any x and y results are discarded. Otherwise both go into the
        // split value, each null if it was missing or skipped.
        return animatedOffset != null ? animatedOffset : new AnimatableSplitDimensionValue(offsetDeltaAnimation, positionAnimation);
    }
}

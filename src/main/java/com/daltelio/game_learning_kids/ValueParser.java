package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Reads the keyframes of one animated property ({"k": value or [keyframes]}); each value is read
 * by the given evaluator and multiplied by scale. Expressions (a string) are not supported and
 * give no keyframes.
 */
public abstract class ValueParser {
    public static final ActionListener2 NAMES = ActionListener2.of("k");

    public static ArrayList parse(float scale, GameSession composition, FloatValueEvaluator valueParser, JsonReader2 reader) {
        ArrayList keyframes = new ArrayList();
        // Tokens: 1 array start, 7 number, 6 string.
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == 1) {
                reader.beginArray();
                if (reader.peek() == 7) {
                    // A plain array of numbers is one static multi-dimensional value.
                    keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
            }
        }
        reader.endObject();
        KeyframeUtils.finishKeyframes(keyframes);
        return keyframes;
    }
}

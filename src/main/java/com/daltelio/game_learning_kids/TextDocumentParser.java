/*
 * Reads one text-style object from an AnimationState stream into a TextStyleParams. Each name is
 * matched by its position in KEYS, and that position picks the switch case. Unknown names are
 * skipped together with their values. Absent keys keep their defaults: null strings, zero numbers
 * and colours, justification 3 and overFill true. The eased argument plays no part.
 */
package com.daltelio.game_learning_kids;

public final class TextDocumentParser implements FloatValueEvaluator {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * Order matters: selectName returns the index in this list, so "t" is case 0 and "of" is case
     * 10. Inserting a key shifts every later case.
     */
    public static final ActionListener2 KEYS = ActionListener2.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public Object evaluate(
            AnimationState state,
            float eased
    ) {
        state.beginObject();
        String text = null;
        float size = 0;
        String font = null;
        int tracking = 0;
        float lineHeight = 0;
        int fillColor = 0;
        float lineShift = 0;
        int strokeColor = 0;
        float strokeWidth = 0;
        int justification = 3;
        boolean overFill = true;
        while (state.hasNext()) {
            switch (state.selectName(KEYS)) {
                case 0: {
                    text = state.nextString();
                    break;
                }
                case 1: {
                    font = state.nextString();
                    break;
                }
                case 2: {
                    size = (float) state.nextDouble();
                    break;
                }
                case 3: {
                    justification = 3;
                    int index = state.nextInt();
                    // Only indices 0 to 2 are mapped through RandomUtil.enumValues(3). For
                    // example, "j": 1 yields values[1], while "j": 5 or -1 keeps the default 3.
                    if (index <= 2 && index >= 0) {
                        int[] values = RandomUtil.enumValues(3);
                        justification = values[index];
                    }
                    break;
                }
                case 4: {
                    tracking = state.nextInt();
                    break;
                }
                case 5: {
                    lineHeight = (float) state.nextDouble();
                    break;
                }
                case 6: {
                    lineShift = (float) state.nextDouble();
                    break;
                }
                case 7: {
                    fillColor = ScaleCalculator.readColor(state);
                    break;
                }
                case 8: {
                    strokeColor = ScaleCalculator.readColor(state);
                    break;
                }
                case 9: {
                    strokeWidth = (float) state.nextDouble();
                    break;
                }
                case 10: {
                    overFill = state.nextBoolean();
                    break;
                }
                default: {
                    // Both the name and its value are consumed, so the next hasNext sees the
                    // following entry.
                    state.skipName();
                    state.skipValue();
                }
            }
        }
        state.endObject();
        // The argument order here differs from the KEYS order: size comes after font, and
        // justification comes before tracking.
        return new TextStyleParams(text, font, size, justification, tracking, lineHeight, lineShift, fillColor, strokeColor, strokeWidth, overFill);
    }
}

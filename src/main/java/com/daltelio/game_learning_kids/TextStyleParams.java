/*
 * Holds text style values, each set once in the constructor. hashCode mixes the fields from label
 * through gravity, multiplying by 31 at each step.
 */
package com.daltelio.game_learning_kids;

public final class TextStyleParams {
    public final String label;
    public final String fontFamily;
    public final float textSize;
    public final int fontWeight;
    public final int maxLines;
    public final float lineHeight;
    public final float letterSpacing;
    public final int gravity;
    public final int shadowColor;
    public final float shadowRadius;
    public final boolean isBold;

    // Only the leading fields take part in the hash.
    @Override
    public final int hashCode() {
        // label must not be null, or hashCode throws NullPointerException.
        int labelHash = label.hashCode() * 31;
        // textSize is added as a float and then cast to int, so its fraction is dropped: 12.7 adds
        // 12.
        int familyHash = (int) (HashCodes.combine(fontFamily, labelHash, 31) + textSize) * 31;
        int weightHash = (UnboxedEnums.ordinalHash(fontWeight) + familyHash) * 31 + maxLines;
        // The raw int bits are sign-extended to long. For a negative pattern the high half is all
        // ones, so the XOR below flips the low 32 bits.
        long lineHeightBits = Float.floatToRawIntBits(lineHeight);
        return (weightHash * 31 + (int) (lineHeightBits ^ lineHeightBits >>> 32)) * 31 + gravity;
    }

    public TextStyleParams(String label, String fontFamily, float textSize, int fontWeight,
                    int maxLines, float lineHeight, float letterSpacing,
                    int gravity, int shadowColor, float shadowRadius, boolean isBold) {
        this.label = label;
        this.fontFamily = fontFamily;
        this.textSize = textSize;
        this.fontWeight = fontWeight;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.gravity = gravity;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.isBold = isBold;
    }
}

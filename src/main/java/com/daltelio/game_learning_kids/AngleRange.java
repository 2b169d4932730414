/*
 * Keeps a float angle range as given, plus integer bounds normStart and normEnd. The constructor
 * makes those bounds non-negative by adding 360, then orders them so normStart is never above
 * normEnd.
 */
package com.daltelio.game_learning_kids;

public final class AngleRange {
    public final float rangeEnd;
    public final float rangeStart;
    public int normEnd;
    public int normStart;




    public AngleRange(float start, float end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        int intStart = 0;
        this.normStart = intStart;
        int intEnd = 360;
        this.normEnd = intEnd;
        while (intStart < 0) {
            intStart+=360;
            this.normStart = intStart;
        }
        while (intEnd < 0) {
            intEnd +=360;
            this.normEnd = intEnd;
        }
        if (intStart > intEnd) {
            this.normStart = intEnd;
            this.normEnd = intStart;
        }
    }

}

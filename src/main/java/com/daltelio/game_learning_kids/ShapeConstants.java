/*
 * Shared constants on an interface, so every field is implicitly public static final. They are
 * boxed Integer and Float values, zero-initialised PointF instances, a ScaleFactor, a ColorFilter
 * and an empty Integer array.
 */
package com.daltelio.game_learning_kids;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface ShapeConstants
{
    static final Integer INT_ONE = Integer.valueOf(1);
    static final Integer INT_TWO = Integer.valueOf(2);
    static final Integer INT_THREE = Integer.valueOf(3);
    static final Integer INT_FOUR = Integer.valueOf(4);
    /**
     * An alias, not a new box: INT_FOUNTA refers to the same Integer object as INT_FOUR.
     */
    static final Integer INT_FOUNTA = INT_FOUR;
    /**
     * Each PointF starts at (0, 0) but is mutable, and one instance is shared by every user, so a
     * write through one of these points is seen everywhere.
     */
    static final PointF POINT_A = new PointF();
    static final PointF POINT_B = new PointF();
    static final PointF POINT_C = new PointF();
    static final PointF POINT_D = new PointF();
    static final Float FLOAT_ZERO = Float.valueOf(0.0F);
    static final PointF POINT_E = new PointF();
    static final ScaleFactor SHARED_OBJECT = new ScaleFactor();
    static final Float FLOAT_ONE = Float.valueOf(1.0F);
    /**
     * Both aliases refer to the very object FLOAT_ZERO holds, so == comparisons between the three
     * are true.
     */
    static final Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
    static final Float FLOAT_ZERO_ALIAS_2 = FLOAT_ZERO_ALIAS;
    static final Float FLOAT_TWO = Float.valueOf(2.0F);
    static final Float FLOAT_THREE = Float.valueOf(3.0F);
    static final Float FLOAT_FOUR = Float.valueOf(4.0F);
    static final Float FLOAT_FIVE = Float.valueOf(5.0F);
    static final Float FLOAT_SIX = Float.valueOf(6.0F);
    static final Float FLOAT_SEVEN = Float.valueOf(7.0F);
    static final Float FLOAT_EIGHT = Float.valueOf(8.0F);
    static final Float FLOAT_NINE = Float.valueOf(9.0F);
    static final Float FLOAT_TEN = Float.valueOf(10.0F);
    static final Float FLOAT_ELEVEN = Float.valueOf(11.0F);
    static final Float FLOAT_TWELVE = Float.valueOf(12.0F);
    static final Float FLOAT_TWELVE_ALIAS = FLOAT_TWELVE;
    static final Float FLOAT_THIRTEEN = Float.valueOf(13.0F);
    static final Float FLOAT_FOURTEEN = Float.valueOf(14.0F);
    static final ColorFilter COLOR_FILTER = new ColorFilter();
    /**
     * Having no elements, this shared array cannot be altered by anyone who holds it.
     */
    static final Integer EMPTY_INTEGER_ARRAY[] = new Integer[0];


}

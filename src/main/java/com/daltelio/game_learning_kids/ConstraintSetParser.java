/*
 * Reads constraint attributes from an XML attribute set into this object's fields, using a static
 * map from styleable index to a case number. Fields start unset (NaN or -1), and each read passes
 * the field's current value as its default, so attributes absent from the XML leave it unchanged.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintSetParser {
    /**
     * Keys are indices into AttrSet.CONSTRAINT_ATTRS and values are the switch cases below; for
     * example index 2 selects case 1, pivotRatio.
     */
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();
    public float elevation = Float.NaN;
    public int dimension = -1;
    public int intValue = -1;
    public float pivotRatio = Float.NaN;

    static {
        ATTR_INDEX_MAP.append(2, 1);
        ATTR_INDEX_MAP.append(4, 2);
        ATTR_INDEX_MAP.append(5, 3);
        ATTR_INDEX_MAP.append(1, 4);
        ATTR_INDEX_MAP.append(0, 5);
        ATTR_INDEX_MAP.append(3, 6);
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrSet.CONSTRAINT_ATTRS);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for an unmapped index, and no case handles 0, so
            // unknown attributes are skipped.
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1:
                    this.pivotRatio = obtainStyledAttributes.getFloat(index, this.pivotRatio);
                    break;
                case 2:
                    this.intValue = obtainStyledAttributes.getInt(index, this.intValue);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING; any other value is read as an integer
                    // index into DisplayNames.NAMES.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        String name = DisplayNames.NAMES[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.dimension = ConstraintSetBuilder.lookupId(obtainStyledAttributes, index, this.dimension);
                    break;
                case 6:
                    this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                    break;
            }
        }
        // The TypedArray goes back to the system here and must not be read after this call.
        obtainStyledAttributes.recycle();
    }
}

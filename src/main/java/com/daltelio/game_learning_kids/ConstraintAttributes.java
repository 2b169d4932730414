/*
 * Reads a view's layout attributes into plain public fields in a single pass. The static
 * ATTRIBUTE_KEYS table turns each styleable index of StyleableAttrs.constraintLayoutAttrs into an
 * internal key. readAttributes switches on that key to choose both the target field and the
 * TypedArray getter: id lookup, pixel size, pixel offset, layout dimension, float, int, string or
 * boolean. Attributes missing from the set are never visited, so their fields keep the starting
 * values declared here. Indices that map to key 76, or to no key at all, are logged instead of
 * stored.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;

/**
 * Values read from constraint layout attributes; each field is named after the key its attribute maps to.
 */
public final class ConstraintAttributes {
    /**
     * Maps styleable index to internal key. SparseIntArray.get returns 0 for an index not in the
     * table, and no case handles key 0, so such indices end up in the unknown-attribute log.
     */
    public static final SparseIntArray ATTRIBUTE_KEYS;
    /**
     * Has no initializer, so this field and layoutDimension21 start at 0 and stay 0 when their
     * attributes are absent. Both take getLayoutDimension results, which can be the negative
     * match_parent (-1) or wrap_content (-2) constants.
     */
    public int layoutDimension22;
    public int[] ids;
    public int layoutDimension21;
    public String stringValue74;
    public String stringValue77;
    public boolean active = false;
    /**
     * A starting value of -1 here and in the other -1 fields below survives a missing attribute,
     * because every read passes the field's own value as its fallback.
     */
    public int offset17 = -1;
    public int offset18 = -1;
    public float floatValue19 = -1.0f;
    public int refId24 = -1;
    public int refId25 = -1;
    public int refId28 = -1;
    public int refId29 = -1;
    public int refId35 = -1;
    public int refId34 = -1;
    public int refId4 = -1;
    public int refId3 = -1;
    public int refId1 = -1;
    public int refId31 = -1;
    public int refId32 = -1;
    public int refId10 = -1;
    public int refId9 = -1;
    /**
     * These two start at 0.5 rather than -1, so an absent attribute leaves 0.5.
     */
    public float floatValue20 = 0.5f;
    public float floatValue36 = 0.5f;
    public String stringValue5 = null;
    public int refId61 = -1;
    /**
     * size62 and floatValue63 start at 0, so an absent attribute leaves zero rather than -1.
     */
    public int size62 = 0;
    public float floatValue63 = 0.0f;
    public int offset6 = -1;
    public int offset7 = -1;
    public int intValue26 = -1;
    public int size23 = -1;
    public int size27 = -1;
    public int size33 = -1;
    public int size2 = -1;
    public int size8 = -1;
    public int size30 = -1;
    public int size13 = -1;
    public int size16 = -1;
    public int size14 = -1;
    public int size11 = -1;
    public int size12 = -1;
    public int size15 = -1;
    public float floatValue38 = -1.0f;
    public float floatValue37 = -1.0f;
    /**
     * These four ints start at 0, not -1.
     */
    public int intValue39 = 0;
    public int intValue40 = 0;
    public int intValue54 = 0;
    public int intValue55 = 0;
    public int size56 = -1;
    public int size57 = -1;
    public int size58 = -1;
    public int size59 = -1;
    /**
     * Both start at 1.0. Keys 69 and 70 read them with a constant 1.0f fallback instead of the
     * current value.
     */
    public float floatValue69 = 1.0f;
    public float floatValue70 = 1.0f;
    public int intValue72 = -1;
    public int size73 = 0;
    public int extraRefId = -1;
    public boolean boolValue80 = false;
    public boolean boolValue81 = false;
    /**
     * Of the booleans that readAttributes sets, only this one starts true, so it stays true when
     * its attribute is absent.
     */
    public boolean boolValue75 = true;

    static {
        // Built once when the class loads. The keys are appended out of ascending order;
        // SparseIntArray.append then falls back to an ordered insert, so get still finds every
        // entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTRIBUTE_KEYS = sparseIntArray;
        sparseIntArray.append(39, 24);
        ATTRIBUTE_KEYS.append(40, 25);
        ATTRIBUTE_KEYS.append(42, 28);
        ATTRIBUTE_KEYS.append(43, 29);
        ATTRIBUTE_KEYS.append(48, 35);
        ATTRIBUTE_KEYS.append(47, 34);
        ATTRIBUTE_KEYS.append(21, 4);
        ATTRIBUTE_KEYS.append(20, 3);
        ATTRIBUTE_KEYS.append(18, 1);
        ATTRIBUTE_KEYS.append(56, 6);
        ATTRIBUTE_KEYS.append(57, 7);
        ATTRIBUTE_KEYS.append(28, 17);
        ATTRIBUTE_KEYS.append(29, 18);
        ATTRIBUTE_KEYS.append(30, 19);
        // Index 0 has a real key (26). This keeps it distinct from the 0 that get returns for an
        // index missing from the table.
        ATTRIBUTE_KEYS.append(0, 26);
        ATTRIBUTE_KEYS.append(44, 31);
        ATTRIBUTE_KEYS.append(45, 32);
        ATTRIBUTE_KEYS.append(27, 10);
        ATTRIBUTE_KEYS.append(26, 9);
        ATTRIBUTE_KEYS.append(60, 13);
        ATTRIBUTE_KEYS.append(63, 16);
        ATTRIBUTE_KEYS.append(61, 14);
        ATTRIBUTE_KEYS.append(58, 11);
        ATTRIBUTE_KEYS.append(62, 15);
        ATTRIBUTE_KEYS.append(59, 12);
        ATTRIBUTE_KEYS.append(51, 38);
        ATTRIBUTE_KEYS.append(37, 37);
        ATTRIBUTE_KEYS.append(36, 39);
        ATTRIBUTE_KEYS.append(50, 40);
        ATTRIBUTE_KEYS.append(35, 20);
        ATTRIBUTE_KEYS.append(49, 36);
        ATTRIBUTE_KEYS.append(25, 5);
        // This index and the next four share key 76, so readAttributes only logs them. For index
        // 17 the warning reads "unused attribute 0x11   76".
        ATTRIBUTE_KEYS.append(38, 76);
        ATTRIBUTE_KEYS.append(46, 76);
        ATTRIBUTE_KEYS.append(41, 76);
        ATTRIBUTE_KEYS.append(19, 76);
        ATTRIBUTE_KEYS.append(17, 76);
        ATTRIBUTE_KEYS.append(3, 23);
        ATTRIBUTE_KEYS.append(5, 27);
        ATTRIBUTE_KEYS.append(7, 30);
        ATTRIBUTE_KEYS.append(8, 8);
        ATTRIBUTE_KEYS.append(4, 33);
        ATTRIBUTE_KEYS.append(6, 2);
        ATTRIBUTE_KEYS.append(1, 22);
        ATTRIBUTE_KEYS.append(2, 21);
        // Indices 22, 24 and 23 feed keys 61 to 63: an id lookup, a pixel size and a float.
        ATTRIBUTE_KEYS.append(22, 61);
        ATTRIBUTE_KEYS.append(24, 62);
        ATTRIBUTE_KEYS.append(23, 63);
        ATTRIBUTE_KEYS.append(55, 69);
        ATTRIBUTE_KEYS.append(34, 70);
        // Index 12 maps to key 71, which logs an unsupported message and stores nothing.
        ATTRIBUTE_KEYS.append(12, 71);
        ATTRIBUTE_KEYS.append(10, 72);
        ATTRIBUTE_KEYS.append(11, 73);
        ATTRIBUTE_KEYS.append(13, 74);
        ATTRIBUTE_KEYS.append(9, 75);
    }

    /**
     * Each attribute present in the set overwrites exactly one field, and absent ones leave their
     * field unchanged. A second call on the same object therefore layers its values over the
     * first.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // This TypedArray is recycled at the end of the method and must not be touched after that.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.constraintLayoutAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount counts only the attributes actually present. getIndex(i) returns the
        // styleable index, not i, and that index serves as both the table key and the TypedArray
        // slot.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Worked case: index 39 gives key 24, so refId24 is set by ConstraintLookup.lookupId,
            // with its current value (-1 on a fresh object) as the fallback.
            int key = ATTRIBUTE_KEYS.get(index);
            // Keys 80 and 81 are tested before the switch and read as booleans into boolValue80
            // and boolValue81.
            if (key != 80) {
                if (key != 81) {
                    // The switch is split into nested switches over the ranges 1-40, 54-59, 61-63
                    // and 69-77. A key outside all of them, including 0, falls to the innermost
                    // default.
                    switch (key) {
                        case 1:
                            // lookupId receives the field's current value as its fallback. Most
                            // id, size, offset, int, float and boolean cases below follow the same
                            // pattern.
                            this.refId1 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId1);
                            break;
                        case 2:
                            // getDimensionPixelSize rounds to whole pixels and makes any non-zero
                            // size at least one pixel. The offset cases use
                            // getDimensionPixelOffset, which truncates instead.
                            this.size2 = obtainStyledAttributes.getDimensionPixelSize(index, this.size2);
                            break;
                        case 3:
                            this.refId3 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId3);
                            break;
                        case 4:
                            this.refId4 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId4);
                            break;
                        case 5:
                            // getString has no fallback argument, so the value it reads replaces
                            // stringValue5 outright. The same applies to keys 74 and 77.
                            this.stringValue5 = obtainStyledAttributes.getString(index);
                            break;
                        case 6:
                            this.offset6 = obtainStyledAttributes.getDimensionPixelOffset(index, this.offset6);
                            break;
                        case 7:
                            this.offset7 = obtainStyledAttributes.getDimensionPixelOffset(index, this.offset7);
                            break;
                        case 8:
                            this.size8 = obtainStyledAttributes.getDimensionPixelSize(index, this.size8);
                            break;
                        case 9:
                            this.refId9 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId9);
                            break;
                        case 10:
                            this.refId10 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId10);
                            break;
                        case 11:
                            this.size11 = obtainStyledAttributes.getDimensionPixelSize(index, this.size11);
                            break;
                        case 12:
                            this.size12 = obtainStyledAttributes.getDimensionPixelSize(index, this.size12);
                            break;
                        case 13:
                            this.size13 = obtainStyledAttributes.getDimensionPixelSize(index, this.size13);
                            break;
                        case 14:
                            this.size14 = obtainStyledAttributes.getDimensionPixelSize(index, this.size14);
                            break;
                        case 15:
                            this.size15 = obtainStyledAttributes.getDimensionPixelSize(index, this.size15);
                            break;
                        case 16:
                            this.size16 = obtainStyledAttributes.getDimensionPixelSize(index, this.size16);
                            break;
                        case 17:
                            this.offset17 = obtainStyledAttributes.getDimensionPixelOffset(index, this.offset17);
                            break;
                        case 18:
                            this.offset18 = obtainStyledAttributes.getDimensionPixelOffset(index, this.offset18);
                            break;
                        case 19:
                            // floatValue19 starts at -1.0, unlike floatValue20 and floatValue36,
                            // so its fallback here is -1.0.
                            this.floatValue19 = obtainStyledAttributes.getFloat(index, this.floatValue19);
                            break;
                        case 20:
                            this.floatValue20 = obtainStyledAttributes.getFloat(index, this.floatValue20);
                            break;
                        case 21:
                            // getLayoutDimension accepts the match_parent and wrap_content
                            // keywords as well as dimensions, and returns their negative constants
                            // for the keywords.
                            this.layoutDimension21 = obtainStyledAttributes.getLayoutDimension(index, this.layoutDimension21);
                            break;
                        case 22:
                            this.layoutDimension22 = obtainStyledAttributes.getLayoutDimension(index, this.layoutDimension22);
                            break;
                        case 23:
                            this.size23 = obtainStyledAttributes.getDimensionPixelSize(index, this.size23);
                            break;
                        case 24:
                            this.refId24 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId24);
                            break;
                        case 25:
                            this.refId25 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId25);
                            break;
                        case 26:
                            // Index 0 is the attribute that lands here (key 26). getInt also
                            // accepts enum and flag values.
                            this.intValue26 = obtainStyledAttributes.getInt(index, this.intValue26);
                            break;
                        case 27:
                            this.size27 = obtainStyledAttributes.getDimensionPixelSize(index, this.size27);
                            break;
                        case 28:
                            this.refId28 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId28);
                            break;
                        case 29:
                            this.refId29 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId29);
                            break;
                        case 30:
                            this.size30 = obtainStyledAttributes.getDimensionPixelSize(index, this.size30);
                            break;
                        case 31:
                            this.refId31 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId31);
                            break;
                        case 32:
                            this.refId32 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId32);
                            break;
                        case 33:
                            this.size33 = obtainStyledAttributes.getDimensionPixelSize(index, this.size33);
                            break;
                        case 34:
                            this.refId34 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId34);
                            break;
                        case 35:
                            this.refId35 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId35);
                            break;
                        case 36:
                            this.floatValue36 = obtainStyledAttributes.getFloat(index, this.floatValue36);
                            break;
                        case 37:
                            this.floatValue37 = obtainStyledAttributes.getFloat(index, this.floatValue37);
                            break;
                        case 38:
                            this.floatValue38 = obtainStyledAttributes.getFloat(index, this.floatValue38);
                            break;
                        case 39:
                            this.intValue39 = obtainStyledAttributes.getInt(index, this.intValue39);
                            break;
                        case 40:
                            this.intValue40 = obtainStyledAttributes.getInt(index, this.intValue40);
                            break;
                        default:
                            switch (key) {
                                case 54:
                                    this.intValue54 = obtainStyledAttributes.getInt(index, this.intValue54);
                                    break;
                                case 55:
                                    this.intValue55 = obtainStyledAttributes.getInt(index, this.intValue55);
                                    break;
                                case 56:
                                    this.size56 = obtainStyledAttributes.getDimensionPixelSize(index, this.size56);
                                    break;
                                case 57:
                                    this.size57 = obtainStyledAttributes.getDimensionPixelSize(index, this.size57);
                                    break;
                                case 58:
                                    this.size58 = obtainStyledAttributes.getDimensionPixelSize(index, this.size58);
                                    break;
                                case 59:
                                    this.size59 = obtainStyledAttributes.getDimensionPixelSize(index, this.size59);
                                    break;
                                default:
                                    switch (key) {
                                        case 61:
                                            // Key 61 comes from index 22 and resolves an id the
                                            // same way as the refId cases above.
                                            this.refId61 = ConstraintLookup.lookupId(obtainStyledAttributes, index, this.refId61);
                                            break;
                                        case 62:
                                            this.size62 = obtainStyledAttributes.getDimensionPixelSize(index, this.size62);
                                            break;
                                        case 63:
                                            this.floatValue63 = obtainStyledAttributes.getFloat(index, this.floatValue63);
                                            break;
                                        default:
                                            switch (key) {
                                                case 69:
                                                    // The fallback here is the constant 1.0f, not the
                                                    // field's current value as in other cases. On a
                                                    // fresh object that gives the same result, because
                                                    // the declared start is also 1.0.
                                                    this.floatValue69 = obtainStyledAttributes.getFloat(index, 1.0f);
                                                    break;
                                                case 70:
                                                    this.floatValue70 = obtainStyledAttributes.getFloat(index, 1.0f);
                                                    break;
                                                case 71:
                                                    // Key 71 (index 12) is only logged; its value is
                                                    // never read, so no field changes.
                                                    Log.e("ConstraintSet", "CURRENTLY UNSUPPORTED");
                                                    break;
                                                case 72:
                                                    this.intValue72 = obtainStyledAttributes.getInt(index, this.intValue72);
                                                    break;
                                                case 73:
                                                    // size73 starts at 0, so it stays 0 when its
                                                    // attribute is absent.
                                                    this.size73 = obtainStyledAttributes.getDimensionPixelSize(index, this.size73);
                                                    break;
                                                case 74:
                                                    this.stringValue74 = obtainStyledAttributes.getString(index);
                                                    break;
                                                case 75:
                                                    this.boolValue75 = obtainStyledAttributes.getBoolean(index, this.boolValue75);
                                                    break;
                                                case 76:
                                                    // Logs without storing anything. For index 19 the
                                                    // message is "unused attribute 0x13   76". The
                                                    // second get repeats the lookup done above, so this
                                                    // line always prints 76.
                                                    StringBuilder sb = new StringBuilder("unused attribute 0x");
                                                    sb.append(Integer.toHexString(index));
                                                    sb.append("   ");
                                                    sb.append(ATTRIBUTE_KEYS.get(index));
                                                    Log.w("ConstraintSet", sb.toString());
                                                    break;
                                                case 77:
                                                    this.stringValue77 = obtainStyledAttributes.getString(index);
                                                    break;
                                                default:
                                                    // With the current table, only key 0 reaches this
                                                    // branch, coming from an index missing from the
                                                    // table. For example, index 14 would log "Unknown
                                                    // attribute 0xe   0".
                                                    StringBuilder sb2 = new StringBuilder("Unknown attribute 0x");
                                                    sb2.append(Integer.toHexString(index));
                                                    sb2.append("   ");
                                                    sb2.append(ATTRIBUTE_KEYS.get(index));
                                                    Log.w("ConstraintSet", sb2.toString());
                                                    break;
                                            }
                                    }
                            }
                    }
                } else {
                    this.boolValue81 = obtainStyledAttributes.getBoolean(index, this.boolValue81);
                }
            } else {
                // Uses the field's own value as the fallback, like the switch cases.
                this.boolValue80 = obtainStyledAttributes.getBoolean(index, this.boolValue80);
            }
        }
        // Returns the TypedArray to the system once every index has been read.
        obtainStyledAttributes.recycle();
    }
}

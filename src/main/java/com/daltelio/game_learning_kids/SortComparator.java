/*
 * One comparator class whose kind selects an ordering: views, byte arrays, layout anchors,
 * gravities, natural order or strings. compare dispatches on kind, and the helper methods switch
 * on kind again, so paired kinds order differently. Kind 0 sorts views by descending Z, kind 4 by
 * pager decor and position. Kind 1 compares byte content, kind 5 only lengths. Kind 7 compares
 * strings from index 4 on, and other kinds use String.compareTo.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public final int compareViews(View view1, View view2) {
        float firstZ;
        float secondZ;
        switch (this.kind) {
            case 0:
                WeakHashMap map = ViewCompat.viewPropertyAnimatorMap;
                // Before API 21 both Z values are 0, so every pair ties.
                if (Build.VERSION.SDK_INT >= 21) {
                    firstZ = view1.getZ();
                } else {
                    firstZ = 0.0F;
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    secondZ = view2.getZ();
                } else {
                    secondZ = 0.0F;
                }
                // Higher Z sorts first. Example: Z 4 against Z 2 returns -1.
                if (firstZ > secondZ) {
                    return -1;
                }
                if (firstZ < secondZ) {
                    return 1;
                }
                return 0;
            // Reached for kind 4: the view casts assume PagerLayoutParams.
            default:
                PagerLayoutParams params1 = (PagerLayoutParams) view1.getLayoutParams();
                PagerLayoutParams params2 = (PagerLayoutParams) view2.getLayoutParams();
                boolean firstIsDecor = params1.isDecor;
                boolean secondIsDecor = params2.isDecor;
                if (firstIsDecor != secondIsDecor) {
                    // Non-decor views come before decor views, whatever their positions.
                    return firstIsDecor ? 1 : -1;
                }
                // Then ascending position. Example: 3 against 1 returns 2, so position 1 sorts
                // first.
                return params1.position - params2.position;
        }
    }

    public final int compareStrings(String first, String second) {
        switch (this.kind) {
            case 7:
                int min = Math.min(first.length(), second.length());
                int i = 4;
                // Characters before index 4 are ignored. Example: "abcdX" against "zzzzY" returns
                // -1 from 'X' < 'Y'.
                while (i < min) {
                    char firstChar = first.charAt(i);
                    char secondChar = second.charAt(i);
                    if (firstChar == secondChar) {
                        i++;
                    } else if (firstChar < secondChar) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
                int firstLength = first.length();
                int secondLength = second.length();
                // When the shared part matches, the shorter string sorts first. Equal lengths tie,
                // so "aaaaZ" and "bbbbZ" compare as 0.
                if (firstLength == secondLength) {
                    return 0;
                }
                if (firstLength < secondLength) {
                    return -1;
                }
                return 1;
            default:
                return first.compareTo(second);
        }
    }

    public final int compareBytes(byte[] first, byte[] second) {
        switch (this.kind) {
            case 1:
                // Only arrays of equal length are compared by content, as signed bytes. Example:
                // {1, 5} against {1, -3} returns 5 - (-3) = 8.
                if (first.length == second.length) {
                    for (int i = 0; i < first.length; i++) {
                        byte firstByte = first[i];
                        byte secondByte = second[i];
                        if (firstByte != secondByte) {
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                // Arrays of different length are ordered by length alone, shorter first, whatever
                // their bytes.
                return first.length - second.length;
            // Reached for kind 5, which ignores content, so equal-length arrays always tie.
            default:
                return first.length - second.length;
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return compareViews((View) first, (View) second);
            case 1:
                return compareBytes((byte[]) first, (byte[]) second);
            case 2:
                LayoutAnchor firstAnchor = (LayoutAnchor) first;
                LayoutAnchor secondAnchor = (LayoutAnchor) second;
                int result = 1;
                int firstHasNoRecycler = firstAnchor.recyclerView == null ? 1 : 0;
                // Anchors whose recyclerView is set sort before those with null.
                if (firstHasNoRecycler == (secondAnchor.recyclerView == null ? 1 : 0)) {
                    // Anchors with pendingScroll true sort before those without.
                    if (firstAnchor.pendingScroll == secondAnchor.pendingScroll) {
                        // Positions sort descending. Example: positions 2 and 5 give 3, so the 5
                        // comes first. Offsets then sort ascending.
                        int positionDiff = secondAnchor.position - firstAnchor.position;
                        if (positionDiff != 0) {
                            return positionDiff;
                        }
                        int offsetDiff = firstAnchor.offset - secondAnchor.offset;
                        if (offsetDiff != 0) {
                            return offsetDiff;
                        }
                        return 0;
                    } else if (!firstAnchor.pendingScroll) {
                        return 1;
                    } else {
                        return -1;
                    }
                } else {
                    if (firstHasNoRecycler == 0) {
                        result = -1;
                    }
                    return result;
                }
            case 3:
                // Ascending gravity, computed by subtraction.
                return ((ViewState) first).gravity - ((ViewState) second).gravity;
            case 4:
                return compareViews((View) first, (View) second);
            case 5:
                return compareBytes((byte[]) first, (byte[]) second);
            case 6:
                return ((Comparable) first).compareTo((Comparable) second);
            case 7:
                return compareStrings((String) first, (String) second);
            // Any kind not listed falls through to compareStrings, and so to String.compareTo.
            default:
                return compareStrings((String) first, (String) second);
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}

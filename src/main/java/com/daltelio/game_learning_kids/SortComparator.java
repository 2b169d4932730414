package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * Orders several unrelated types; kind picks the rule and compare() casts both arguments to the
 * type that rule expects.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    /**
     * Kind 0 orders by Z, highest first. Any other kind orders pager children: non-decor views
     * before decor views, then by ascending position.
     */
    public final int compareViews(View view1, View view2) {
        float i;
        float i2;
        switch (this.kind) {
            case 0:
                WeakHashMap map = ViewCompat.viewPropertyAnimatorMap;
                // Below API 21 both Z values are 0, so every pair ties and the original order is
                // kept.
                if (Build.VERSION.SDK_INT >= 21) {
                    i = view1.getZ();
                } else {
                    i = 0.0F;
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    i2 = view2.getZ();
                } else {
                    i2 = 0.0F;
                }
                if (i > i2) {
                    return -1;
                }
                if (i < i2) {
                    return 1;
                }
                return 0;
            default:
                PagerLayoutParams params1 = (PagerLayoutParams) view1.getLayoutParams();
                PagerLayoutParams params2 = (PagerLayoutParams) view2.getLayoutParams();
                boolean z = params1.isDecor;
                boolean z2 = params2.isDecor;
                if (z != z2) {
                    return z ? 1 : -1;
                }
                int i4 = params1.position;
                int i5 = params2.position;
                return i4 - i5;
        }
    }

    /**
     * Kind 7 ignores the first four characters and compares the rest char by char. When those
     * match, the shorter string comes first. Example: "abcdX" against "wxyzA" compares 'X' with
     * 'A' and returns 1. Any other kind uses natural String order.
     */
    public final int compareStrings(String str, String str2) {
        switch (this.kind) {
            case 7:
                int min = Math.min(str.length(), str2.length());
                int i = 4;
                // Starting at 4 means two strings of four characters or fewer differ only by
                // length.
                while (i < min) {
                    char charAt = str.charAt(i);
                    char charAt2 = str2.charAt(i);
                    if (charAt == charAt2) {
                        i++;
                    } else if (charAt < charAt2) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
                int length2 = str.length();
                int length3 = str2.length();
                if (length2 == length3) {
                    return 0;
                }
                if (length2 < length3) {
                    return -1;
                }
                return 1;
            default:
                return str.compareTo(str2);
        }
    }

    /**
     * Kind 1 puts the shorter array first and compares equal-length arrays byte by byte. Bytes are
     * signed, so 0x80 sorts before 0x01. Any other kind compares lengths only.
     */
    public final int compareBytes(byte[] bArr, byte[] bArr2) {
        switch (this.kind) {
            case 1:
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                int length2 = bArr.length;
                int length3 = bArr2.length;
                return length2 - length3;
            default:
                return bArr.length - bArr2.length;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kinds 4 and 5 reuse the helpers, which take their default branch for those kinds. Kind 4
        // gets the decor/position order and kind 5 gets a length-only comparison.
        switch (this.kind) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                return compareBytes((byte[]) obj, (byte[]) obj2);
            case 2:
                // Anchors with a non-null recyclerView come first, then those with pendingScroll
                // set. Position is compared in descending order and offset in ascending order.
                LayoutAnchor layoutAnchor = (LayoutAnchor) obj;
                LayoutAnchor layoutAnchor2 = (LayoutAnchor) obj2;
                int i = 1;
                int i2 = layoutAnchor.recyclerView == null ? 1 : 0;
                if (i2 == (layoutAnchor2.recyclerView == null ? 1 : 0)) {
                    if (layoutAnchor.pendingScroll == layoutAnchor2.pendingScroll) {
                        int i3 = layoutAnchor2.position - layoutAnchor.position;
                        if (i3 != 0) {
                            return i3;
                        }
                        int i4 = layoutAnchor.offset - layoutAnchor2.offset;
                        if (i4 != 0) {
                            return i4;
                        }
                        return 0;
                    } else if (!layoutAnchor.pendingScroll) {
                        return 1;
                    } else {
                        return -1;
                    }
                } else {
                    if (i2 == 0) {
                        i = -1;
                    }
                    return i;
                }
            case 3:
                return ((ViewState) obj).gravity - ((ViewState) obj2).gravity;
            case 4:
                return compareViews((View) obj, (View) obj2);
            case 5:
                return compareBytes((byte[]) obj, (byte[]) obj2);
            case 6:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 7:
                return compareStrings((String) obj, (String) obj2);
            default:
                return compareStrings((String) obj, (String) obj2);
        }
    }

    public SortComparator(int i) {
        this.kind = i;
    }
}

/*
 * Fixed version value 1.7.21 packed into one int, with equality, hashing and ordering all based on
 * that int.
 */
package com.daltelio.game_learning_kids;

public final class VersionNumber implements Comparable<VersionNumber> {
    public static final VersionNumber INSTANCE = new VersionNumber();
    /**
     * Major sits in bits 16 and up, minor in bits 8 to 15 and patch in bits 0 to 7: (1 << 16) + (7
     * << 8) + 21 = 65536 + 1792 + 21 = 67349.
     */
    public final int encoded;

    @Override
    public final String toString() {
        return "1.7.21";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        VersionNumber versionNumber;
        if (!(other instanceof VersionNumber)) {
            versionNumber = null;
        } else {
            versionNumber = (VersionNumber) other;
        }
        if (versionNumber == null || this.encoded != versionNumber.encoded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.encoded;
    }

    public VersionNumber() {
        int major = 1;
        IntRange intRange = new IntRange(0, 255);
        // Each component is checked only against the range's upper bound of 255, so it fits its
        // 8-bit field before packing.
        boolean z = major <= intRange.last;
        if (z) {
            intRange = new IntRange(0, 255);
            int minor = 7;
            z = minor <= intRange.last;
            if (z) {
                intRange = new IntRange(0, 255);
                int patch = 21;
                z = patch <= intRange.last;
                if (z) {
                    this.encoded = (major << 16) + (minor << 8) + patch;
                    return;
                }
                throw new IllegalArgumentException(("Version components are out of range: 1.7.21").toString());
            }
            throw new IllegalArgumentException(("Version components are out of range: 1.7.21").toString());
        }
        throw new IllegalArgumentException(("Version components are out of range: 1.7.21").toString());
    }

    @Override
    public final int compareTo(VersionNumber other) {
        Analytics.checkParameterNotNull(other, "other");
        // Plain subtraction cannot overflow because encoded stays below 2^24; the sign of the
        // difference gives the order.
        return this.encoded - other.encoded;
    }
}

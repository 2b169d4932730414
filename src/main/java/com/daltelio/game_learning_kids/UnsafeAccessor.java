/*
 * Wraps an Unsafe instance with typed field access at raw offsets, building float and double
 * access on the int and long primitives. The variant chosen at construction only selects which
 * private helper each public method calls.
 */
package com.daltelio.game_learning_kids;

import sun.misc.Unsafe;

// Reads and writes floats and doubles through Unsafe as their raw int and long bits.
public class UnsafeAccessor extends MemoryAccessor {
    /**
     * Zero is the default from the one-argument constructor; any other value takes the default
     * branch of each switch.
     */
    public final int variant;

    public UnsafeAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.variant = i;
    }

    public UnsafeAccessor(Unsafe unsafe) {
        this(unsafe, 0);
    }

    /**
     * A volatile read of the 64 bits at offset j of obj, so writes made before it are seen.
     */
    @Override
    public final void readLong(long j, Object obj) {
        this.unsafe.getLongVolatile(obj, j);
    }

    @Override
    public final void writeObject(Object obj, long j, Object value) {
        // Stores the reference with a plain write, without the volatile ordering that readLong
        // uses.
        this.unsafe.putObject(obj, j, value);
    }

    private final void putDoubleBits(Object obj, long j, double d) {
        // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN's exact bits may
        // not survive a round trip.
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    private final double readDoubleBits(long j, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    private final double readDoubleBitsAlt(long j, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    private final float readFloatBits(long j, Object obj) {
        // Reads the 4 bytes at offset j as an int and reinterprets them, so 0x3F800000 reads back
        // as 1.0f.
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    private final float readFloatBitsAlt(long j, Object obj) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    private final void putDoubleBitsAlt(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    private final void putFloatBits(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    private final void putFloatBitsAlt(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    /**
     * Both branches read the 8 bytes at j as a long and convert them, so getDouble returns the
     * same value for any variant.
     */
    public final double getDouble(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return readDoubleBits(j, obj);
            default:
                return readDoubleBitsAlt(j, obj);
        }
    }

    public final float getFloat(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return readFloatBitsAlt(j, obj);
            default:
                return readFloatBits(j, obj);
        }
    }

    public final void putDouble(Object obj, long j, double d) {
        switch (this.variant) {
            case 0:
                putDoubleBitsAlt(obj, j, d);
                return;
            default:
                putDoubleBits(obj, j, d);
                return;
        }
    }

    public final void putFloat(Object obj, long j, float f) {
        switch (this.variant) {
            case 0:
                putFloatBits(obj, j, f);
                return;
            default:
                putFloatBitsAlt(obj, j, f);
                return;
        }
    }
}

/*
 * Writes and seeks keyed fields in a Parcel, where each field starts with a length int followed by
 * a key int. writeKey leaves a zero placeholder for the length. When the next key is written, it
 * patches the previous placeholder with the byte distance. seekKey walks these headers forward
 * from position until it finds the key or passes endPosition. copy creates a nested writer over
 * the same parcel that shares the three method caches and extends the prefix by two spaces.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelBase {
    public final int endPosition;
    public int lastKey;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1;
    public int position;
    public final int startPosition;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new MethodCache(), new MethodCache(), new MethodCache());
    }

    @Override // com.daltelio.game_learning_kids.ParcelBase
    public final ParcelWriter copy() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // If nothing has been read yet, meaning position still equals startPosition, the child
        // ends where this writer ends. Otherwise the child ends where reading stopped.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelWriter(parcel, dataPosition, end, GameUtils.concat(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override // com.daltelio.game_learning_kids.ParcelBase
    public final void writeKey(int key) {
        int previousKey = this.lastKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previousKey >= 0) {
            int placeholderPosition = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(placeholderPosition);
            // The length is measured from the placeholder itself, so it covers both header ints
            // plus the field data. For example, a placeholder at 100 with the position now at 140
            // writes 40.
            parcel.writeInt(dataPosition - placeholderPosition);
            parcel.setDataPosition(dataPosition);
        }
        this.lastKey = key;
        // The placeholder offset is remembered per key so that the next writeKey call can go back
        // and fill it in.
        sparseIntArray.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, MethodCache readCache, MethodCache writeCache, MethodCache classCache) {
        super(readCache, writeCache, classCache);
        this.lastKey = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.prefix = prefix;
    }

    @Override // com.daltelio.game_learning_kids.ParcelBase
    public final boolean seekKey(int key) {
        while (true) {
            int readPosition = this.position;
            if (readPosition >= this.endPosition) {
                // Past the end, the result depends only on whether the last header read carried
                // the wanted key.
                return this.currentKey == key;
            }
            int lastReadKey = this.currentKey;
            if (lastReadKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so the scan gives up once the current key
            // sorts after the target. For example, current 9 and target 10 give "9" greater than
            // "10", which returns false.
            if (String.valueOf(lastReadKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldStart);
            int fieldLength = parcel.readInt();
            this.currentKey = parcel.readInt();
            // Adding the stored length moves position onto the next field's header, because that
            // length already includes this header's two ints.
            this.position += fieldLength;
        }
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean equal(Object a, Object b) {
        return TempData.areEqual(a, b);
    }
}

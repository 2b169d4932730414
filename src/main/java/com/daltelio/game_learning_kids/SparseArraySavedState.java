/*
 * Parcelable saved state that carries a SparseArray of Parcelable values next to the parent's
 * super state. The parcel layout is the super state, then a count, then the key array, then the
 * value array. The Parcel constructor reads the count and both arrays after super(source, loader)
 * has read its part.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArraySavedState extends SavedStateBase
{
    public static final Parcelable.Creator<SparseArraySavedState> CREATOR = new ParcelableCreator(2);
    public SparseArray values;

    public SparseArraySavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        // The count sizes the key array, and readIntArray needs exactly that length to match what
        // writeToParcel wrote.
        int size = source.readInt();
        int keys[] = new int[size];
        source.readIntArray(keys);
        Parcelable values[] = source.readParcelableArray(loader);
        // append fits because keyAt returned the keys in ascending order when they were written,
        // so each key goes at the end.
        this.values = new SparseArray(size);
        for(int i = 0; i < size; i++)
            this.values.append(keys[i], values[i]);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(superState, flags);
        int size = 0;
        // A null map is written as size 0 with empty arrays, so it reads back as an empty
        // SparseArray rather than null.
        if(values != null)
            size = values.size();
        dest.writeInt(size);
        int keys[] = new int[size];
        Parcelable values[] = new Parcelable[size];
        for(int i = 0; i < size; i++)
        {
            keys[i] = this.values.keyAt(i);
            values[i] = (Parcelable)this.values.valueAt(i);
        }

        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }


    /**
     * values stays null until a caller sets it; writeToParcel accepts that.
     */
    public SparseArraySavedState(Parcelable superState)
    {
        super(superState);
    }
}

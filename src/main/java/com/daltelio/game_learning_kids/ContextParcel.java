/*
 * Parcelable carrying a label, three flags and a Context. writeToParcel writes them as fields 1 to
 * 5 inside an object header. The constructor rebuilds the Context from a binder through
 * ObjectWrapper, and CREATOR reads parcels back through BundleCreator.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<ContextParcel> CREATOR = new BundleCreator(18);
    public final Context context;
    public final boolean thirdFlag;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final String label;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // o records where the header began; finishObjectHeader needs it to close the object, so
        // every field must be written between the two calls.
        int o = TempData.beginObjectHeader(20293, out);

        TempData.writeString(out, 1, this.label);

        TempData.writeBoolean(out, 2, this.firstFlag);

        TempData.writeBoolean(out, 3, this.secondFlag);

        // The Context travels as a binder wrapped in ObjectWrapper; the constructor reverses this
        // with unwrap.
        TempData.writeIBinder(out, 4, new ObjectWrapper(this.context));

        TempData.writeBoolean(out, 5, this.thirdFlag);

        TempData.finishObjectHeader(o, out);
    }
    public ContextParcel(String label, boolean firstFlag, boolean secondFlag, IBinder iBinder, boolean thirdFlag) {
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        Object unwrap = ObjectWrapper.unwrap(ObjectWrapper.asInterface(iBinder));
        // A binder that unwraps to null leaves context null; anything else is cast to Context.
        this.context = unwrap == null ? null : (Context) unwrap;
        this.thirdFlag = thirdFlag;
    }
}

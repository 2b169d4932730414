/*
 * Wraps an Android Bundle so it can be walked with BundleKeyIterator and written to a Parcel, and
 * exposes a number stored under "value".
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class DataBundle extends SafeParcelableBase implements Iterable {
   public static final Parcelable.Creator<DataBundle> CREATOR = new ParcelCreatorFactory(22);
   public final Bundle bundle;

   @Override
   public final Iterator iterator() {
      Iterator iterator = new BundleKeyIterator(this);
      return iterator;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerId = 20293;
      // The bundle field is written between beginObjectHeader and finishObjectHeader, and the
      // start offset returned here is handed back to close the header.
      int start = ParcelWriter.beginObjectHeader(headerId, parcel);
      Bundle copy = this.getBundle();
      int fieldId = 2;
      ParcelWriter.writeBundle(parcel, fieldId, copy);
      ParcelWriter.finishObjectHeader(start, parcel);
   }

   @Override
   public final String toString() {
      return this.bundle.toString();
   }

   public final Bundle getBundle() {
      // Returns a new Bundle, so callers that add or remove keys leave the wrapped one unchanged.
      Bundle copy = new Bundle(this.bundle);
      return copy;
   }

   public final Double getValue() {
      String key = "value";
      // Bundle.getDouble gives 0.0 when the key is absent, so a missing value reads as 0.0 rather
      // than null.
      return Double.valueOf(this.bundle.getDouble(key));
   }

   public DataBundle(Bundle bundle) {
      this.bundle = bundle;
   }
}

package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error parcel an ad load callback receives: a ResponseInfoParcelable read from the binder,
 * turned into the AdError the listener gets.
 */
public final class AdErrorInfo implements Parcelable {
    public static final Parcelable.Creator<AdErrorInfo> CREATOR = new ParcelableCreator2(27);
    public final ResponseInfoParcelable info;

    public AdErrorInfo(ResponseInfoParcelable info) {
        this.info = info;
    }

    public final AdError toAdError() {
        return info.toAdResponseInfo();
    }

    public final AdError getError() {
        return toAdError();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        info.writeToParcel(dest, flags);
    }
}

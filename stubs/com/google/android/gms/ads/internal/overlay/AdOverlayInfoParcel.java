/*
 * Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel (the description of a full-screen
 * ad overlay that is handed to AdActivity), which no served package has. Only the fields the app
 * reads, under the SDK's names; only the overlay type is parcelled, since no real overlay is shown here.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.daltelio.game_learning_kids.AdClickListener;
import com.daltelio.game_learning_kids.Executable;
import com.daltelio.game_learning_kids.OverlayParams;
import com.google.android.gms.internal.ads.zzdjf;

public class AdOverlayInfoParcel implements Parcelable {
    /** The ad view that opened the overlay. */
    public interface Host {
        Activity zzk();
    }

    /** The SDK version the overlay was made by. */
    public static class VersionInfo {
        public boolean zzd;
    }

    public int OooO0O0_3;
    public Object OooO00o_3;
    public AdClickListener OooO00o_2;
    public zzdjf OooO00o_18;
    public Host OooO00o_4;
    public OverlayParams OooO00o;
    public Executable OooO00o_9;
    public VersionInfo OooO00o_11 = new VersionInfo();

    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new Parcelable.Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel source) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.OooO0O0_3 = source.readInt();
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(OooO0O0_3);
    }
}

/*
 * Holds ad response info that can be sent through a Parcel: a version, an id, a class name, an
 * optional nested entry and an optional binder. toResponseInfo and toAdResponseInfo turn it into
 * plain data objects. Both copy the nested entry only one level deep, dropping that entry's own
 * nested entry and binder. toAdResponseInfo also wraps the binder in a ResponseAdapter.
 * writeToParcel writes all five fields, numbered 1 to 5, inside one object header; CREATOR
 * rebuilds instances from a parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseInfoParcelable> CREATOR = new ParcelCreator(18);
    public final int versionCode;
    public final String responseId;
    public final String responseClassName;
    public ResponseInfoParcelable nextResponseInfo;
    public IBinder binder;

    public ResponseInfoParcelable(int versionCode, String responseId, String responseClassName, ResponseInfoParcelable nextResponseInfo, IBinder binder) {
        this.versionCode = versionCode;
        this.responseId = responseId;
        this.responseClassName = responseClassName;
        this.nextResponseInfo = nextResponseInfo;
        this.binder = binder;
    }

    /**
     * Builds the nested entry with a null next, so a chain A to B to C comes back as A to B.
     */
    public final ResponseInfoData toResponseInfo() {
        ResponseInfoData nextAdapter = null;
        if (this.nextResponseInfo != null) {
            ResponseInfoParcelable nextInfo = this.nextResponseInfo;
            int cause = nextInfo.versionCode;
            String responseId = nextInfo.responseId;
            String responseClassName = nextInfo.responseClassName;
            nextAdapter = new ResponseInfoData(cause, responseId, responseClassName, null);
        }
        return new ResponseInfoData(
            this.versionCode, this.responseId, this.responseClassName, nextAdapter);
    }

    public final AdResponseInfo toAdResponseInfo() {
        ResponseInfoData nextAdapter = null;
        if (this.nextResponseInfo != null) {
            String responseId = this.nextResponseInfo.responseId;
            String responseClassName = this.nextResponseInfo.responseClassName;
            int cause = this.nextResponseInfo.versionCode;
            nextAdapter = new ResponseInfoData(cause, responseId, responseClassName, null);
        }
        int versionCode = this.versionCode;
        String responseId = this.responseId;
        String responseClassName = this.responseClassName;
        
        IResponseInfoApi responseInfo = null;
        // queryLocalInterface gives the local object when the binder lives in this process.
        // Otherwise the binder is wrapped in a proxy that makes calls across the process boundary.
        // With no binder, the result has a null adapter.
        if (this.binder != null) {
            IInterface iface = this.binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (iface instanceof IResponseInfoApi) {
                responseInfo = (IResponseInfoApi) iface;
            } else {
                responseInfo = new ResponseInfoProxy(this.binder);
            }
        }
        ResponseAdapter adResponseInfo = null;
        if (responseInfo != null) {
            adResponseInfo = new ResponseAdapter(responseInfo);
        }
        
        return new AdResponseInfo(
            versionCode, responseId, responseClassName, nextAdapter, adResponseInfo);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after the
        // last field is written. The field numbers 1 to 5 must match what the CREATOR side reads.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeString(dest, 2, this.responseId);
        ParcelWriter.writeString(dest, 3, this.responseClassName);
        ParcelWriter.writeParcelable(dest, 4, this.nextResponseInfo, flags);
        ParcelWriter.writeIBinder(dest, 5, this.binder);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}

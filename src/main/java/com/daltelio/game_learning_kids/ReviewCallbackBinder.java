/*
 * Receives the review service's answer: onTransact accepts only call 2, unpacks its bundle and
 * hands it to onReviewInfo, which a subclass implements.
 */
package com.daltelio.game_learning_kids;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * The binder the review service answers through: call 2 carries the review info bundle
 * (onReviewInfo).
 */
public abstract class ReviewCallbackBinder extends AidlBinderBase {

    public ReviewCallbackBinder() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 1);
    }

    public abstract void onReviewInfo(Bundle bundle);

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code != 2) {
            // Any other code returns false, reporting it as not handled.
            return false;
        }
        // A leading 0 marks a null bundle, so onReviewInfo can get null.
        Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        int unread = parcel.dataAvail();
        if (unread > 0) {
            // Leftover bytes mean an unexpected layout, so it throws.
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
        onReviewInfo(bundle);
        return true;
    }
}

/*
 * A parcelable request naming an account and a session id, written as three numbered fields inside
 * one object header.
 */
package com.daltelio.game_learning_kids;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a sign-in request is for, and the session it belongs to.
 */
public final class AccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new ParcelableCreator2(28);
    public final int versionCode;
    public final Account account;
    public final int sessionId;

    public AccountRequest(int versionCode, Account account, int sessionId) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is what finishObjectHeader needs to close the header,
        // so fields 1 to 3 are written between these two calls.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeInt(dest, 3, this.sessionId);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}

package com.daltelio.game_learning_kids;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message is status.OooO0O0, then ": ", then status.OooO00o_2, or nothing when that
        // field is null.
        super(status.OooO0O0 + ": " + (status.OooO00o_2 == null ? "" : status.OooO00o_2));
        this.status = status;
    }
}

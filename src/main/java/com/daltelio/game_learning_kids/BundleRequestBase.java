package com.daltelio.game_learning_kids;

import android.os.Bundle;

/** A request carrying a bundle: its request code, what is asked for (kind) and the data. */
public abstract class BundleRequestBase {
    public final int requestCode;
    public final int kind;
    public final Bundle data;

    public BundleRequestBase(int requestCode, int kind, Bundle data) {
        this.requestCode = requestCode;
        this.kind = kind;
        this.data = data;
    }
}

/*
 * Request carrying a Bundle; its mode is kept and also mapped to a value for the superclass.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public final class BundleLoaderRequest extends BundleRequestBase {
    public final int mode;
    public BundleLoaderRequest(int requestCode, Bundle data, int mode) {
        // Mode 1 passes 1; every other mode, such as 0 or 3, passes 2.
        super(requestCode, mode == 1? 1 : 2, data);
        this.mode = mode;
    }
}

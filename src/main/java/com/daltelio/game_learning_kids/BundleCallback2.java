/*
 * Binder interface that reports success or failure, each with a Bundle.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback2 extends IInterface {
    void onSucceed(Bundle bundle);
    void onFail(Bundle bundle);
}

/*
 * Binder-style interface that hands a received Bundle to its implementer.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onBundleReceived(Bundle bundle);
}

/*
 * Callback that receives a Bundle; what it does with it is up to each implementer.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle bundle);
}

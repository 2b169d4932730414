/*
 * Declares a single method that writes a value into a Bundle under a given key.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public interface BundleWriter {
    void writeToBundle(Bundle out, String key);
}

package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Supplies the state to save for its owner as a bundle.
 */
public interface BundleProvider {
    Bundle toBundle();
}

/*
 * Contract for turning an asset path into a BaseAssetFetcher for a font.
 */
package com.daltelio.game_learning_kids;

import android.content.res.AssetManager;

public interface FontLoader {
    BaseAssetFetcher loadFont(AssetManager assetManager, String path);
}

/*
 * Holds the image folder, an Android Context and a map of image models for a drawable callback.
 * The folder path is normalized to end with a slash. When the callback is not a View, no context
 * is available and the given models are dropped.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public final Context context;
    public String imageAssetsFolder;
    public final Map imageAssets;
    public static final Object LOCK = new Object();

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map imageModels) {
        this.imageAssetsFolder = imagesFolder;
        // For example "images" becomes "images/". Null or empty folders and "images/" stay as they
        // are.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            this.imageAssetsFolder = imagesFolder + '/';
        }
        // This branch calls PromptState.warnOnce, sets context to null and replaces the given map
        // with a fresh empty HashMap.
        if (!(callback instanceof View)) {
            PromptState.warnOnce("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.imageAssets = imageModels;
        }
    }
}

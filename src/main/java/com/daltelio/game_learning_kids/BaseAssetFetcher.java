package com.daltelio.game_learning_kids;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * Fetches one asset file: attach opens it and hands the open data to the callback, reset closes
 * it again. Subclasses choose how the asset is opened and what data class it gives.
 */
public abstract class BaseAssetFetcher implements AnimationTarget {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;
    public Object data;

    public BaseAssetFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }

    public abstract Class getDataClass();

    public abstract void closeResource(Object data) throws IOException;

    public abstract java.io.Closeable openAsset(AssetManager assetManager, String path) throws IOException;

    @Override
    public final void attach(Priority priority, ResultCallback4 callback) {
        try {
            data = openAsset(assetManager, assetPath);
            callback.onSuccess(data);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onFailure(e);
        }
    }

    @Override
    public final void reset() {
        if (data == null) {
            return;
        }
        try {
            closeResource(data);
        } catch (IOException e) {
            // A failed close leaves nothing else to undo.
        }
        data = null;
    }

    @Override
    public final void cancel() {
        // Opening an asset cannot be interrupted; reset closes what was opened.
    }

    @Override
    public final DataSource2 getHandle() {
        return DataSource2.LOCAL;
    }

    @Override
    public final Class getTargetClass() {
        return getDataClass();
    }
}

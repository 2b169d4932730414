package com.daltelio.game_learning_kids;

import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Fetches an asset as a file descriptor (mode 0) or as a stream (any other mode); the opening and
 * closing are AssetDataFetcher's for the same mode.
 */
public final class AssetPathReader extends BaseAssetFetcher {
    public final AssetDataFetcher fetcher;

    public AssetPathReader(AssetManager assetManager, String path, int mode) {
        super(assetManager, path, mode);
        this.fetcher = new AssetDataFetcher(assetManager, path, mode);
    }

    @Override
    public Class getDataClass() {
        return fetcher.getDataClass();
    }

    @Override
    public void closeResource(Object data) throws IOException {
        fetcher.closeResource(data);
    }

    @Override
    public Closeable openAsset(AssetManager assetManager, String path) throws IOException {
        return fetcher.openAsset(assetManager, path);
    }
}

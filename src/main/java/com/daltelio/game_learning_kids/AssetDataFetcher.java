/*
 * Opens an app asset in one of two forms, chosen by the mode given at construction: mode 0 gives a
 * ParcelFileDescriptor and any other mode gives an InputStream. getDataClass, openAsset and
 * closeResource all switch on that same mode, so the type each reports, opens and closes always
 * matches.
 */
package com.daltelio.game_learning_kids;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher extends BaseAssetFetcher {
    public final int mode;

    public AssetDataFetcher(AssetManager assetManager, String str, int i) {
        super(assetManager, str, 0);
        this.mode = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void closeResource(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                ((ParcelFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Closeable openAsset(AssetManager assetManager, String str) throws IOException {
        switch (this.mode) {
            case 0:
                // openFd works only for assets stored uncompressed in the package; for a
                // compressed asset it throws instead of returning a descriptor.
                return assetManager.openFd(str).getParcelFileDescriptor();
            default:
                return assetManager.open(str);
        }
    }
}

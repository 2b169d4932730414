package com.daltelio.game_learning_kids;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches a uri's content as a file descriptor through the content resolver: mode 0 gives a
 * ParcelFileDescriptor, any other mode an AssetFileDescriptor. reset closes it.
 */
public final class ResolverUriTarget implements AnimationTarget {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int mode;
    public AssetFileDescriptor descriptor;

    public ResolverUriTarget(ContentResolver resolver, Uri uri, int mode) {
        this.resolver = resolver;
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public final void attach(Priority priority, ResultCallback4 callback) {
        try {
            descriptor = resolver.openAssetFileDescriptor(uri, "r");
            if (descriptor == null) {
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            }
            callback.onSuccess(mode == 0 ? descriptor.getParcelFileDescriptor() : descriptor);
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public final void reset() {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                // Nothing else to undo.
            }
            descriptor = null;
        }
    }

    @Override
    public final void cancel() {
        // The open call cannot be interrupted; reset closes what was opened.
    }

    @Override
    public final DataSource2 getHandle() {
        return DataSource2.LOCAL;
    }

    @Override
    public final Class getTargetClass() {
        return mode == 0 ? ParcelFileDescriptor.class : AssetFileDescriptor.class;
    }
}

package com.daltelio.game_learning_kids;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches a uri's content as a stream through the content resolver; reset closes the stream.
 */
public final class ResolverStreamTarget implements AnimationTarget {
    public final ContentResolver resolver;
    public final Uri uri;
    public InputStream data;

    public ResolverStreamTarget(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void attach(Priority priority, ResultCallback4 callback) {
        try {
            data = resolver.openInputStream(uri);
            if (data == null) {
                throw new FileNotFoundException("InputStream is null for " + uri);
            }
            callback.onSuccess(data);
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public final void reset() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException e) {
                // Nothing else to undo.
            }
            data = null;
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
        return InputStream.class;
    }
}

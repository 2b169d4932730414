package com.daltelio.game_learning_kids;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.OsConstants;

/**
 * The image loader's rewinders for data that needs no rewinding (any object: handed out as it is)
 * and for a file descriptor (moved back to the file's start each time it is handed out).
 * RewinderFactory kinds 0 and 1 build them.
 */
public final class ObjectRewinder implements LoadData {
    public final Object data;

    public ObjectRewinder(Object data) {
        this.data = data;
    }

    public ObjectRewinder(ParcelFileDescriptor descriptor) {
        this.data = descriptor;
    }

    @Override
    public Object getBuffer() {
        if (data instanceof ParcelFileDescriptor) {
            try {
                CompatHelper.seekFile(((ParcelFileDescriptor) data).getFileDescriptor(), OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IllegalStateException("Cannot rewind the file descriptor", e);
            }
        }
        return data;
    }

    @Override
    public void close() {
    }
}

/*
 * Configures its base loader to produce InputStream data when the type code is 1 and
 * ParcelFileDescriptor data for any other code.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ContentStreamLoader extends BaseContentLoader {
    public ContentStreamLoader(Context context, int i) {
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}

/*
 * Serves image requests whose URI uses the file scheme. It opens the request's input stream, reads
 * the EXIF Orientation tag from the same URI's path, and returns the stream together with that
 * orientation, marked as loaded from disk.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class FileExifThumbnailLoader extends StreamRequestHandler {
    @Override // com.daltelio.game_learning_kids.StreamRequestHandler
    public final boolean canHandle(ImageRequest imageRequest) {
        return "file".equals(imageRequest.uri.getScheme());
    }

    @Override // com.daltelio.game_learning_kids.StreamRequestHandler
    public final BitmapResult decode(ImageRequest imageRequest, int i) {
        ByteSource source = StreamSources.source(openInputStream(imageRequest));
        LoadedFrom loadedFrom = LoadedFrom.DISK;
        ExifReader exifReader = new ExifReader(imageRequest.uri.getPath());
        ExifValue orientation = exifReader.getAttribute("Orientation");
        // Orientation stays 1 when the tag is absent or its value fails to parse.
        int rotation = 1;
        if (orientation != null) {
            try {
                rotation = orientation.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException e) {
                // A malformed orientation keeps the default value.
            }
        }
        // The first argument is left null; the result carries the byte source, the disk origin and
        // the orientation read above.
        return new BitmapResult(null, source, loadedFrom, rotation);
    }

    public FileExifThumbnailLoader(Context context) {
        super(context, 0);
    }
}

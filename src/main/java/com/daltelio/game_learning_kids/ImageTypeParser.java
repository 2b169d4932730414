/*
 * Declares how image headers are read: the Glide ImageType from a stream or a byte buffer, and the
 * orientation from a stream with a ByteArrayPool.
 */
package com.daltelio.game_learning_kids;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An interface for interacting with image header data.
 */
public interface ImageTypeParser {

  ImageHeaderParser.ImageType getTypeFromStream(InputStream is) throws IOException;

  ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer)
      throws IOException;

  int getOrientation(InputStream is, ByteArrayPool byteArrayPool)
      throws IOException;
}

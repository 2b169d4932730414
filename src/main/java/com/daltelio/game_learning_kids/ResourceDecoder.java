package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Decodes a source into a Resource at the requested width and height. canDecode reports whether
 * this decoder handles the source with those options.
 */
public interface ResourceDecoder {

  /**
   *
   * @param source The data to decode
   * @param options Options to apply when decoding.
   */
  default boolean canDecode(Object source, DecodeOptions options) throws IOException {
    return handles(source, options);
  }

  default boolean handles(Object source, DecodeOptions options) throws IOException {
    return canDecode(source, options);
  }

  /**
   * Returns a {@link com.daltelio.game_learning_kids.Resource} containing a decoded resource.
   */
  Resource decode(Object source, int width, int height, DecodeOptions options)
          throws IOException;
}

/*
 * Buffers raw bytes and decodes them as a String in the charset held by the owning LineReader.
 * toString drops one trailing carriage return (byte 13) before decoding.
 */
package com.daltelio.game_learning_kids;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteArrayOutputStream extends ByteArrayOutputStream {
   public final LineReader owner;

   public CharsetByteArrayOutputStream(LineReader owner, int size) {
      super(size);
      this.owner = owner;
   }

   public final String toString() {
      // Reads the inherited count and buf fields directly, so only the first count bytes are used.
      // Example: bytes 'a','b',13 give length 2 and "ab", and an empty buffer gives "".
      int count = super.count;
      byte[] buffer = super.buf;
      int length = count;
      // drop a trailing carriage return
      if (count > 0) {
         length = count;
         if (buffer[count - 1] == 13) {
            length = count - 1;
         }
      }

      try {
         return new String(buffer, 0, length, this.owner.charset.name());
      } catch (UnsupportedEncodingException e) {
         // The checked exception from decoding by name is rethrown as an AssertionError.
         throw new AssertionError(e);
      }
   }
}

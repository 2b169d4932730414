/*
 * Turns raw image data into a decoded resource through Android's ImageDecoder, with kind choosing
 * the input type: 0 takes a ByteBuffer, any other value an InputStream. A stream is first drained
 * into a byte array through a 16384-byte buffer taken from a shared AtomicReference slot, then
 * copied into a direct ByteBuffer. Both paths therefore end in the same BitmapDecoder.decodeSource
 * call.
 */
package com.daltelio.game_learning_kids;

import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteStreamDecoder implements DataDecoder {
   public final BitmapDecoder decoder;
   public final int kind;

   /**
    * Both branches build a plain BitmapDecoder, so kind only changes how canDecode and decode
    * treat their source.
    */
   public ByteStreamDecoder(int kind) {
      this.kind = kind;
      BitmapDecoder bitmapDecoder;
      switch(kind) {
         case 0:
            bitmapDecoder = new BitmapDecoder();
            break;
         default:
            bitmapDecoder = new BitmapDecoder();
      }

      this.decoder = bitmapDecoder;
   }

   @Override
   public final boolean canDecode(Object source, LoadOptions options) {
      switch(this.kind) {
         case 0:
            source = (ByteBuffer)source;
            return true;
         default:
            source = (InputStream)source;
            return true;
      }
   }

   @Override
   public final DecodedResource decode(Object source, int width, int height, LoadOptions options) throws IOException {
      ImageDecoder.Source imageSource;
      switch(this.kind) {
         case 0:
            imageSource = ImageDecoder.createSource((ByteBuffer)source);
            return this.decoder.decodeSource(imageSource, width, height, options);
         default:
            InputStream stream = (InputStream)source;
            int bufferSize = 16384;
            ByteArrayOutputStream output = new ByteArrayOutputStream(bufferSize);
            AtomicReference bufferRef = ByteArrayPool2.sharedBuffer;
            // Reuse the shared buffer when available and hand it back afterwards.
            byte[] pooled = (byte[])bufferRef.getAndSet(null);
            byte[] buffer;
            // getAndSet(null) empties the slot, so a second decode running at the same time finds
            // null here and allocates its own 16384-byte array.
            if(pooled == null) {
               buffer = new byte[bufferSize];
            } else {
               buffer = pooled;
            }

            while(true) {
               int read = stream.read(buffer);
               if(read < 0) {
                  bufferRef.set(buffer);
                  byte[] bytes = output.toByteArray();
                  ByteBuffer direct = ByteBuffer.allocateDirect(bytes.length);
                  ByteBuffer filled = direct.put(bytes);
                  int start = 0;
                  // put leaves the position at the end of the data; moving it back to 0 lets
                  // ImageDecoder read every byte, for example all 5000 bytes from index 0 rather
                  // than none.
                  ByteBuffer rewound = (ByteBuffer)filled.position(start);
                  ImageDecoder.Source streamSource = ImageDecoder.createSource(rewound);
                  return this.decoder.decodeSource(streamSource, width, height, options);
               }

               output.write(buffer, 0, read);
            }
      }
   }
}

package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

/**
 * Contains static methods to work with ZIP files.
 */
public abstract class ZipUtils {

  /**
   * Tries to find End Of Central Directory record for the given ZIP file.
   * 
   * @param file the file to look for EOCD in.
   * @return size and offset of the central directory.
   * @throws ZipException if the file is too short or no EOCD signature is found.
   */
  public static CentralDirectoryInfo findEndRecord(RandomAccessFile file)
      throws IOException {
    /*
     * Scan back, looking for the End Of Central Directory field. If the zip file doesn't contain an
     * EOCD comment, we'll find it on the first try.
     */
    long scanOffset = file.length() - 22L;
    if (scanOffset < 0) {
      throw new ZipException("File too short to be a zip file: " + file.length());
    }

    final long stopOffset = Math.max(scanOffset - 65536L, 0);
    final int endSigAsInt = Integer.reverseBytes(101010256);
    do {
      file.seek(scanOffset);
      if (file.readInt() == endSigAsInt) {

        // disk numbers
        file.skipBytes(2);
        file.skipBytes(2);

        // entry counts
        file.skipBytes(2);
        file.skipBytes(2);

        CentralDirectoryInfo rec = new CentralDirectoryInfo();
        rec.size = 0xffffffffL & Integer.reverseBytes(file.readInt());
        rec.offset = 0xffffffffL & Integer.reverseBytes(file.readInt());
        return rec;
      }
      scanOffset--;
    } while (scanOffset >= stopOffset);
    throw new ZipException("End Of Central Directory signature not found");
  }
}

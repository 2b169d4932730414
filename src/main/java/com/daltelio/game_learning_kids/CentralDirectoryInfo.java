package com.daltelio.game_learning_kids;

/**
 * Size and offset of a ZIP file's central directory, as the End Of Central Directory record gives
 * them.
 */
public final class CentralDirectoryInfo {
    public long size;
    public long offset;
}

package com.daltelio.game_learning_kids;

/**
 * One file of a native crash: its name and contents.
 */
public final class FilePayloadModelImpl extends FilePayloadModel {
    public final String filename;
    public final byte[] contents;

    public FilePayloadModelImpl(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}

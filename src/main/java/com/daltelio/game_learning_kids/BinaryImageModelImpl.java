package com.daltelio.game_learning_kids;

/**
 * One loaded binary image: base address, size, name and uuid.
 */
public final class BinaryImageModelImpl extends BinaryImageModel {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageModelImpl(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}

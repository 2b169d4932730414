package com.daltelio.game_learning_kids;

/**
 * The build id of a native library for one architecture.
 */
public final class ArchMappingModelImpl extends BaseMarker5 {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public ArchMappingModelImpl(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}

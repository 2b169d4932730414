package com.daltelio.game_learning_kids;

/**
 * The crash session id the report carries.
 */
public final class ClsIdModelImpl extends SparseArrayUtils {
    public final String clsId;

    public ClsIdModelImpl(String clsId) {
        this.clsId = clsId;
    }
}

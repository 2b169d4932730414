package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;

/**
 * Constants of the protobuf runtime.
 */
public final class ProtoInternal {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private ProtoInternal() {
    }
}

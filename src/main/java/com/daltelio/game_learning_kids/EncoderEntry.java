package com.daltelio.game_learning_kids;

/** A registered encoder and the resource type it writes (Headers.getEncoder). */
public final class EncoderEntry {
    public final Class type;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class type, ResourceEncoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}

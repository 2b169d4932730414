/*
 * Turns a Session into eleven named fields on an ObjectEncoderContext, one add call per field,
 * using descriptors created once as static constants. Each value is passed on as the session
 * getter returns it, except the identifier, which is turned into bytes first. A single shared
 * INSTANCE serves every caller, and the encoder keeps no state of its own.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class CrashSessionEncoder implements ObjectEncoder<Session> {

    public static final CrashSessionEncoder INSTANCE = new CrashSessionEncoder();

    /**
     * Each descriptor's name is the key its field is written under, and encode adds the fields in
     * the same order as they are declared here.
     */
    public static final FieldDescriptor GENERATOR = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");
    public static final FieldDescriptor STARTED_AT = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP = FieldDescriptor.of("app");
    public static final FieldDescriptor USER = FieldDescriptor.of("user");
    public static final FieldDescriptor OS = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Session session, ObjectEncoderContext objectEncoderContext)
            throws IOException {
        objectEncoderContext.add(GENERATOR, session.getGenerator());
        // The identifier string goes in as bytes encoded with Encodings.UTF_8 rather than as text.
        objectEncoderContext.add(IDENTIFIER, session.getIdentifier().getBytes(Encodings.UTF_8));
        objectEncoderContext.add(STARTED_AT, session.getStartedAt());
        objectEncoderContext.add(ENDED_AT, session.getEndedAt());
        objectEncoderContext.add(CRASHED, session.isCrashed());
        objectEncoderContext.add(APP, session.getApp());
        objectEncoderContext.add(USER, session.getUser());
        objectEncoderContext.add(OS, session.getOs());
        objectEncoderContext.add(DEVICE, session.getDevice());
        objectEncoderContext.add(EVENTS, session.getEvents());
        objectEncoderContext.add(GENERATOR_TYPE, session.getGeneratorType());
    }
}

/*
 * Holds a default ExtensionSupport and a full schema that is created by reflection once, when the
 * class initialises.
 */
package com.daltelio.game_learning_kids;

public abstract class ExtensionSchemas {
    public static final ExtensionSupport defaultSchema = new ExtensionSupport();
    public static final ExtensionSupport fullSchema;

    static {
        ExtensionSupport schema;
        try {
            // Only available when the full protobuf runtime is on the classpath.
            schema = (ExtensionSupport) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            // Any failure to load or construct the class leaves fullSchema null, so callers must
            // check it before use.
            schema = null;
        }
        fullSchema = schema;
    }
}

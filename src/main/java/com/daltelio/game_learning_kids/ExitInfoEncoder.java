/*
 * Turns a process's exit information into named fields. encode casts the value to
 * ExitInfoModelImpl and adds its eight fields to the context, each under the descriptor declared
 * for it, from pid through traceFile.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the exit information of a process. The encoder holds no state, so the one instance is shared.
 */
public final class ExitInfoEncoder implements ObjectEncoder {
    public static final ExitInfoEncoder INSTANCE = new ExitInfoEncoder();
    /**
     * The string given to each descriptor is the field name the context records, so renaming one
     * changes the encoded output.
     */
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor PROCESSNAME_KEY = FieldDescriptor.of("processName");
    public static final FieldDescriptor REASONCODE_KEY = FieldDescriptor.of("reasonCode");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor PSS_KEY = FieldDescriptor.of("pss");
    public static final FieldDescriptor RSS_KEY = FieldDescriptor.of("rss");
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TRACEFILE_KEY = FieldDescriptor.of("traceFile");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a ExitInfoModelImpl fails here with ClassCastException.
        ExitInfoModelImpl model = (ExitInfoModelImpl) ((ExitInfoModel) value);
        // The context must be an ObjectEncoderContext; anything else throws ClassCastException
        // before any field is added.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(PID_KEY, model.pid);
        objectEncoderContext.add(PROCESSNAME_KEY, model.processName);
        objectEncoderContext.add(REASONCODE_KEY, model.reasonCode);
        objectEncoderContext.add(IMPORTANCE_KEY, model.importance);
        // pss and rss are longs passed on as the model holds them, with no unit conversion here.
        objectEncoderContext.add(PSS_KEY, model.pss);
        objectEncoderContext.add(RSS_KEY, model.rss);
        objectEncoderContext.add(TIMESTAMP_KEY, model.timestamp);
        objectEncoderContext.add(TRACEFILE_KEY, model.traceFile);
    }
}

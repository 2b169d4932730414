/*
 * Holds a message with a numeric type, an optional settings part, a detail part and a single value
 * slot; it is built through a builder from the shared default instance and parsed from bytes
 * through the schema registry. The static setters record presence in bitField (bit 1 for type, bit
 * 2 for info) and set valueCase when the value slot is filled. parseFrom gets a fresh instance
 * from dynamicMethod, fills it through the schema, freezes it, and then checks that it is
 * initialized.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class DataEnvelope extends GeneratedMessageBase {
    /**
     * Created and registered in the static block so that lookups by class find it; newBuilder and
     * parseFrom both start from it.
     */
    private static final DataEnvelope DEFAULT_INSTANCE;

    // Fields are populated by the message schema during parsing.
    private int bitField;

    private Object value;

    private int type;

    private SettingsMessage2 info;

    private EnvelopeDetail detail;

    /**
     * Zero means the value slot is empty; setValue sets it to 4 alongside the TypeMessage it
     * stores in value.
     */
    private int valueCase = 0;

    static {
        DataEnvelope dataEnvelope = new DataEnvelope();
        DEFAULT_INSTANCE = dataEnvelope;
        GeneratedMessageBase.registerDefaultInstance(DataEnvelope.class, dataEnvelope);
    }

    public static void setType(DataEnvelope dataEnvelope, int type) {
        // The stored number is one less than the argument, e.g. setType(e, 3) stores 2.
        dataEnvelope.type = type - 1;
        dataEnvelope.bitField |= 1;
    }

    public static void setValue(DataEnvelope dataEnvelope, TypeMessage value) {
        dataEnvelope.value = value;
        dataEnvelope.valueCase = 4;
    }

    public static void setInfo(DataEnvelope dataEnvelope, SettingsMessage2 settingsMessage2) {
        dataEnvelope.info = settingsMessage2;
        dataEnvelope.bitField |= 2;
    }

    public static DataEnvelopeBuilder newBuilder() {
        return (DataEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataEnvelope parseFrom(byte[] data, ProtoMessage extensionRegistry) {
        try {
            DataEnvelope dataEnvelope = DEFAULT_INSTANCE;
            int length = data.length;
            // dynamicMethod(4) hits case 3 after subtracting one and returns a new empty
            // DataEnvelope, so DEFAULT_INSTANCE itself is never written.
            GeneratedMessageBase message = ((GeneratedMessageBase) dataEnvelope.dynamicMethod(4));
            try {
                MessageSchema2 schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
                schema.parseInto(message, data, 0, length, new LazyValue2(extensionRegistry));
                // Runs after parseInto, so the message is frozen before isInitialized is checked.
                schema.makeImmutable(message);
            } catch (ProtoErrors e) {
                throw e;
            } catch (UninitializedMessageException e4) {
                throw new ProtoErrors(e4.getMessage());
            } catch (IOException e2) {
                // An IOException that wraps a ProtoErrors is unwrapped so callers see the parse
                // error itself.
                if (e2.getCause() instanceof ProtoErrors) {
                    throw ((ProtoErrors) e2.getCause());
                }
                throw new ProtoErrors(e2);
            } catch (IndexOutOfBoundsException e3) {
                // Reading past the end of the array is reported as a truncated message.
                throw ProtoErrors.truncatedMessage();
            }
            if (!message.isInitialized()) {
                Throwable uninitialized = new UninitializedMessageException();
                throw new ProtoErrors(uninitialized.getMessage());
            }
            return (DataEnvelope) message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are keyed by method minus one: 1 returns the byte 1, 3 message info, 4 a new
        // message, 5 a new builder, 6 the default instance; 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", TypeVerifier.INSTANCE, "", "", TypeMessage.class};
                DataEnvelope dataEnvelope = DEFAULT_INSTANCE;
                return new MessageInfo(dataEnvelope, "", objects);
            case 3:
                return new DataEnvelope();
            case 4:
                return new DataEnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}

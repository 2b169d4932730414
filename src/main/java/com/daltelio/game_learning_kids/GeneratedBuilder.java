/*
 * Builds messages copy-on-write. The builder edits a mutable instance made from the default, and
 * buildPartial freezes that instance and returns it. The next write through ensureMutable then
 * copies its fields into a fresh instance first, so messages already handed out are not changed by
 * later edits. Schemas come from SchemaRegistry per message class.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

// Mutable builder around an immutable default message instance.
public abstract class GeneratedBuilder
        extends CloneableObject
{
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public GeneratedBuilder(GeneratedMessageLite defaultMessageInstance) {
        defaultInstance = defaultMessageInstance;
        if (defaultInstance.isMutable())
            throw new IllegalArgumentException("Default instance must be immutable.");
        instance = (GeneratedMessageLite)defaultInstance.dynamicMethod(4);
    }

    @Override
    public final GeneratedBuilder clone() {
        GeneratedBuilder generatedBuilderLite =
                (GeneratedBuilder)defaultInstance.dynamicMethod(5);
        // buildPartial freezes this builder's instance, so both builders now hold the same
        // immutable object and each copies it on its next write.
        generatedBuilderLite.instance = buildPartial();
        return generatedBuilderLite;
    }

    public final void ensureMutable() {
        if (instance.isMutable())
            return;
        GeneratedMessageLite generatedMessageLite =
                (GeneratedMessageLite)defaultInstance.dynamicMethod(4);
        GeneratedMessageLite generatedMessageLite2 = instance;
        // copyFields takes the target first, so fields flow from the frozen instance into the new
        // one and leave the frozen one untouched.
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).copyFields(generatedMessageLite, generatedMessageLite2);
        instance = generatedMessageLite;
    }

    public final void copyOnWrite() {
        ensureMutable();
    }

    public final GeneratedMessageLite build() {
        return buildChecked();
    }

    public final GeneratedMessageLite buildChecked() {
        GeneratedMessageLite generatedMessageLite = buildPartial();
        // A byte of 1 returns at once and 0 fails at once; any other value runs the schema's full
        // isInitialized check, and dynamicMethod(2) is then called on the message whatever the
        // outcome.
        byte byte0 = ((Byte)generatedMessageLite.dynamicMethod(1)).byteValue();
        if (byte0 != 1) {
            if (byte0 != 0) {
                boolean initialized =
                        SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).isInitialized(generatedMessageLite);
                generatedMessageLite.dynamicMethod(2);
                if (initialized)
                    return generatedMessageLite;
            }
            throw new ServiceException2((Object) null);
        }
        return generatedMessageLite;
    }

    public final GeneratedMessageLite buildPartial() {
        if (!instance.isMutable())
            return instance;
        GeneratedMessageLite generatedMessageLite = instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
        generatedMessageLite.markImmutable();
        return instance;
    }

    public final void mergeFrom(byte[] bytes, int offset, EmptyMapHolder extensionRegistry) {
        try {
            ensureMutable();
            try {
                // Parsing always starts at index 0 of bytes; the int named offset fills
                // parseFrom's length position.
                SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).parseFrom(instance, bytes, 0, offset, new LazyValue2(extensionRegistry));
                return;
            }
            catch (InvalidProtocolException invalidProtocolBufferException) {
                throw invalidProtocolBufferException;
            }
            catch (IndexOutOfBoundsException unused) {
                // An out-of-range index means the data ended early, so it surfaces as a
                // truncated-message error.
                throw InvalidProtocolException.truncatedMessage();
            }
            catch (IOException iOException) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", iOException);
            }
        }
        catch (Throwable throwable) {
            // Every throwable, including those rethrown above, leaves unchanged, so callers see
            // the original type even though the method declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic casts are erased, so this cast is never checked and the throwable propagates as
        // is; the return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}

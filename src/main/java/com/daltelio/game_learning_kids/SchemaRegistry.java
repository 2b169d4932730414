/*
 * Caches one reflection-backed schema per message class and uses it to copy, merge, compare, hash,
 * size, write and parse lite messages. schemaFor looks up or builds a ReflectiveSchema, which
 * gathers the class's storable fields once and numbers them by their position in that array. Each
 * operation walks the array and compares against the class's default instance to decide whether a
 * scalar counts as set. Unknown fields are reached through helpers that pick the field of the
 * message's own family. Nested messages recurse through the shared INSTANCE.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one schema per message class. The generated classes' info strings are empty here, so
 * a schema reads a message's fields by reflection instead: the non-final instance fields the
 * message class declares, numbered 1, 2, ... in declaration order, make up its wire format.
 */
public final class SchemaRegistry {
    /**
     * Shared registry: nested writes and parses go back through it, so each message class has one
     * schema in one cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Keys are message classes and values their schemas; being concurrent, it lets threads look up
     * and add schemas at the same time.
     */
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();

    public ProtoSchema schemaFor(Class messageType) {
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        // Fast path: a cached schema is reused and no field scan is done.
        ProtoSchema schema = (ProtoSchema) this.schemas.get(messageType);
        if (schema == null) {
            schema = new ReflectiveSchema(messageType);
            // Two threads may build a schema for the same class at once; putIfAbsent keeps the
            // first one stored, and this thread returns that one, so every caller shares one
            // instance.
            ProtoSchema previous = (ProtoSchema) this.schemas.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    /**
     * Keyed by the runtime class, so a subclass instance gets the subclass's schema; a null
     * message throws from getClass.
     */
    public ProtoSchema schemaFor(Object message) {
        return schemaFor(message.getClass());
    }

    /**
     * The schema of one message class, working on the fields that class declares.
     */
    public static final class ReflectiveSchema implements ProtoSchema {
        public final Class messageType;
        public final Field[] fields;

        public ReflectiveSchema(Class messageType) {
            this.messageType = messageType;
            List<Field> list = new ArrayList<>();
            // getDeclaredFields covers only this class, not superclass fields, and the order it
            // returns is what fixes each field's number.
            for (Field field : messageType.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, final and transient fields are skipped, so constants and cached values
                // are never read, written or counted as message data.
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !Modifier.isTransient(modifiers)) {
                    // Lets get and set reach private fields; without it they would throw
                    // IllegalAccessException.
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            // Index i of this array is field number i + 1 in every method below.
            this.fields = list.toArray(new Field[0]);
        }

        private static Object get(Field field, Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                // The checked reflection failure is rethrown unchecked so the schema methods keep
                // their signatures.
                throw new IllegalStateException(e);
            }
        }

        private static void set(Field field, Object message, Object value) {
            try {
                field.set(message, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private GeneratedMessageLite defaultMessage() {
            return GeneratedMessageLite.getDefaultInstance(this.messageType);
        }

        @Override
        public GeneratedMessageLite newInstance() {
            // What this schema hands out as a new message is the result of the default instance's
            // dynamicMethod(4), not of a constructor.
            return (GeneratedMessageLite) defaultMessage().dynamicMethod(4);
        }

        @Override
        public GeneratedMessageLite getDefaultInstance() {
            // Returns a fresh instance each call, not the shared default that defaultMessage
            // reads.
            return newInstance();
        }

        /**
         * Copies every field of source into target, unknown fields included.
         */
        @Override
        public void copyFields(Object target, Object source) {
            // Each field is copied by reference, so lists and nested messages end up shared
            // between source and target.
            for (Field field : this.fields) {
                set(field, target, get(field, source));
            }
            // The unknown-field set is shared by reference too, not duplicated.
            setUnknownFields((GeneratedMessageLite) target, unknownFieldsOf((GeneratedMessageLite) source));
        }

        /**
         * Fields of other that differ from the default replace those of message; lists are
         * appended.
         */
        @Override
        public void mergeFrom(Object message, Object other) {
            // The default instance is the yardstick for being set: a scalar of other equal to its
            // default value is treated as absent and leaves message's value alone.
            GeneratedMessageLite defaults = defaultMessage();
            for (Field field : this.fields) {
                Object value = get(field, other);
                if (value instanceof List) {
                    List theirs = (List) value;
                    // An empty list in other leaves message's list untouched.
                    if (theirs.isEmpty()) {
                        continue;
                    }
                    List mine = (List) get(field, message);
                    // When message's list is empty, other's list object is taken over as is and
                    // the two messages then share it.
                    if (mine.isEmpty()) {
                        set(field, message, theirs);
                    } else {
                        // Otherwise a mutable copy of message's list gets other's elements
                        // appended and replaces the field, so the old list, which may be frozen,
                        // is not changed; [1, 2] merged with [3] gives [1, 2, 3].
                        ProtoList merged = GeneratedMessageLite.mutableCopy((ProtoList) mine);
                        merged.addAll(theirs);
                        set(field, message, merged);
                    }
                } else if (field.getType() == int.class && field.getName().startsWith("bitField")) {
                    set(field, message, ((Integer) get(field, message)).intValue() | ((Integer) value).intValue());
                } else if (!Objects.equals(value, get(field, defaults))) {
                    set(field, message, value);
                }
            }
            UnknownFieldSetLite theirs = unknownFieldsOf((GeneratedMessageLite) other);
            // Unknown fields are appended only when other has some; a frozen set is swapped for a
            // mutable copy first.
            if (theirs.count > 0) {
                mutableUnknownFieldsOf((GeneratedMessageLite) message).appendAll(theirs);
            }
        }

        /**
         * Freezes the list fields and the unknown fields.
         */
        @Override
        public void makeImmutable(Object message) {
            for (Field field : this.fields) {
                Object value = get(field, message);
                // Only lists that are MutableListBase are frozen; nested message fields are not
                // visited here.
                if (value instanceof MutableListBase) {
                    ((MutableListBase) value).makeImmutable();
                }
            }
            unknownFieldsOf((GeneratedMessageLite) message).makeImmutable();
        }

        /**
         * The lite messages here have no required fields, so every message is initialized.
         */
        @Override
        public boolean isInitialized(Object message) {
            return true;
        }

        @Override
        public boolean isEqual(Object message, Object other) {
            for (Field field : this.fields) {
                // Fields are compared in array order with equals, and the first difference ends
                // the check.
                if (!Objects.equals(get(field, message), get(field, other))) {
                    return false;
                }
            }
            // Known fields alone are not enough: the unknown-field sets must be equal too.
            return unknownFieldsOf((GeneratedMessageLite) message).equals(unknownFieldsOf((GeneratedMessageLite) other));
        }

        @Override
        public boolean equalsOf(Object message, Object other) {
            return isEqual(message, other);
        }

        @Override
        public int computeHash(Object message) {
            // Starting from the class hash, each field folds in as hash * 53 + its hash, then the
            // unknown fields as * 29; with field hashes 1 and 2 and class hash c the result is ((c
            // * 53 + 1) * 53 + 2) * 29 + u, wrapping on overflow.
            int hash = this.messageType.hashCode();
            for (Field field : this.fields) {
                hash = hash * 53 + Objects.hashCode(get(field, message));
            }
            return hash * 29 + unknownFieldsOf((GeneratedMessageLite) message).hashCode();
        }

        @Override
        public int hashCodeOf(Object message) {
            return computeHash(message);
        }

        @Override
        public int getSerializedSize(Object message) {
            // Size is the known fields' encoded size plus the unknown fields' own size.
            return fieldsSize(message) + unknownFieldsOf((GeneratedMessageLite) message).computeSerializedSize();
        }

        @Override
        public int sizeOf(Object message) {
            return getSerializedSize(message);
        }

        private int fieldsSize(Object message) {
            GeneratedMessageLite defaults = defaultMessage();
            int size = 0;
            // Uses the same rule as writeTo for what gets written, so the two must change together
            // or the computed size and the written bytes disagree.
            for (int i = 0; i < this.fields.length; i++) {
                Object value = get(this.fields[i], message);
                if (value instanceof List) {
                    // Every list element counts as its own tagged entry, whether or not it equals
                    // a default.
                    for (Object element : (List) value) {
                        size += valueSize(i + 1, element);
                    }
                } else if (value != null && !Objects.equals(value, get(this.fields[i], defaults))) {
                    size += valueSize(i + 1, value);
                }
            }
            return size;
        }

        private static int valueSize(int fieldNumber, Object value) {
            // The wire-type bits are left zero because they never change how many bytes the tag
            // varint takes: field 1 gives tag 8, one byte; field 16 gives 128, two bytes.
            int tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
            if (value instanceof Integer) {
                // An Integer is sized as the unsigned 64-bit value of its sign-extended long, as
                // int32 encoding does, so -1 takes ten bytes plus the tag.
                return tagSize + CodedOutputStream.computeUInt64SizeNoTag(((Integer) value).longValue());
            }
            if (value instanceof Long) {
                return tagSize + CodedOutputStream.computeUInt64SizeNoTag(((Long) value).longValue());
            }
            if (value instanceof Boolean) {
                // A bool is a one-byte varint; floats are fixed 4 bytes and doubles fixed 8.
                return tagSize + 1;
            }
            if (value instanceof Float) {
                return tagSize + 4;
            }
            if (value instanceof Double) {
                return tagSize + 8;
            }
            int length;
            if (value instanceof String) {
                // Length is in encoded bytes of ProtoInternal.CHARSET, not in chars.
                length = ((String) value).getBytes(ProtoInternal.CHARSET).length;
            } else if (value instanceof ByteStringBase) {
                length = ((ByteStringBase) value).size();
            } else if (value instanceof GeneratedMessageLite) {
                // A nested message's size is computed recursively through its own
                // getSerializedSize.
                length = ((GeneratedMessageLite) value).getSerializedSize();
            } else {
                // Any other type cannot be encoded and stops the size computation.
                throw new IllegalArgumentException("Cannot serialize " + value.getClass().getName());
            }
            // Length-delimited form is tag, varint length, then the bytes: "abc" in field 2 takes
            // 1 + 1 + 3 = 5 bytes.
            return tagSize + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
        }

        /**
         * Writes every field that differs from the default (every element of a list), then the
         * unknown fields.
         */
        @Override
        public void writeTo(Object message, ProtoWriter2 writer) {
            GeneratedMessageLite defaults = defaultMessage();
            for (int i = 0; i < this.fields.length; i++) {
                Object value = get(this.fields[i], message);
                if (value instanceof List) {
                    for (Object element : (List) value) {
                        writeValue(writer, i + 1, element);
                    }
                } else if (value != null && !Objects.equals(value, get(this.fields[i], defaults))) {
                    writeValue(writer, i + 1, value);
                }
            }
            // Unknown fields are written after all known fields, in their own stored order.
            unknownFieldsOf((GeneratedMessageLite) message).writeTo(writer);
        }

        private static void writeValue(ProtoWriter2 writer, int fieldNumber, Object value) {
            if (value instanceof Integer) {
                writer.writeInt32WithTag(fieldNumber, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                writer.writeInt64WithTag(fieldNumber, ((Long) value).longValue());
            } else if (value instanceof Boolean) {
                writer.writeBoolWithTag(fieldNumber, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                writer.writeFloatWithTag(fieldNumber, ((Float) value).floatValue());
            } else if (value instanceof Double) {
                writer.writeDoubleWithTag(fieldNumber, ((Double) value).doubleValue());
            } else if (value instanceof String) {
                // A String goes out as its CHARSET bytes in a length-delimited entry, the same
                // shape valueSize counts.
                writer.writeBytesWithTag(fieldNumber, new ByteString(((String) value).getBytes(ProtoInternal.CHARSET)));
            } else if (value instanceof ByteStringBase) {
                ByteStringBase bytes = (ByteStringBase) value;
                // The ByteStringBase case is written by hand: tag with wire type 2, varint length,
                // then each byte read through internalByteAt.
                writer.output.writeTag(fieldNumber, 2);
                writer.output.writeUInt32NoTag(bytes.size());
                for (int i = 0; i < bytes.size(); i++) {
                    writer.output.writeRawByte(bytes.internalByteAt(i));
                }
            } else if (value instanceof GeneratedMessageLite) {
                GeneratedMessageLite nested = (GeneratedMessageLite) value;
                // A nested message is written through the registry schema of its own runtime
                // class.
                writer.writeMessageWithTag(fieldNumber, INSTANCE.schemaFor(nested.getClass()), nested);
            } else {
                throw new IllegalArgumentException("Cannot serialize " + value.getClass().getName());
            }
        }

        @Override
        public void writeTo(Object message, CodedWriter writer) {
            // CodedWriter wraps a ProtoWriter2, and the write goes through that inner writer.
            writeTo(message, writer.writer);
        }

        @Override
        public void mergeFrom(Object message, ProtoWriter2 writer) {
            // This overload writes message out to writer; nothing is read into message.
            writeTo(message, writer);
        }

        @Override
        public void parseFrom(Object message, byte[] data, int offset, int length, LazyValue2 options) throws IOException {
            // Turns the length into the exclusive limit that parseInto expects.
            parseInto(message, data, offset, offset + length, options);
        }

        /**
         * Reads the fields in data[offset, limit) into message. Field numbers this class does not
         * have go to the unknown fields.
         */
        @Override
        public void parseInto(Object message, byte[] data, int offset, int limit, LazyValue2 options) throws IOException {
            GeneratedMessageLite target = (GeneratedMessageLite) message;
            // A one-element array serves as a shared cursor, so readVarint, readFixed and
            // readValue all advance the same position.
            int[] pos = {offset};
            while (pos[0] < limit) {
                // The low three bits are the wire type and the rest the field number: tag 18 is
                // field 2, wire type 2.
                int tag = (int) readVarint(data, pos, limit);
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (fieldNumber == 0) {
                    throw new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
                }
                // A field number past the array has no field, so its value goes to the unknown
                // fields; with three fields, field 5 does.
                Field field = fieldNumber <= this.fields.length ? this.fields[fieldNumber - 1] : null;
                // The field's current value is passed so readValue can tell which element type a
                // list holds.
                Object value = readValue(data, pos, limit, wireType, field, field == null ? null : get(field, target), options);
                if (field == null || value == null) {
                    // Unknown values are stored under the raw tag, with byte arrays wrapped in a
                    // ByteString.
                    mutableUnknownFieldsOf(target).storeField(tag, value instanceof byte[] ? new ByteString((byte[]) value) : value);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    ProtoList list = (ProtoList) get(field, target);
                    if (!((MutableListBase) list).isModifiable()) {
                        list = GeneratedMessageLite.mutableCopy(list);
                        set(field, target, list);
                    }
                    list.add(value);
                } else {
                    set(field, target, value);
                }
            }
        }

        private static Object readValue(byte[] data, int[] pos, int limit, int wireType, Field field, Object current, LazyValue2 options) throws IOException {
            // Unknown fields get Object as their type, so no type-specific branch matches them.
            Class type = field == null ? Object.class : field.getType();
            switch (wireType) {
                case 0: {
                    long value = readVarint(data, pos, limit);
                    // Varints are narrowed by a truncating cast for int fields, become true when
                    // nonzero for booleans, and stay long for long or unknown fields.
                    if (type == int.class) {
                        return (int) value;
                    }
                    if (type == boolean.class) {
                        return value != 0;
                    }
                    if (type == long.class || field == null) {
                        return value;
                    }
                    // Any other type here is a list: an IntArrayList gets an Integer element,
                    // anything else a Long.
                    return current instanceof IntArrayList ? (Object) Integer.valueOf((int) value) : (Object) Long.valueOf(value);
                }
                case 1: {
                    long bits = readFixed(data, pos, limit, 8);
                    // Fixed 64-bit values become doubles for double fields and for lists that are
                    // not LongProtoList; otherwise the raw bits stay a Long.
                    boolean doubles = type == double.class || (List.class.isAssignableFrom(type) && !(current instanceof LongProtoList));
                    return doubles ? (Object) Double.longBitsToDouble(bits) : (Object) bits;
                }
                case 5: {
                    int bits = (int) readFixed(data, pos, limit, 4);
                    // Fixed 32-bit values follow the same rule: floats unless the list is an
                    // IntArrayList, otherwise raw int bits.
                    boolean floats = type == float.class || (List.class.isAssignableFrom(type) && !(current instanceof IntArrayList));
                    return floats ? (Object) Float.intBitsToFloat(bits) : (Object) bits;
                }
                case 2: {
                    int length = (int) readVarint(data, pos, limit);
                    // A length that is negative after the int cast, or that runs past limit, is
                    // rejected before any bytes are taken.
                    if (length < 0 || pos[0] + length > limit) {
                        throw InvalidProtocolException.truncatedMessage();
                    }
                    int start = pos[0];
                    pos[0] += length;
                    if (type == String.class) {
                        return new String(data, start, length, ProtoInternal.CHARSET);
                    }
                    if (GeneratedMessageLite.class.isAssignableFrom(type)) {
                        ProtoSchema nestedSchema = INSTANCE.schemaFor(type);
                        GeneratedMessageLite nested = nestedSchema.newInstance();
                        // A nested message is parsed only within its own byte range and frozen
                        // before it is returned.
                        nestedSchema.parseInto(nested, data, start, start + length, options);
                        nestedSchema.makeImmutable(nested);
                        nested.markImmutable();
                        return nested;
                    }
                    byte[] bytes = new byte[length];
                    // The bytes are copied so the returned value does not alias the caller's
                    // buffer.
                    System.arraycopy(data, start, bytes, 0, length);
                    if (ByteStringBase.class.isAssignableFrom(type)) {
                        return new ByteString(bytes);
                    }
                    if (field != null && List.class.isAssignableFrom(type)) {
                        // A length-delimited value for a list field is read as a string element.
                        return new String(bytes, ProtoInternal.CHARSET);
                    }
                    // Unknown fields and other types keep the raw bytes.
                    return new ByteString(bytes);
                }
                default:
                    // Only wire types 0, 1, 2 and 5 are handled; any other tag fails the parse.
                    throw new InvalidWireTypeException();
            }
        }

        private static long readVarint(byte[] data, int[] pos, int limit) throws IOException {
            long result = 0;
            // Seven bits per byte, low bits first, while the high bit is set, for at most ten
            // bytes: 0xAC 0x02 gives 44 + 2 * 128 = 300.
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= limit) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                byte b = data[pos[0]++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            // A varint still continuing after ten bytes is malformed.
            throw new InvalidProtocolException("CodedInputStream encountered a malformed varint.");
        }

        private static long readFixed(byte[] data, int[] pos, int limit, int byteCount) throws IOException {
            // All bytes are checked to fit before any is read, so a short buffer fails without
            // moving the cursor.
            if (pos[0] + byteCount > limit) {
                throw InvalidProtocolException.truncatedMessage();
            }
            long result = 0;
            for (int i = 0; i < byteCount; i++) {
                // Fixed values are little-endian: bytes 01 00 00 00 give 1.
                result |= (data[pos[0]++] & 0xFFL) << (8 * i);
            }
            return result;
        }

        @Override
        public String toString(Object message) {
            // Builds text such as Foo{count=3, name=x}, using each value's own toString.
            StringBuilder builder = new StringBuilder(this.messageType.getSimpleName()).append('{');
            for (int i = 0; i < this.fields.length; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(this.fields[i].getName()).append('=').append(get(this.fields[i], message));
            }
            return builder.append('}').toString();
        }

        private static UnknownFieldSetLite unknownFieldsOf(GeneratedMessageLite message) {
            // The two families are checked through their own declared types, so the field read is
            // that family's unknown-field set rather than the base class's.
            if (message instanceof BaseProtoMessage) {
                return ((BaseProtoMessage) message).unknownFields;
            }
            if (message instanceof GeneratedMessageBase) {
                return ((GeneratedMessageBase) message).unknownFields;
            }
            return message.unknownFields;
        }

        private static void setUnknownFields(GeneratedMessageLite message, UnknownFieldSetLite fields) {
            // Each family's field takes only its own set type, so a set of the wrong family throws
            // ClassCastException here; this is why mutableUnknownFieldsOf builds a set of the
            // message's own family.
            if (message instanceof BaseProtoMessage) {
                ((BaseProtoMessage) message).unknownFields = (UnknownFieldSet) fields;
            } else if (message instanceof GeneratedMessageBase) {
                ((GeneratedMessageBase) message).unknownFields = (UnknownFieldStore) fields;
            } else {
                message.unknownFields = fields;
            }
        }

        /**
         * The message's unknown fields, replaced first by a mutable set of its family's type when
         * they are frozen.
         */
        private static UnknownFieldSetLite mutableUnknownFieldsOf(GeneratedMessageLite message) {
            UnknownFieldSetLite fields = unknownFieldsOf(message);
            // A set that is already mutable is returned as is, and edits to it go straight into
            // the message.
            if (fields.mutable) {
                return fields;
            }
            UnknownFieldSetLite fresh;
            if (message instanceof BaseProtoMessage) {
                fresh = UnknownFieldSet.newInstance();
            } else if (message instanceof GeneratedMessageBase) {
                fresh = UnknownFieldStore.newMutable();
            } else {
                fresh = UnknownFieldSetLite.newInstance();
            }
            // The frozen set's entries are copied into the fresh one before it replaces that set,
            // so no existing unknown field is lost.
            fresh.appendAll(fields);
            setUnknownFields(message, fresh);
            return fresh;
        }
    }
}

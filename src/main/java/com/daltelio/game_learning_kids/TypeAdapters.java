/*
 * Converts scalar Java values and collections to and from JSON, reading tokens from a ReadRequest
 * and writing through a JsonStreamWriter. All scalar kinds share one converter class that switches
 * on a kind number, and each factory pairs a primitive class and its box with the converter of
 * that kind. CollectionFactory builds one converter per collection type. It takes the element
 * type's converter from the registry and makes each collection through the registry's
 * constructors.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * The converters of the JSON registry for strings, numbers, booleans and characters, with a
 * factory for each, and the factory for collections.
 */
public final class TypeAdapters {
    /**
     * Each kind number must match a case in read and write: 0 boolean, 1 string, 2 int, 3 long, 4
     * double, 5 float, 6 short, 7 byte, 8 char, 9 any number.
     */
    public static final Converter BOOLEAN_ADAPTER = new ScalarConverter(0);
    public static final Converter STRING = new ScalarConverter(1);
    public static final Converter INTEGER = new ScalarConverter(2);
    public static final Converter LONG = new ScalarConverter(3);
    public static final Converter DOUBLE = new ScalarConverter(4);
    public static final Converter FLOAT = new ScalarConverter(5);
    public static final Converter SHORT = new ScalarConverter(6);
    public static final Converter BYTE = new ScalarConverter(7);
    public static final Converter CHARACTER = new ScalarConverter(8);
    public static final Converter NUMBER = new ScalarConverter(9);

    /**
     * Each factory is given the primitive class, the boxed class and the converter of the same
     * kind. Number has no primitive, so its class is passed twice.
     */
    public static final AnimationFactory BOOLEAN_FACTORY = new SingleTypeFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER, 1);
    public static final AnimationFactory STRING_FACTORY = new SingleTypeFactory(String.class, String.class, STRING, 1);
    public static final AnimationFactory INTEGER_FACTORY = new SingleTypeFactory(int.class, Integer.class, INTEGER, 1);
    public static final AnimationFactory LONG_FACTORY = new SingleTypeFactory(long.class, Long.class, LONG, 1);
    public static final AnimationFactory DOUBLE_FACTORY = new SingleTypeFactory(double.class, Double.class, DOUBLE, 1);
    public static final AnimationFactory FLOAT_FACTORY = new SingleTypeFactory(float.class, Float.class, FLOAT, 1);
    public static final AnimationFactory SHORT_FACTORY = new SingleTypeFactory(short.class, Short.class, SHORT, 1);
    public static final AnimationFactory BYTE_FACTORY = new SingleTypeFactory(byte.class, Byte.class, BYTE, 1);
    public static final AnimationFactory CHARACTER_FACTORY = new SingleTypeFactory(char.class, Character.class, CHARACTER, 1);
    public static final AnimationFactory NUMBER_FACTORY = new SingleTypeFactory(Number.class, Number.class, NUMBER, 1);
    public static final AnimationFactory COLLECTION_FACTORY = new CollectionFactory();

    private TypeAdapters() {
    }

    /**
     * One converter per kind of scalar; JSON null reads as null and a null value writes null.
     */
    public static final class ScalarConverter extends Converter {
        public final int kind;

        public ScalarConverter(int kind) {
            this.kind = kind;
        }

        @Override
        public Object read(ReadRequest reader) {
            // peek does not consume the token, so a JSON null is taken with nextNull and the
            // reader moves past it.
            ReadRequest.Token token = reader.peek();
            if (token == ReadRequest.Token.NULL) {
                reader.nextNull();
                return null;
            }
            switch (this.kind) {
                case 0:
                    // A string such as "true" is accepted too.
                    return token == ReadRequest.Token.STRING ? Boolean.valueOf(reader.nextString()) : Boolean.valueOf(reader.nextBoolean());
                case 1:
                    // A boolean token is read as the text "true" or "false"; any other token goes
                    // through nextString.
                    return token == ReadRequest.Token.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                case 2:
                    return Integer.valueOf(reader.nextInt());
                case 3:
                    return Long.valueOf(reader.nextLong());
                case 4:
                    return Double.valueOf(reader.nextDouble());
                case 5:
                    // The value is read as a double and then narrowed, so 0.1 loses precision as a
                    // float.
                    return Float.valueOf((float) reader.nextDouble());
                case 6:
                    // The narrowing casts wrap out-of-range values: 70000 becomes the short 4464,
                    // and 300 becomes the byte 44.
                    return Short.valueOf((short) reader.nextInt());
                case 7:
                    return Byte.valueOf((byte) reader.nextInt());
                case 8:
                    String text = reader.nextString();
                    // Exactly one character is allowed: "" and "ab" both throw.
                    if (text.length() != 1) {
                        throw new IllegalStateException("Expecting character, got: " + text);
                    }
                    return Character.valueOf(text.charAt(0));
                default:
                    // Kind 9 returns whatever number nextNumber gives.
                    return reader.nextNumber();
            }
        }

        @Override
        public void write(JsonStreamWriter writer, Object value) {
            if (value == null) {
                writer.writeNull();
                return;
            }
            switch (this.kind) {
                case 0:
                    writer.writeBoxedBoolean((Boolean) value);
                    return;
                case 1:
                    writer.writeString((String) value);
                    return;
                // The character is written as a one-character string, which is the form kind 8
                // reads back.
                case 8:
                    writer.writeString(String.valueOf(value));
                    return;
                // Kinds 2 to 7 and 9 are all written as numbers.
                default:
                    writer.writeNumber((Number) value);
            }
        }
    }

    /**
     * Makes the converter of a Collection type: a JSON array, each element through the element
     * type's converter, read into a collection made by the registry's constructors.
     */
    public static final class CollectionFactory implements AnimationFactory {
        @Override
        public Converter create(AdapterRegistry registry, TypeKey typeKey) {
            Class rawType = typeKey.rawType;
            // Raw types that are not Collections get null instead of a converter.
            if (!Collection.class.isAssignableFrom(rawType)) {
                return null;
            }
            // The element type comes from the generic type: List<String> gives String.
            Type elementType = TypeUtils.getCollectionElementType(typeKey.type, rawType);
            Converter elementAdapter = registry.getAdapter(new TypeKey(elementType));
            ValueProvider2 constructor = registry.constructorConstructor.resolveProvider(typeKey);
            return new CollectionConverter(new ReflectiveTypeAdapter(registry, elementAdapter, elementType), constructor);
        }
    }

    public static final class CollectionConverter extends Converter {
        public final Converter elementAdapter;
        public final ValueProvider2 constructor;

        public CollectionConverter(Converter elementAdapter, ValueProvider2 constructor) {
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public Object read(ReadRequest reader) {
            // A JSON null reads as a null collection, not an empty one.
            if (reader.peek() == ReadRequest.Token.NULL) {
                reader.nextNull();
                return null;
            }
            // A new collection is made on each read, and elements are added in array order; an
            // empty array gives an empty collection.
            Collection collection = (Collection) this.constructor.provide();
            reader.beginArray();
            while (reader.hasNext()) {
                collection.add(this.elementAdapter.read(reader));
            }
            reader.endArray();
            return collection;
        }

        @Override
        public void write(JsonStreamWriter writer, Object value) {
            // A null collection writes JSON null, while an empty one writes [].
            if (value == null) {
                writer.writeNull();
                return;
            }
            writer.beginArray();
            for (Object element : (Collection) value) {
                this.elementAdapter.write(writer, element);
            }
            writer.endArray();
        }
    }
}

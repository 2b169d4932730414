/*
 * Converts between JSON tokens and either timestamps or enum constants, and checks kind again on
 * every read and write. The timestamp form has no format of its own: the Date converter it is
 * given does the reading and writing, and its result is rewrapped.
 */
package com.daltelio.game_learning_kids;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Two converters in one. Kind 1 handles Timestamp by way of the registry's Date converter. Kind 0
 * handles an enum: a constant is written as its name and read back from it.
 */
public final class DelegatingTypeAdapter extends Converter {
    public final int kind;
    public final AnimationFactory factory;
    public final Converter dateAdapter;
    /**
     * Only the enum constructor fills this map, keyed by each constant's declared name.
     */
    public final Map nameToConstant = new HashMap();

    public DelegatingTypeAdapter(AnimationFactory factory, Converter dateAdapter, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.dateAdapter = dateAdapter;
    }

    public DelegatingTypeAdapter(Class enumClass) {
        this.kind = 0;
        this.factory = null;
        this.dateAdapter = null;
        // Expects an enum class, because each constant is cast to Enum.
        for (Object constant : enumClass.getEnumConstants()) {
            this.nameToConstant.put(((Enum) constant).name(), constant);
        }
    }

    @Override
    public Object read(ReadRequest reader) {
        if (this.kind == 1) {
            Date date = (Date) this.dateAdapter.read(reader);
            // The millisecond value is carried over unchanged, and a null Date stays null.
            return date != null ? new Timestamp(date.getTime()) : null;
        }
        // A JSON null is consumed so that the reader moves past it, and it maps to null.
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        // A name that matches no constant gives null, because the map lookup misses.
        return this.nameToConstant.get(reader.nextString());
    }

    @Override
    public void write(JsonStreamWriter writer, Object value) {
        if (this.kind == 1) {
            // The Timestamp is passed on as it is, since it is a Date.
            this.dateAdapter.write(writer, value);
            return;
        }
        // name() is used, not toString(), so a later read finds the constant again; null is passed
        // on as null.
        writer.writeString(value == null ? null : ((Enum) value).name());
    }
}

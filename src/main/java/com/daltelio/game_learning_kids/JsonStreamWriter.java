/*
 * Produces JSON text by keeping a stack of scope codes, one per open array or object, above a
 * document entry at the bottom. Each value method first writes any name held from name(); then
 * beforeValue writes the comma or colon that the top scope calls for and updates that scope; then
 * the token itself is written. Begin and end calls push and pop scopes. close demands a finished
 * document, and an emptied stack marks the writer closed so later calls throw.
 */
package com.daltelio.game_learning_kids;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * Writes a JSON document, one token at a time, as compact text. Methods are called in document
 * order (names before values inside objects); a call out of order throws IllegalStateException.
 * Write failures of the underlying writer are rethrown unchecked.
 */
public class JsonStreamWriter implements Closeable, Flushable {
    /**
     * Scope codes kept on the stack; a scope moves from its EMPTY code to its NONEMPTY code once
     * its first element is written, which tells beforeValue when a comma is due.
     */
    public static final int EMPTY_ARRAY = 1;
    public static final int NONEMPTY_ARRAY = 2;
    public static final int EMPTY_OBJECT = 3;
    public static final int DANGLING_NAME = 4;
    public static final int NONEMPTY_OBJECT = 5;
    public static final int EMPTY_DOCUMENT = 6;
    public static final int NONEMPTY_DOCUMENT = 7;
    public static final int CLOSED = 8;

    public final Writer out;
    /**
     * Open scopes, bottom first; push doubles the array when it is full, so 32 is only a starting
     * size.
     */
    public int[] stack = new int[32];
    public int stackSize;
    /**
     * Name given to name() but not yet written; it goes out only once its value arrives, which
     * lets writeNull with serializeNulls off drop it.
     */
    public String deferredName;
    /** When set, NaN and infinities are written and several top-level values are allowed. */
    public boolean lenient;
    /** When set, object members whose value is null are written; otherwise they are left out. */
    public boolean serializeNulls = true;

    public JsonStreamWriter(Writer out) {
        if (out == null) {
            throw new NullPointerException("out == null");
        }
        this.out = out;
        push(EMPTY_DOCUMENT);
    }

    /**
     * Writes the document as UTF-8 bytes to sink.
     */
    public JsonStreamWriter(final ByteSink sink) {
        // Each chunk the writer receives is encoded on its own into a new Buffer2 and passed to
        // sink in full.
        this(new Writer() {
            @Override
            public void write(char[] chars, int offset, int length) {
                Buffer2 buffer = new Buffer2();
                buffer.write(new String(chars, offset, length).getBytes(Util2.DEFAULT_CHARSET));
                sink.write(buffer, buffer.size);
            }

            @Override
            public void flush() {
                sink.flush();
            }

            @Override
            public void close() {
                sink.close();
            }
        });
    }

    private void push(int scope) {
        if (this.stackSize == this.stack.length) {
            this.stack = Arrays.copyOf(this.stack, this.stackSize * 2);
        }
        this.stack[this.stackSize++] = scope;
    }

    private int peekScope() {
        if (this.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return this.stack[this.stackSize - 1];
    }

    private void replaceTop(int scope) {
        this.stack[this.stackSize - 1] = scope;
    }

    private void raw(String s) {
        try {
            this.out.write(s);
        } catch (IOException e) {
            // The IOException leaves unchecked through sneakyThrow, so the public methods need no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    public void beginArray() {
        writeDeferredName();
        open(EMPTY_ARRAY, "[");
    }

    public void endArray() {
        close(EMPTY_ARRAY, NONEMPTY_ARRAY, "]");
    }

    public void beginObject() {
        writeDeferredName();
        open(EMPTY_OBJECT, "{");
    }

    public void endObject() {
        close(EMPTY_OBJECT, NONEMPTY_OBJECT, "}");
    }

    private void open(int empty, String openBracket) {
        // beforeValue runs on the enclosing scope before the new one is pushed, so the comma or
        // colon lands ahead of the bracket.
        beforeValue();
        push(empty);
        raw(openBracket);
    }

    private void close(int empty, int nonempty, String closeBracket) {
        int context = peekScope();
        // The top must be this bracket's own kind, so endArray on an open object fails here.
        if (context != nonempty && context != empty) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (this.deferredName != null) {
            throw new IllegalStateException("Dangling name: " + this.deferredName);
        }
        this.stackSize--;
        raw(closeBracket);
    }

    public void name(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        // Two names in a row with no value between them are refused.
        if (this.deferredName != null) {
            throw new IllegalStateException();
        }
        if (this.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        this.deferredName = name;
    }

    private void writeDeferredName() {
        if (this.deferredName != null) {
            int context = peekScope();
            // A comma goes before every name but the first in an object, and the scope turns to
            // DANGLING_NAME so the following beforeValue writes the colon. For {"a":1}, the name a
            // is written while the top is EMPTY_OBJECT, then ":" is written and the top becomes
            // NONEMPTY_OBJECT.
            if (context == NONEMPTY_OBJECT) {
                raw(",");
            } else if (context != EMPTY_OBJECT) {
                throw new IllegalStateException("Nesting problem.");
            }
            replaceTop(DANGLING_NAME);
            string(this.deferredName);
            this.deferredName = null;
        }
    }

    public void writeString(String value) {
        if (value == null) {
            writeNull();
            return;
        }
        writeDeferredName();
        beforeValue();
        string(value);
    }

    public JsonStreamWriter writeNull() {
        // A named null is written only with serializeNulls on; an array element or top-level null
        // is always written.
        if (this.deferredName != null) {
            if (!this.serializeNulls) {
                // The name is dropped together with its null value.
                this.deferredName = null;
                return this;
            }
            writeDeferredName();
        }
        beforeValue();
        raw("null");
        return this;
    }

    public void writeBoolean(boolean value) {
        writeDeferredName();
        beforeValue();
        raw(value ? "true" : "false");
    }

    public void writeBoxedBoolean(Boolean value) {
        if (value == null) {
            writeNull();
            return;
        }
        writeBoolean(value.booleanValue());
    }

    public void writeLong(long value) {
        writeDeferredName();
        beforeValue();
        raw(Long.toString(value));
    }

    public void writeNumber(Number value) {
        if (value == null) {
            writeNull();
            return;
        }
        writeDeferredName();
        String string = value.toString();
        // The number's text is checked rather than its type, so a Double or Float NaN or infinity
        // is refused unless lenient is set.
        if (!this.lenient && (string.equals("-Infinity") || string.equals("Infinity") || string.equals("NaN"))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        raw(string);
    }

    @Override
    public void flush() {
        if (this.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        try {
            this.out.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        this.out.close();
        int size = this.stackSize;
        // Only a single document scope that already holds a value counts as complete; an empty
        // document or an open array fails, though out has already been closed by then.
        if (size > 1 || (size == 1 && this.stack[size - 1] != NONEMPTY_DOCUMENT)) {
            throw new IOException("Incomplete document");
        }
        // An empty stack makes peekScope, name and flush report the writer closed.
        this.stackSize = 0;
    }

    private void string(String value) {
        StringBuilder builder = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    builder.append("\\\"");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    if (c < 0x20) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        raw(builder.append('"').toString());
    }

    private void beforeValue() {
        switch (peekScope()) {
            // A second top-level value is allowed only when lenient; the scope is already
            // NONEMPTY_DOCUMENT, so the replace changes nothing.
            case NONEMPTY_DOCUMENT:
                if (!this.lenient) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
                replaceTop(NONEMPTY_DOCUMENT);
                break;
            case EMPTY_DOCUMENT:
                replaceTop(NONEMPTY_DOCUMENT);
                break;
            case EMPTY_ARRAY:
                replaceTop(NONEMPTY_ARRAY);
                break;
            case NONEMPTY_ARRAY:
                raw(",");
                break;
            case DANGLING_NAME:
                raw(":");
                replaceTop(NONEMPTY_OBJECT);
                break;
            // EMPTY_OBJECT and NONEMPTY_OBJECT land here, because inside an object a value must
            // follow a name.
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

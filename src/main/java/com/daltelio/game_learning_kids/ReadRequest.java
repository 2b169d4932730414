/*
 * Parses JSON text that the caller pulls token by token. peek decides the next token from the
 * innermost scope on a stack and caches it in peeked, with its text in peekedText. The begin, end
 * and next methods check that cached token, clear it, and push or pop scopes. A caller must open a
 * container with beginArray or beginObject before reading inside it, read a name before each
 * object value, and close the container with the matching end method. The first peek loads the
 * whole reader into a char array, which pos then walks.
 */
package com.daltelio.game_learning_kids;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads a JSON document one token at a time. The whole input is read when the first token is
 * asked for. Malformed input throws IllegalStateException naming the offending position; the
 * lenient mode also accepts unquoted and single-quoted strings and names.
 */
public final class ReadRequest implements Closeable {
    /** The kinds of token, in the order whose ordinals the converters switch on. */
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /**
     * Scope codes kept on the stack; peek reads the top one to know which punctuation may come
     * next, and rewrites it as the container or document fills.
     */
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;

    public final Reader in;
    public boolean lenient;
    /**
     * Null until load runs, then the whole input.
     */
    public char[] text;
    /**
     * Index in text of the next unread char; once a token is peeked, it points past that token.
     */
    public int pos;
    public int[] stack = new int[32];
    /**
     * The document scope sits at index 0, so the top scope is always stack[stackSize - 1].
     */
    public int stackSize = 1;
    /** The token found by peek and not yet consumed, or null. */
    public Token peeked;
    /** For NAME, STRING, NUMBER and BOOLEAN tokens: their text. */
    public String peekedText;

    public ReadRequest(Reader in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        this.in = in;
        this.stack[0] = EMPTY_DOCUMENT;
    }

    private void load() {
        // The reader is drained only once; later calls reuse text.
        if (this.text != null) {
            return;
        }
        try {
            StringBuilder builder = new StringBuilder();
            char[] chunk = new char[1024];
            int count;
            while ((count = this.in.read(chunk)) != -1) {
                builder.append(chunk, 0, count);
            }
            this.text = builder.toString().toCharArray();
        } catch (IOException e) {
            // A read failure surfaces as an unchecked IllegalStateException wrapping the
            // IOException.
            throw new IllegalStateException(e);
        }
    }

    private void push(int scope) {
        // The stack doubles when full: with 32 slots and the document scope at the bottom, the
        // 32nd nested container grows it to 64.
        if (this.stackSize == this.stack.length) {
            this.stack = Arrays.copyOf(this.stack, this.stackSize * 2);
        }
        this.stack[this.stackSize++] = scope;
    }

    private IllegalStateException syntaxError(String message) {
        return new IllegalStateException(message + " at position " + this.pos);
    }

    private int nextNonWhitespace() {
        load();
        // The returned char is not consumed, and -1 stands for the end of text. Only space,
        // newline, carriage return and tab are skipped.
        while (this.pos < this.text.length) {
            char c = this.text[this.pos];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                this.pos++;
            } else {
                return c;
            }
        }
        return -1;
    }

    public Token peek() {
        // A peeked token stays cached until a consuming call clears peeked, so repeated peeks move
        // nothing.
        if (this.peeked != null) {
            return this.peeked;
        }
        int scope = this.stack[this.stackSize - 1];
        int c = nextNonWhitespace();
        if (scope == EMPTY_ARRAY || scope == NONEMPTY_ARRAY) {
            if (c == ']') {
                this.pos++;
                return this.peeked = Token.END_ARRAY;
            }
            // Between elements a comma is required; in an empty array the first element is read
            // directly.
            if (scope == NONEMPTY_ARRAY) {
                if (c != ',') {
                    throw syntaxError("Unterminated array");
                }
                this.pos++;
                c = nextNonWhitespace();
            }
            // Marks the array as holding an element, so the next peek demands a comma or ']'.
            this.stack[this.stackSize - 1] = NONEMPTY_ARRAY;
        } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            if (c == '}') {
                this.pos++;
                return this.peeked = Token.END_OBJECT;
            }
            if (scope == NONEMPTY_OBJECT) {
                if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
                this.pos++;
                c = nextNonWhitespace();
            }
            // Set before the name is read, so the following peek demands ':' before the value.
            this.stack[this.stackSize - 1] = DANGLING_NAME;
            if (c == '"' || (this.lenient && c == '\'')) {
                this.pos++;
                this.peekedText = readQuoted((char) c);
            } else if (this.lenient && c != -1) {
                // A lenient unquoted name ends at the first structural char, quote or whitespace.
                this.peekedText = readLiteral();
            } else {
                throw syntaxError("Expected name");
            }
            return this.peeked = Token.NAME;
        } else if (scope == DANGLING_NAME) {
            if (c != ':') {
                throw syntaxError("Expected ':'");
            }
            this.pos++;
            c = nextNonWhitespace();
            // After this value the object is non-empty, so a comma or '}' must follow.
            this.stack[this.stackSize - 1] = NONEMPTY_OBJECT;
        } else if (scope == NONEMPTY_DOCUMENT) {
            if (c == -1) {
                return this.peeked = Token.END_DOCUMENT;
            }
            // Lenient mode lets further top-level values follow the first one.
            if (!this.lenient) {
                throw syntaxError("Expected end of document");
            }
        } else {
            // This is the first top-level value; empty or whitespace-only input gives END_DOCUMENT
            // at once rather than an error.
            this.stack[this.stackSize - 1] = NONEMPTY_DOCUMENT;
            if (c == -1) {
                return this.peeked = Token.END_DOCUMENT;
            }
        }
        return this.peeked = readValueToken(c);
    }

    private Token readValueToken(int c) {
        switch (c) {
            case '[':
                this.pos++;
                return Token.BEGIN_ARRAY;
            case '{':
                this.pos++;
                return Token.BEGIN_OBJECT;
            case '"':
                this.pos++;
                this.peekedText = readQuoted('"');
                return Token.STRING;
            case '\'':
                if (!this.lenient) {
                    throw syntaxError("Single-quoted strings need lenient mode");
                }
                this.pos++;
                this.peekedText = readQuoted('\'');
                return Token.STRING;
            case -1:
                throw syntaxError("End of input");
            // Any other char starts a bare literal. A trailing comma, as in [1,], reaches here
            // with ']' and reads an empty literal, which always fails below.
            default:
                String literal = readLiteral();
                this.peekedText = literal;
                if (literal.equals("null")) {
                    return Token.NULL;
                }
                if (literal.equals("true") || literal.equals("false")) {
                    return Token.BOOLEAN;
                }
                // Only the regex's number form counts: -0.5e3 passes, while 01, 1. and +1 do not,
                // so they end as Malformed JSON, or as strings when lenient.
                if (isNumber(literal)) {
                    return Token.NUMBER;
                }
                if (!this.lenient || literal.isEmpty()) {
                    throw syntaxError("Malformed JSON");
                }
                return Token.STRING;
        }
    }

    private static boolean isNumber(String literal) {
        return literal.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
    }

    private String readLiteral() {
        // Stops before the delimiter, leaving pos on it for the next peek.
        int start = this.pos;
        while (this.pos < this.text.length) {
            char c = this.text[this.pos];
            if (c == ',' || c == ':' || c == ']' || c == '}' || c == '[' || c == '{'
                    || c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '"' || c == '\'') {
                break;
            }
            this.pos++;
        }
        return new String(this.text, start, this.pos - start);
    }

    private String readQuoted(char quote) {
        // Called with pos just past the opening quote; returns with pos just past the closing one.
        StringBuilder builder = new StringBuilder();
        while (this.pos < this.text.length) {
            char c = this.text[this.pos++];
            if (c == quote) {
                return builder.toString();
            }
            // A backslash as the last char of the input breaks out to the unterminated-string
            // error.
            if (c == '\\') {
                if (this.pos >= this.text.length) {
                    break;
                }
                char escaped = this.text[this.pos++];
                switch (escaped) {
                    case 'u':
                        // Needs four more chars, read as hex: a backslash-u escape with 0041
                        // appends 'A'.
                        if (this.pos + 4 > this.text.length) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        try {
                            builder.append((char) Integer.parseInt(new String(this.text, this.pos, 4), 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError("Malformed escape sequence");
                        }
                        this.pos += 4;
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    // Any other escaped char, including quote, backslash and slash, is appended as
                    // itself.
                    default:
                        builder.append(escaped);
                }
            } else {
                builder.append(c);
            }
        }
        throw syntaxError("Unterminated string");
    }

    private void expect(Token token) {
        Token actual = peek();
        if (actual != token) {
            throw new IllegalStateException("Expected " + token + " but was " + actual + " at position " + this.pos);
        }
        // Clearing peeked is what consumes the token; peek had already moved pos past it.
        this.peeked = null;
    }

    public void beginArray() {
        expect(Token.BEGIN_ARRAY);
        // Pushed only after the '[' is consumed, so the next peek works in the new array's scope.
        push(EMPTY_ARRAY);
    }

    public void endArray() {
        expect(Token.END_ARRAY);
        // Popping returns to the enclosing scope, which peek already marked non-empty when it read
        // this value.
        this.stackSize--;
    }

    public void beginObject() {
        expect(Token.BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public void endObject() {
        expect(Token.END_OBJECT);
        this.stackSize--;
    }

    /**
     * False at the end of the current container or of the document; true before a name or value.
     */
    public boolean hasNext() {
        Token token = peek();
        return token != Token.END_OBJECT && token != Token.END_ARRAY && token != Token.END_DOCUMENT;
    }

    public String nextName() {
        expect(Token.NAME);
        // The name stays in peekedText, which consuming the token does not clear.
        return this.peekedText;
    }

    /**
     * The next string; a number is returned as its text.
     */
    public String nextString() {
        Token token = peek();
        if (token != Token.STRING && token != Token.NUMBER) {
            throw new IllegalStateException("Expected a string but was " + token + " at position " + this.pos);
        }
        this.peeked = null;
        return this.peekedText;
    }

    public boolean nextBoolean() {
        expect(Token.BOOLEAN);
        return this.peekedText.equals("true");
    }

    public void nextNull() {
        expect(Token.NULL);
    }

    /**
     * The next number, or a string holding one, as a double.
     */
    public double nextDouble() {
        Token token = peek();
        if (token != Token.NUMBER && token != Token.STRING) {
            throw new IllegalStateException("Expected a double but was " + token + " at position " + this.pos);
        }
        double result;
        try {
            // A STRING holding a number, such as "1.5", parses too.
            result = Double.parseDouble(this.peekedText);
        } catch (NumberFormatException e) {
            throw new NumberFormatException("Expected a double but was " + this.peekedText);
        }
        // In strict mode a string such as "NaN" parses but is refused. Every failure here leaves
        // the token peeked, so it can still be read another way.
        if (!this.lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw new NumberFormatException("JSON forbids NaN and infinities: " + result);
        }
        this.peeked = null;
        return result;
    }

    public Double nextNumber() {
        return Double.valueOf(nextDouble());
    }

    public long nextLong() {
        Token token = peek();
        if (token != Token.NUMBER && token != Token.STRING) {
            throw new IllegalStateException("Expected a long but was " + token + " at position " + this.pos);
        }
        long result;
        try {
            result = Long.parseLong(this.peekedText);
        } catch (NumberFormatException e) {
            double value;
            try {
                value = Double.parseDouble(this.peekedText);
            } catch (NumberFormatException e2) {
                throw new NumberFormatException("Expected a long but was " + this.peekedText);
            }
            // Fallback through double: "2.0" gives 2 and "1e3" gives 1000, while "2.5" truncates
            // to 2, differs from the parsed value and is refused.
            result = (long) value;
            if (result != value) {
                throw new NumberFormatException("Expected a long but was " + this.peekedText);
            }
        }
        this.peeked = null;
        return result;
    }

    public int nextInt() {
        long value = nextLong();
        // A narrowing check: 3000000000 fits a long but not an int. nextLong has already consumed
        // the token when this throws.
        if ((int) value != value) {
            throw new NumberFormatException("Expected an int but was " + value);
        }
        return (int) value;
    }

    /**
     * Skips the next value, with everything nested in it.
     */
    public void skipValue() {
        // Depth counts the open containers. The loop runs at least once, so at depth 0 a single
        // name or primitive is consumed and the loop ends. Skipping [1,[2]] goes to depth 1, then
        // 2, back to 1, and ends at 0 after the outer ']'.
        int depth = 0;
        do {
            Token token = peek();
            switch (token) {
                case BEGIN_ARRAY:
                    beginArray();
                    depth++;
                    break;
                case BEGIN_OBJECT:
                    beginObject();
                    depth++;
                    break;
                case END_ARRAY:
                    endArray();
                    depth--;
                    break;
                case END_OBJECT:
                    endObject();
                    depth--;
                    break;
                case END_DOCUMENT:
                    // END_DOCUMENT is left peeked and ends the skip at any depth.
                    return;
                default:
                    this.peeked = null;
            }
        } while (depth > 0);
    }

    @Override
    public void close() throws IOException {
        this.peeked = null;
        this.stackSize = 0;
        this.in.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at position " + this.pos;
    }
}

/*
 * Reads the bidirectional character types of a text backwards from a cursor, one character or
 * surrogate pair at a time, using a table built once at class load for characters below 1792 and
 * asking Character directly for the rest.
 */
package com.daltelio.game_learning_kids;

public final class BidiReverseIterator {
    public static final byte[] bidiTypes = new byte[1792];
    public char lastChar;
    /**
     * Cursor into text; the constructor leaves it at 0, so a caller must set it above 0 before the
     * first call, or charAt(-1) throws.
     */
    public int index;
    public final CharSequence text;
    public final int length;
    //获取前面的字符的方向
    public final byte previousDirectionality() {
        this.lastChar = this.text.charAt(index - 1);

        //如果是一个低代理，回到前面的字符
        if (Character.isLowSurrogate(this.lastChar)) {
            // A low surrogate closes a pair, so the whole code point before the cursor is read and
            // the cursor moves back by two chars.
            int codePoint = Character.codePointBefore(this.text, index);
            index -= Character.charCount(codePoint);
            return (byte)Character.getDirectionality(codePoint);
        }
        index--;

        // Only code units below the table size are looked up; larger ones fall back to a direct
        // query.
        if (this.lastChar < 1792) {
            return this.bidiTypes[this.lastChar];
        } else {
            return (byte)Character.getDirectionality(this.lastChar);
        }
    }

    public BidiReverseIterator(CharSequence text) {
        this.text = text;
        this.length  = this.text.length();
    }
    static {
        //将前1792个字符的双向类型预先保存至数组
        for (int i = 0; i < 1792; i++) {
            bidiTypes[i] = (byte)Character.getDirectionality(i);
        }
    }
}

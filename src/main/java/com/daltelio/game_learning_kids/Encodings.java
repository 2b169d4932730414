/*
 * Holds one shared UTF-8 Charset, looked up once when the class loads.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;

public abstract class Encodings {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}

/*
 * Single-method contract that writes an object to a file under the given load options and returns
 * a boolean.
 */
package com.daltelio.game_learning_kids;

import java.io.File;

public interface FileWriterCallback {
    boolean write(Object obj, File file, LoadOptions loadOptions);
}

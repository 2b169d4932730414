/*
 * Contract for saving FileData under a BaseListener key and getting back that key's File.
 */
package com.daltelio.game_learning_kids;

import java.io.File;

public interface FileStore {
    void saveFile(BaseListener key, FileData data);

    File getFile(BaseListener key);
}

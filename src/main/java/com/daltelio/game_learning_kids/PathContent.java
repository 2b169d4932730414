package com.daltelio.game_learning_kids;

import android.graphics.Path;

/**
 * A content that contributes an outline path.
 */
public interface PathContent extends Content {
    Path getPath();
}

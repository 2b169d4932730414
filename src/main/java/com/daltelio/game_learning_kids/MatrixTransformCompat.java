/*
 * Maps a matrix between a view's local and global coordinates using the platform View methods.
 * Each direction is switched off for the whole process once its call throws NoSuchMethodError.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.view.View;

public class MatrixTransformCompat extends ViewTransformHelper {
    public static boolean canTransformToGlobal = true;
    public static boolean canTransformToLocal = true;

    @Override // com.daltelio.game_learning_kids.ViewTransformHelper
    public void mapToGlobal(View view, Matrix matrix) {
        if (canTransformToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one failure every later mapToGlobal call leaves the
                // matrix unchanged, for every view.
                canTransformToGlobal = false;
            }
        }
    }

    @Override // com.daltelio.game_learning_kids.ViewTransformHelper
    public void mapToLocal(View view, Matrix matrix) {
        if (canTransformToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformToLocal = false;
            }
        }
    }
}

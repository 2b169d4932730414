package com.daltelio.game_learning_kids;

/** A screen that answers permission requests itself below API 23. */
public interface PermissionFallbackHost {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

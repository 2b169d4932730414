/*
 * Declares four parameterless void callbacks that an implementing class must provide.
 */
package com.daltelio.game_learning_kids;

public interface GameCallback {

    void onStart2();

    void onPause2();

    void onStop2();

    void onResume2();

}

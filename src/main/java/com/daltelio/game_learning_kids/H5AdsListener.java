/*
 * Callback interface for H5 ad events, each carrying a URL string.
 */
package com.daltelio.game_learning_kids;

public interface H5AdsListener {

    void onH5AdsEvent(String url);
}

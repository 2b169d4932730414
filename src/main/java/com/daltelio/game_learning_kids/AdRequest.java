package com.daltelio.game_learning_kids;

/**
 * An ad request. A plain request carries no targeting.
 */
public class AdRequest {
    public final AdRequestConfig config;

    public AdRequest() {
        this.config = new AdRequestConfig();
    }
}

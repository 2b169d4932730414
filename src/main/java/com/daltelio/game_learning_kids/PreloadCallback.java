package com.daltelio.game_learning_kids;

/** Told which promotions have both pictures cached (AdImagePreloader). */
public interface PreloadCallback extends ItemsLoadedListener {
}

/*
 * Single-method callback interface that implementers use to react to an ad click.
 */
package com.daltelio.game_learning_kids;

public interface AdClickListener {
    void onAdClicked();
}

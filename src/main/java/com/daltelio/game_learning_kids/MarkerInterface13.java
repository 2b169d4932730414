/*
 * Marker interface with no methods; types implement it only as a tag.
 */
package com.daltelio.game_learning_kids;

public interface MarkerInterface13 {
}

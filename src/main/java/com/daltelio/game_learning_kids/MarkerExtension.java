/*
 * Adds no members; it only extends ProviderHolder under another type name.
 */
package com.daltelio.game_learning_kids;

public interface MarkerExtension extends ProviderHolder {
}

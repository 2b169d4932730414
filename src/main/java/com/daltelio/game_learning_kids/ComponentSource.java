package com.daltelio.game_learning_kids;

/**
 * The component flags that ComponentSupplier shares.
 */
public final class ComponentSource implements Marker18 {
}

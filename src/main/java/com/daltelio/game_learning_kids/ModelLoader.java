package com.daltelio.game_learning_kids;

/**
 * Turns a model (a resource id, a uri, a url) into the data key and fetcher that load it.
 */
public interface ModelLoader extends ResourceLoader {
}

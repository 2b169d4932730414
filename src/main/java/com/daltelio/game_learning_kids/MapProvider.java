/*
 * Supplies a Map. DEFAULT is a shared LazyHeaders built once from the headers of a new
 * LazyHeadersBuilder.
 */
package com.daltelio.game_learning_kids;

import java.util.Map;

public interface MapProvider {

    LazyHeaders DEFAULT = createDefault();

    Map getMap();

    static LazyHeaders createDefault() {
        LazyHeadersBuilder builder = new LazyHeadersBuilder();
        return new LazyHeaders(builder.headers);
    }
}

/*
 * Holds a content rating's id, level, label and tag list in final fields, plus one static list of
 * four rating code strings.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.List;

public final class ContentRating {
    public final int id;
    public final int level;
    public final String label;
    public final List tags;
    public static final List ratingCodes = Arrays.asList("MA", "T", "PG", "G");

    public ContentRating(int id, int level, String label, List tags) {
        this.id = id;
        this.level = level;
        this.label = label;
        this.tags = tags;
    }
}

package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

/**
 * The parsed description of one layer: its name and id, the image it shows (referenceId), its
 * solid color and size, its transform and its shapes.
 */
public final class LayerModel {
    public final String name;
    public final long id;
    public final String referenceId;
    public final int solidColor;
    public final int width;
    public final int height;
    public final ContentSet transform;
    public final List shapes;

    public LayerModel(String name, long id, String referenceId, int solidColor, int width, int height, ContentSet transform, List shapes) {
        this.name = name;
        this.id = id;
        this.referenceId = referenceId;
        this.solidColor = solidColor;
        this.width = width;
        this.height = height;
        this.transform = transform;
        this.shapes = shapes == null ? Collections.emptyList() : shapes;
    }

    @Override
    public final String toString() {
        return name;
    }
}

/*
 * Builds one content object for each group item that can make one, then lets absorbing contents
 * take over the ones before them. Contents stay in item order but are drawn, bounded and pathed
 * from last to first. This happens under the group's transform, and opacity when given, from
 * transformAnimation if it is set. The matrix, path and rect fields are reused, so the objects
 * returned by getPath and getTransformationMatrix are overwritten by the next call. A hidden group
 * draws nothing and returns an empty path.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The contents of one shape group, built from the group's items. It draws them in reverse order
 * (the first item is on top), merges their bounds and collects their paths.
 */
public final class ContainerLayerDelegate implements PathContent, ShapeRenderer {
    public final String name;
    public final boolean hidden;
    public final Drawable2 drawable;
    public final BaseLayer layer;
    public final ArrayList contents = new ArrayList();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public TransformAnimation transformAnimation;
    public ArrayList pathContents;

    public ContainerLayerDelegate(Drawable2 drawable, BaseLayer layer, GroupModel group) {
        this.name = group.name;
        this.hidden = group.hidden;
        this.drawable = drawable;
        this.layer = layer;
        List items = group.items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Items of none of the three factory kinds, or whose factory returns null, add no
            // content.
            Object content = null;
            if (item instanceof ShapeModel) {
                content = ((ShapeModel) item).toContent(drawable, layer);
            } else if (item instanceof ContentFactory) {
                content = ((ContentFactory) item).createContent(drawable, layer);
            } else if (item instanceof DataMapperFactory) {
                content = ((DataMapperFactory) item).create(drawable, layer);
            }
            if (content != null) {
                contents.add(content);
            }
        }
        // Merge-path contents take over the paths listed before them.
        ListIterator iterator = contents.listIterator(contents.size());
        // The iterator handed to an absorber starts just after it, so its first previous() returns
        // the absorber and later ones the contents before it.
        while (iterator.hasPrevious()) {
            Object content = iterator.previous();
            if (content instanceof ContentAbsorber) {
                ((ContentAbsorber) content).absorbPrecedingSiblings(contents.listIterator(contents.indexOf(content) + 1));
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    /** Tells each content which contents come before it (after the outer ones) and after it. */
    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Content i is told the outer contents plus every content after it, then subList(0, i) as
        // the rest. For contents A, B, C: C gets (outer, [A, B]), B gets (outer + C, [A]), A gets
        // (outer + C + B, []).
        ArrayList before = new ArrayList(contentsBefore.size() + contents.size());
        before.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            DataMapper content = (DataMapper) contents.get(i);
            content.applyChanges(before, contents.subList(0, i));
            before.add(content);
        }
    }

    public final List getPathList() {
        // Built on first call and cached; later changes to contents are not seen by it.
        if (pathContents == null) {
            pathContents = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                Object content = contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add(content);
                }
            }
        }
        return pathContents;
    }

    public final Matrix getTransformationMatrix() {
        if (transformAnimation != null) {
            return transformAnimation.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public final Path getPath() {
        // Reset first because draw and computeBounds leave the parent matrix in this shared field.
        matrix.reset();
        if (transformAnimation != null) {
            matrix.set(transformAnimation.getMatrix());
        }
        path.reset();
        if (hidden) {
            return path;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        int alpha = parentAlpha;
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
            if (transformAnimation.opacity != null) {
                // Opacity is a percentage scaled by the parent alpha: opacity 50 with parentAlpha
                // 255 gives 0.5 * 1.0 * 255 = 127.5, cast to 127.
                alpha = (int) ((((Number) transformAnimation.opacity.getValue()).intValue() / 100.0f) * (parentAlpha / 255.0f) * 255.0f);
            }
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).draw(canvas, matrix, alpha);
            }
        }
    }

    /** Sets outBounds to the union of the contents' bounds. */
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
        }
        // Only the scratch rect is cleared; outBounds is not reset here, so whatever it held
        // already is part of the union.
        rect.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).drawBounds(rect, matrix, applyParents);
                outBounds.union(rect);
            }
        }
    }

    @Override
    public final void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        computeBounds(outBounds, parentMatrix, applyParents);
    }

    /** Adds each content of this group that keyPath reaches below the group's own name. */
    public final void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
        if (!keyPath.matches(depth, name)) {
            return;
        }
        LayerKeyPath partial = currentPartialKeyPath;
        // A container name keeps the same partial path and depth for the children. Any other match
        // appends the group's name and moves the children one level deeper.
        if (!keyPath.isContainer(name)) {
            partial = new LayerKeyPath(currentPartialKeyPath);
            partial.keys.add(name);
        }
        int childDepth = keyPath.isContainer(name) ? depth : depth + 1;
        for (int i = 0; i < contents.size(); i++) {
            Object content = contents.get(i);
            if (content instanceof KeyPathElement) {
                ((KeyPathElement) content).resolveKeyPath(keyPath, childDepth, accumulator, partial);
            }
        }
    }
}

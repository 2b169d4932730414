/*
 * Merges the geometry of several path contents into one Android Path. absorbPrecedingSiblings
 * first moves the path contents that sit before this one in a shared list into children, nearest
 * first. getPath then uses the mode in settings to choose either plain appending or combinePaths,
 * which puts the first child in tempPath and the rest in combinedPath and joins them with one
 * Path.op. The three Path fields are reused, so each getPath call overwrites the path it returned
 * before.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathCombiner implements PathContent, ContentAbsorber {
    public final Path combinedPath;
    public final ArrayList children;
    public final Path resultPath;
    public final MergePathsContent settings;
    public final Path tempPath;

    public PathCombiner(MergePathsContent mergePathsContent) {
        Path path = new Path();
        this.tempPath = path;
        Path path2 = new Path();
        this.combinedPath = path2;
        Path path3 = new Path();
        this.resultPath = path3;
        this.children = new ArrayList();
        this.settings = mergePathsContent;
    }

    // Applies op between the first child's path and all remaining children's paths.
    public final void combinePaths(Path.Op op) {
        Matrix matrix;
        // Needs at least one child, since get(0) below throws on an empty list. Both working paths
        // are reset so that an earlier call leaves nothing behind.
        Path path = this.combinedPath;
        path.reset();
        Path path2 = this.tempPath;
        path2.reset();
        ArrayList arrayList = this.children;
        for (int size = arrayList.size() - 1; size >= 1; size--) {
            PathContent pathContent = (PathContent) arrayList.get(size);
            // A container delegate contributes each of its own paths, moved by its animation's
            // matrix. Without an animation it uses its own matrix reset to identity, which leaves
            // the paths where they are.
            if (pathContent instanceof ContainerLayerDelegate) {
                ContainerLayerDelegate containerLayerDelegate = (ContainerLayerDelegate) pathContent;
                ArrayList arrayList2 = (ArrayList) containerLayerDelegate.getPathList();
                for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                    Path path3 = ((PathContent) arrayList2.get(size2)).getPath();
                    TransformAnimation transform = containerLayerDelegate.transformAnimation;
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        matrix = containerLayerDelegate.matrix;
                        matrix.reset();
                    }
                    path3.transform(matrix);
                    path.addPath(path3);
                }
            } else {
                path.addPath(pathContent.getPath());
            }
        }
        PathContent pathContent2 = (PathContent) arrayList.get(0);
        if (pathContent2 instanceof ContainerLayerDelegate) {
            ContainerLayerDelegate containerLayerDelegate2 = (ContainerLayerDelegate) pathContent2;
            List pathList = containerLayerDelegate2.getPathList();
            for (int i = 0; i < ((ArrayList) pathList).size(); i++) {
                Path path4 = ((PathContent) ((ArrayList) pathList).get(i)).getPath();
                TransformAnimation transform2 = containerLayerDelegate2.transformAnimation;
                Matrix matrix2;
                if (transform2 != null) {
                    matrix2 = transform2.getMatrix();
                } else {
                    matrix2 = containerLayerDelegate2.matrix;
                    matrix2.reset();
                }
                path4.transform(matrix2);
                path2.addPath(path4);
            }
        } else {
            path2.set(pathContent2.getPath());
        }
        // resultPath becomes op(first child, rest); with REVERSE_DIFFERENCE that is the rest minus
        // the first child.
        this.resultPath.op(path2, path, op);
    }

    @Override
    public final void setContents(List list, List list2) {
        // Passes the same two lists on to every absorbed child.
        for (int i = 0; i < this.children.size(); i++) {
            ((PathContent) this.children.get(i)).setContents(list, list2);
        }
    }

    // Takes over every path content that precedes this one in the list.
    @Override
    public final void absorbPrecedingSiblings(ListIterator listIterator) {
        // If this object is not in the list, the backward scan reaches the start and nothing is
        // absorbed.
        while (true) {
            if (!listIterator.hasPrevious()) {
                return;
            }
            if (listIterator.previous() == this) {
                while (listIterator.hasPrevious()) {
                    // Every earlier element must be a DataMapper for this cast to succeed. Only
                    // path contents are removed; other elements stay in the list.
                    DataMapper content = (DataMapper) listIterator.previous();
                    if (content instanceof PathContent) {
                        this.children.add((PathContent) content);
                        listIterator.remove();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Path getPath() {
        Path.Op op;
        Path path = this.resultPath;
        path.reset();
        MergePathsContent mergePathsContent = this.settings;
        // With the enabled flag set, the freshly reset, empty path is returned and no child is
        // read.
        if (mergePathsContent.enabled) {
            return path;
        }
        // Ordinal 0 just appends the children's paths, and ordinals 1 to 4 each choose a boolean
        // op. Any other ordinal returns the empty path.
        switch (EnumHelper.ordinalOf(mergePathsContent.mode)) {
            case 0:
                int i = 0;
                while (true) {
                    ArrayList arrayList = this.children;
                    if (i < arrayList.size()) {
                        path.addPath(((PathContent) arrayList.get(i)).getPath());
                        i++;
                    } else {
                        break;
                    }
                }
                break;
            case 1:
                op = Path.Op.UNION;
                combinePaths(op);
                break;
            case 2:
                op = Path.Op.REVERSE_DIFFERENCE;
                combinePaths(op);
                break;
            case 3:
                op = Path.Op.INTERSECT;
                combinePaths(op);
                break;
            case 4:
                op = Path.Op.XOR;
                combinePaths(op);
                break;
        }
        return path;
    }
}

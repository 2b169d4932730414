/*
 * Declares a callback that builds a Resource from a bitmap, an existing resource and a target
 * width and height.
 */
package com.daltelio.game_learning_kids;

public interface ShapeTransformer extends BaseListener {
	Resource transform(Bitmap2 bitmap, Resource resource, int width, int height);
}

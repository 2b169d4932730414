/*
 * Holds a rectangle as its four edge coordinates, which cannot change after construction.
 */
package com.daltelio.game_learning_kids;

public class LineMatchPicture {
	public final int bottom;
	public final int left;
	public final int right;
	public final int top;

	public LineMatchPicture(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}

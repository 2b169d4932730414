/*
 * Three storage kinds, each carrying an Android colour constant in its color field.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Color;

public enum StorageKind {
	MEMORY(Color.GREEN),
	DISK(Color.BLUE),
	NETWORK(Color.RED);
	public final int color;
	StorageKind(int c) {
		color = c;
	}
}

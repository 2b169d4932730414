/*
 * Mutable box holding one Cursor, null until assigned, so callers can share or swap it.
 */
package com.daltelio.game_learning_kids;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}

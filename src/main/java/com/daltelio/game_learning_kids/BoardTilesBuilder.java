/*
 * Builds the sixteen cells of a 4x4 picture board on the activity's board layout when run. Each
 * cell is a LinearLayout holding one ImageView. The view's picture and tag come from one of the
 * activity's first four tile groups, taken in blocks of four cells. Every image view is added to
 * allViews, and each block's SudokuTile records go into the matching block list, so the caller's
 * lists are filled as a side effect. The activity must already hold at least four tile groups, its
 * board layout and its board view before run is called.
 */
package com.daltelio.game_learning_kids;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

import java.util.ArrayList;

/**
 * run neither clears boardLayout nor the lists, so each call appends sixteen more cells, views and
 * tiles.
 */
public final class BoardTilesBuilder implements Runnable {
    /**
     * Supplies tileGroups, boardLayout and boardView, which are read during run.
     */
    public final KidSudokuActivity activity;
    /**
     * Divided with integer division: a quarter of it sizes each cell and a sixth sizes each image.
     * For example, 600 gives cells of 150 and images of 100.
     */
    public final int boardSize;
    /**
     * Receives the four SudokuTile objects built from tile group 0 for cells 0 to 3. Blocks 1 to 3
     * likewise take groups 1 to 3 for cells 4-7, 8-11 and 12-15.
     */
    public final ArrayList block0Views;
    public final ArrayList block1Views;
    public final ArrayList block2Views;
    public final ArrayList block3Views;
    /**
     * Receives all sixteen image views in board order, matching the order in which cells are added
     * to boardLayout.
     */
    public final ArrayList allViews;

    // Fills the 4x4 board; every run of four cells is taken from one tile group.
    @Override
    public final void run() {
        for (int i = 0; i < 16; i++) {
            KidSudokuActivity kidSudokuActivity = this.activity;
            // getClass() only forces a NullPointerException here if activity is null, before any
            // view is built.
            kidSudokuActivity.getClass();
            LinearLayout linearLayout = new LinearLayout(kidSudokuActivity);
            // 17 is Gravity.CENTER, so the image sits centred inside its cell.
            linearLayout.setGravity(17);
            // boardSize / 4 is integer division done before the float conversion, so any remainder
            // is dropped. For example, 1003 gives 250, and Math.round on the next line changes
            // nothing.
            float cellSize = this.boardSize / 4;
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(Math.round(cellSize), Math.round(cellSize));
            cellParams.weight = 1.0f;
            linearLayout.setLayoutParams(cellParams);
            ImageView imageView = new ImageView(kidSudokuActivity);
            // The image gets the same integer division at a sixth of the board. For example, 1000
            // gives 166, which leaves a margin inside each 250-wide cell.
            float imageSize = this.boardSize / 6;
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(Math.round(imageSize), Math.round(imageSize));
            imageParams.weight = 1.0f;
            imageView.setLayoutParams(imageParams);
            // Each group list receives its four cells in order 1 to 4. The view's tag and the
            // SudokuTile carry the same tag value, so either one can identify the tile.
            ArrayList block0Views = this.block0Views;
            // Exactly one of the sixteen i checks matches on each pass, so each cell gets one
            // resource, one tag and one SudokuTile. tileGroups.get(0..3) throws
            // IndexOutOfBoundsException if fewer than four groups exist.
            if (i == 0) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource1);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag1));
                block0Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource1, ((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag1, imageView));
            }
            if (i == 1) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource2);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag2));
                block0Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource2, ((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag2, imageView));
            }
            if (i == 2) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource3);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag3));
                block0Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource3, ((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag3, imageView));
            }
            if (i == 3) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource4);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag4));
                block0Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(0)).resource4, ((TileGroup) kidSudokuActivity.tileGroups.get(0)).tag4, imageView));
            }
            ArrayList block1Views = this.block1Views;
            if (i == 4) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource1);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag1));
                block1Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource1, ((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag1, imageView));
            }
            if (i == 5) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource2);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag2));
                block1Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource2, ((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag2, imageView));
            }
            if (i == 6) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource3);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag3));
                block1Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource3, ((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag3, imageView));
            }
            if (i == 7) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource4);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag4));
                block1Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(1)).resource4, ((TileGroup) kidSudokuActivity.tileGroups.get(1)).tag4, imageView));
            }
            ArrayList block2Views = this.block2Views;
            if (i == 8) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource1);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag1));
                block2Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource1, ((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag1, imageView));
            }
            if (i == 9) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource2);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag2));
                block2Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource2, ((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag2, imageView));
            }
            if (i == 10) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource3);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag3));
                block2Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource3, ((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag3, imageView));
            }
            if (i == 11) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource4);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag4));
                block2Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(2)).resource4, ((TileGroup) kidSudokuActivity.tileGroups.get(2)).tag4, imageView));
            }
            ArrayList block3Views = this.block3Views;
            if (i == 12) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource1);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag1));
                block3Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource1, ((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag1, imageView));
            }
            if (i == 13) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource2);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag2));
                block3Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource2, ((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag2, imageView));
            }
            if (i == 14) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource3);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag3));
                block3Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource3, ((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag3, imageView));
            }
            if (i == 15) {
                imageView.setImageResource(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource4);
                imageView.setTag(Integer.valueOf(((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag4));
                block3Views.add(new SudokuTile(((TileGroup) kidSudokuActivity.tileGroups.get(3)).resource4, ((TileGroup) kidSudokuActivity.tileGroups.get(3)).tag4, imageView));
            }
            // This add runs for every i whatever branch matched, so an image's index in allViews
            // equals its cell index.
            this.allViews.add(imageView);
            linearLayout.addView(imageView);
            // Cells are appended in order of i, so child i of boardLayout holds element i of
            // allViews.
            kidSudokuActivity.boardLayout.addView(linearLayout);
        }
        // The board background is set once, after all sixteen cells exist.
        this.activity.boardView.setBackgroundResource(R.drawable.sudoku_board);
    }

    /**
     * The lists are stored by reference, not copied, so run fills the caller's own lists.
     */
    public BoardTilesBuilder(KidSudokuActivity activity, int boardSize,
                             ArrayList block0Views, ArrayList block1Views, ArrayList block2Views, ArrayList block3Views, ArrayList allViews) {
        this.activity = activity;
        this.boardSize = boardSize;
        this.block0Views = block0Views;
        this.block1Views = block1Views;
        this.block2Views = block2Views;
        this.block3Views = block3Views;
        this.allViews = allViews;
    }
}

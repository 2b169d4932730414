/*
 * Shows a pixel picture puzzle on a grid that is 10 by 10 by default. Cells of the target picture
 * with a column below half the row count are shown in colour and copied into playerCells. The
 * player colours the other cells by touch. Touch edits playerCells, and onDraw layers the picture,
 * the player's colours and match outlines. On finger lift, the activity's auxHelper.playerCells is
 * checked against its itemList. A full match saves the next level and schedules PuzzleDittoTask.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;

import java.util.ArrayList;

public final class PixelPuzzleView extends View {

    public final Paint fillPaint;
    /**
     * Pixel size of one cell. It is 0 until the view has a size, because updateCellSize divides
     * the current width and height.
     */
    public int cellWidth;
    public int cellHeight;
    public final Context context;
    public final Paint highlightPaint;
    public final Paint gridPaint;
    public int numColumns;
    public int numRows;

    /**
     * Target picture. setPicture stores the caller's list itself, so later changes to that list
     * show here.
     */
    public ArrayList<GridCell> pictureCells;

    /**
     * Cells the player has coloured, plus the colour half that setPicture copies in. At most one
     * entry per row and column is kept by the add-or-replace logic in onTouchEvent.
     */
    public final ArrayList<GridCell> playerCells;
    public final Paint playerFillPaint;
    public final Paint cellBorderPaint;

    /**
     * Returns 0 when no cell matches, which is also a valid index. Callers therefore call it only
     * after containsPlayerCell returned true.
     */
    public final int indexOfCell(final GridCell aCell) {
        int index = 0;
        for (int i = 0; i < this.playerCells.size(); i++) {
            if (this.playerCells.get(i).row == aCell.row && this.playerCells.get(i).column == aCell.column) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Matches on row and column only, ignoring colorIndex, so a cell of any colour at that spot
     * counts.
     */
    public final boolean containsPlayerCell(final GridCell aCell) {
        boolean contains = false;

        for (int i = 0; i < this.playerCells.size(); i++) {
            if (this.playerCells.get(i).row == aCell.row && this.playerCells.get(i).column == aCell.column) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public final boolean containsPictureCell(final GridCell aCell) {
        boolean contains = false;
        for (int i = 0; i < this.pictureCells.size(); i++) {
            if (this.pictureCells.get(i).row == aCell.row && this.pictureCells.get(i).column == aCell.column) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        // Clears to transparent, and returns before any cell math when either grid count is 0, so
        // nothing is divided or drawn.
        canvas.drawColor(getResources().getColor(R.color.transparent));
        if (this.numColumns == 0 || this.numRows == 0) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        for (int i = 0; i < this.pictureCells.size(); i++) {
            final int[] clrs = GameConfig2.colorResIds;

            // The split compares the column with half the row count. On the default 10 by 10 grid,
            // columns 0 to 4 are drawn in the picture colour and the rest white.
            if (this.pictureCells.get(i).column < getNumRows() / 2) {
                fillPaint.setColor(getResources().getColor(clrs[pictureCells.get(i).colorIndex]));
                canvas.drawRect(this.pictureCells.get(i).column * this.cellWidth, this.pictureCells.get(i).row * this.cellHeight,
                        (this.pictureCells.get(i).column + 1) * this.cellWidth, (this.pictureCells.get(i).row + 1) * this.cellHeight,
                        fillPaint);
            } else {
                fillPaint.setColor(Color.WHITE);
                canvas.drawRect(this.pictureCells.get(i).column * this.cellWidth, this.pictureCells.get(i).row * this.cellHeight,
                        (this.pictureCells.get(i).column + 1) * this.cellWidth, (this.pictureCells.get(i).row + 1) * this.cellHeight,
                        fillPaint);
            }
        }

        {
            // One-pixel outlines over every picture cell, drawn after the fills so they stay
            // visible.
            for (int i = 0; i < this.pictureCells.size(); i++) {

                canvas.drawRect(this.pictureCells.get(i).column * this.cellWidth, this.pictureCells.get(i).row * this.cellHeight,
                        (this.pictureCells.get(i).column + 1) * this.cellWidth, (this.pictureCells.get(i).row + 1) * this.cellHeight,
                        this.cellBorderPaint);

            }

            // Player colours are painted over the white half, and also over the copied colour
            // half, since those cells are in playerCells.
            for (int i = 0; i < this.playerCells.size(); i++) {
                final int[] colors = GameConfig2.colorResIds;
                this.playerFillPaint.setColor(getResources().getColor(colors[playerCells.get(i).colorIndex]));
                canvas.drawRect(this.playerCells.get(i).column * this.cellWidth, this.playerCells.get(i).row * this.cellHeight,
                        (this.playerCells.get(i).column + 1) * this.cellWidth, (this.playerCells.get(i).row + 1) * this.cellHeight,
                        this.playerFillPaint);
            }

            // For each player cell that lies on a picture cell, a 7-pixel outline is drawn 4
            // pixels inside the cell in the picture's correct colour, so wrong colours show a
            // contrasting rim.
            for (int i = 0; i < this.playerCells.size(); i++) {

                for (int j = 0; j < this.pictureCells.size(); j++) {

                    if (this.playerCells.get(i).row == this.pictureCells.get(j).row
                            && this.playerCells.get(i).column == this.pictureCells.get(j).column) {
                        final int[] colors = GameConfig2.colorResIds;
                        this.highlightPaint.setColor(getResources().getColor(colors[pictureCells.get(j).colorIndex]));

                        canvas.drawRect(this.playerCells.get(i).column * this.cellWidth + 4, this.playerCells.get(i).row
                                        * this.cellHeight + 4, (this.playerCells.get(i).column + 1) * this.cellWidth - 4,
                                (this.playerCells.get(i).row + 1) * this.cellHeight - 4, this.highlightPaint);

                    }
                }
            }

            // When the activity flag is set, every picture cell is refilled, inset by 4 pixels,
            // with its correct colour over the player's work.
            if (PixelPuzzleActivity.isEnabled) {
                for (int i = 0; i < this.pictureCells.size(); i++) {
                    final int[] colors = GameConfig2.colorResIds;
                    this.fillPaint.setColor(getResources().getColor(colors[pictureCells.get(i).colorIndex]));
                    canvas.drawRect(this.pictureCells.get(i).column * this.cellWidth + 4, this.pictureCells.get(i).row
                                    * this.cellHeight + 4, (this.pictureCells.get(i).column + 1) * this.cellWidth - 4,
                            (this.pictureCells.get(i).row + 1) * this.cellHeight - 4, this.fillPaint);
                }
            }
        }

        // The thick middle divider is at half the column count times cellWidth. For 10 columns of
        // 108 pixels, that is x = 540.
        this.gridPaint.setStrokeWidth(5);
        canvas.drawLine(getNumColumns() / 2 * this.cellWidth, 0, getNumColumns() / 2 * this.cellWidth, height,
                this.gridPaint);

        this.gridPaint.setStrokeWidth(8);
        canvas.drawLine(0, 0, 0, height, this.gridPaint);
        canvas.drawLine(0, 0, width, 0, this.gridPaint);
        // The bottom and right borders sit at count times cell size minus 1. That can fall short
        // of the view edge, because integer cell sizes drop leftover pixels.
        canvas.drawLine(0, getNumRows() * this.cellHeight - 1, width, getNumRows() * this.cellHeight - 1, this.gridPaint);
        canvas.drawLine(getNumColumns() * this.cellWidth - 1, 0, getNumColumns() * this.cellWidth - 1, height,
                this.gridPaint);
        canvas.drawLine(getNumColumns() * this.cellWidth - 1, 0, getNumColumns() * this.cellWidth - 1, height,
                this.gridPaint);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first real size arrives here. Until then, cellWidth and cellHeight are 0 because the
        // constructor ran while the view was 0 by 0.
        updateCellSize();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        // View Refresh ( Once Touch Recognised )
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Redraws on every move even when no cell changes.
            invalidate();
        }

        final float touchX = event.getX();
        final float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                // The cell index comes from truncating the touch position over the cell size. For
                // example, x = 550 with cellWidth 108 gives column 5.
                final int col = (int) (event.getX() / this.cellWidth);
                final int row = (int) (event.getY() / this.cellHeight);

                final GridCell aCell = new GridCell(row, col, GameConfig2.selectedColor);
                // Touches are ignored unless the cell is part of the picture.
                if (containsPictureCell(aCell)) {

                    // For 10 columns, only columns 5 and up pass, so the colour half cannot be
                    // changed by touch.
                    if (col > getNumColumns() / 2 - 1) {

                        // The white colour acts as an eraser, removing the cell instead of storing
                        // a white entry.
                        if (GameConfig2.isWhiteColor) {

                            if (containsPlayerCell(aCell)) {
                                playerCells.remove(indexOfCell(aCell));
                            }
                        } else {
                            if (containsPlayerCell(aCell)) {
                                // An existing cell is replaced rather than added again, keeping
                                // one entry per position.
                                final GridCell mCell = new GridCell(row, col, GameConfig2.selectedColor);
                                this.playerCells.set(indexOfCell(mCell), mCell);
                            } else {
                                this.playerCells.add(aCell);
                            }
                        }
                    }
                }
                invalidate();

                Log.d("DRAW_TEST", row + " : " + col + " size" + this.playerCells.size());
            }
            // Dragging repeats the tap logic for each cell the finger crosses. Arrow cases do not
            // fall through, so each action runs only its own branch.
            case MotionEvent.ACTION_MOVE -> {
                final int m_col = (int) (event.getX() / this.cellWidth);
                final int m_row = (int) (event.getY() / this.cellHeight);

                final GridCell m_aCell = new GridCell(m_row, m_col, GameConfig2.selectedColor);
                if (containsPictureCell(m_aCell)) {

                    if (m_col > getNumColumns() / 2 - 1) {

                        if (GameConfig2.isWhiteColor) {
                            if (containsPlayerCell(m_aCell)) {
                                this.playerCells.remove(indexOfCell(m_aCell));
                            }
                        } else {
                            if (containsPlayerCell(m_aCell)) {
                                final GridCell m_Cell = new GridCell(m_row, m_col, GameConfig2.selectedColor);
                                this.playerCells.set(indexOfCell(m_Cell), m_Cell);
                            } else {
                                this.playerCells.add(m_aCell);
                            }
                        }
                    }
                }
                invalidate();
            }
            case MotionEvent.ACTION_UP -> {
                PixelPuzzleActivity mainActivity = (PixelPuzzleActivity) context;

                // A different count fails at once. Otherwise each player cell needs a target cell
                // with the same row, column and colorIndex.
                if (mainActivity.auxHelper.playerCells.size() == mainActivity.itemList.size()) {
                    boolean success = true;

                    for (GridCell playerCell : mainActivity.auxHelper.playerCells) {
                        boolean found = false;

                        for (GridCell puzzleCell : (ArrayList<GridCell>) mainActivity.itemList) {
                            if (puzzleCell.row == playerCell.row && puzzleCell.column == playerCell.column && puzzleCell.colorIndex == playerCell.colorIndex) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            success = false;
                            break;
                        }
                    }

                    if (success) {
                        mainActivity.layer.setVisibility(View.VISIBLE);
                        mainActivity.characterImage.setImageResource(R.drawable.lion_happy);
                        ((AnimationDrawable) mainActivity.characterImage.getDrawable()).start();
                        mainActivity.soundPlayer.stop();
                        mainActivity.soundPlayer.play(R.raw.clap);
                        // The level is incremented before saving, so the stored value is the level
                        // to play next.
                        int level = ++mainActivity.currentLevel;
                        SharedPreferences.Editor editor = mainActivity
                                .getSharedPreferences("name_pixel_puzzle_level", Context.MODE_PRIVATE).edit();
                        editor.putInt("key_pixel_puzzle_level", level);
                        editor.apply();

                        // The follow-up task runs 1.5 seconds later on the thread that created
                        // this Handler.
                        new Handler().postDelayed(new PuzzleDittoTask(mainActivity, 1), 1500L);
                    }
                }
            }
            default -> {
            }
        }
        // Returning true for every event keeps the MOVE and UP events of the same gesture coming
        // to this view.
        return true;
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    public void setNumColumns(final int aNumColumns) {
        this.numColumns = aNumColumns;
        // Cell sizes are recomputed right away so drawing and touch mapping use the new count.
        updateCellSize();
    }

    public int getNumRows() {
        return this.numRows;
    }

    public void setNumRows(final int aNumRows) {
        this.numRows = aNumRows;
        updateCellSize();
    }

    public void setPicture(final ArrayList<GridCell> aCellList) {
        this.pictureCells = aCellList;

        // Does not clear playerCells first, so each call appends the colour-half cells again.
        for (int i = 0; i < aCellList.size(); i++) {

            if (aCellList.get(i).column < getNumRows() / 2) {
                this.playerCells.add(aCellList.get(i));
                Log.d("HALF_CHECK", "row: " + aCellList.get(i).row + " col: " + aCellList.get(i).column);
            }
        }
    }

    public final void updateCellSize() {
        // Returns early when either count is below 1, which avoids dividing by zero.
        if (this.numColumns < 1 || this.numRows < 1) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        // Integer division: a width of 1085 over 10 columns gives 108, leaving 5 pixels unused at
        // the right.
        this.cellWidth = width / this.numColumns;
        this.cellHeight = height / this.numRows;
        invalidate();
    }

    public PixelPuzzleView(PixelPuzzleActivity activity) {
        super(activity, null);
        this.gridPaint = new Paint();
        this.gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cellBorderPaint = new Paint();
        this.cellBorderPaint.setStyle(Paint.Style.STROKE);
        this.cellBorderPaint.setStrokeWidth(1.0F);
        this.playerFillPaint = new Paint();
        this.playerFillPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint = new Paint();
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(7.0F);
        // These setters run while the width is still 0, so they set cellWidth and cellHeight to 0
        // until onSizeChanged.
        setNumColumns(10);
        setNumRows(10);
        this.pictureCells = new ArrayList<>();
        this.playerCells = new ArrayList<>();
        this.context = activity;
    }
}

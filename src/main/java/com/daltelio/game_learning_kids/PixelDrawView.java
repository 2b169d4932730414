/*
 * Shows a grid view in which the player paints pixel art by touch, and checks the result against
 * the host activity's target picture. picture holds the painted GridCells. hintPicture holds cells
 * drawn as inset outlines while PixelDarwingActivity.showHint is set. numColumns, numRows and the
 * view size give cellWidth and cellHeight through updateCellSize. A press or drag adds, recolors
 * or erases cells, following GameConfig2's selected color and erase mode. On release, a painting
 * that matches the target records progress, plays sounds and shows a completion dialog, so the
 * view's context must be a PixelDarwingActivity.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;

import java.util.ArrayList;

public final class PixelDrawView extends View {
    public final Context context;
    /**
     * Draws the grid lines; its stroke width changes between the thick edge lines and the thin
     * inner lines while onDraw runs.
     */
    public final Paint gridPaint = new Paint();
    public final Paint hintPaint = new Paint();
    public final Paint fillPaint = new Paint();
    /**
     * Cells drawn as outlines only, read during onDraw and only while showHint is on.
     */
    public ArrayList hintPicture;
    /**
     * The player's painting, with at most one cell per row and column, because touches replace or
     * remove an existing cell instead of adding a second one.
     */
    public ArrayList picture;
    public int numColumns;
    public int numRows;
    /**
     * Cell size in whole pixels, from integer division of the view size; it stays 0 until the view
     * has been laid out.
     */
    public int cellWidth;
    public int cellHeight;

    /**
     * Matches by row and column only and ignores color, so it finds the cell at a spot whatever
     * its color; it returns 0 when nothing matches, the same as the first index, so callers here
     * call containsCell first.
     */
    public final int indexOfCell(GridCell cell) {
        for (int i = 0; i < this.picture.size(); i++) {
            if (((GridCell) this.picture.get(i)).row == cell.row && ((GridCell) this.picture.get(i)).column == cell.column) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the same position-only match as indexOfCell, so a cell of another color at the same
     * spot counts as present.
     */
    public final boolean containsCell(GridCell cell) {
        for (int i = 0; i < this.picture.size(); i++) {
            if (((GridCell) this.picture.get(i)).row == cell.row && ((GridCell) this.picture.get(i)).column == cell.column) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints in layers: white background, filled cells, hint outlines, then grid lines, so the
     * lines stay on top of the colors.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // An empty grid leaves just the white background.
        if (this.numColumns == 0 || this.numRows == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int[] palette = GameConfig2.palette;
        int cellIndex = 0;
        while (cellIndex < this.picture.size()) {
            // colorIndex picks an entry of GameConfig2.palette, which holds color resource ids
            // resolved through getResources.
            this.fillPaint.setColor(getResources().getColor(palette[((GridCell) this.picture.get(cellIndex)).colorIndex]));
            // With 100 by 80 pixel cells, the cell at row 2, column 3 fills x 300 to 400 and y 160
            // to 240.
            canvas.drawRect(((GridCell) this.picture.get(cellIndex)).column * this.cellWidth, ((GridCell) this.picture.get(cellIndex)).row * this.cellHeight, (((GridCell) this.picture.get(cellIndex)).column + 1) * this.cellWidth, (((GridCell) this.picture.get(cellIndex)).row + 1) * this.cellHeight, this.fillPaint);
            cellIndex++;
        }
        if (PixelDarwingActivity.showHint) {
            for (int hintIndex = 0; hintIndex < this.hintPicture.size(); hintIndex++) {
                this.hintPaint.setColor(getResources().getColor(palette[((GridCell) this.hintPicture.get(hintIndex)).colorIndex]));
                // Each hint outline is pulled in by 4 pixels on every side, so it sits inside its
                // cell and away from the grid lines.
                canvas.drawRect((((GridCell) this.hintPicture.get(hintIndex)).column * this.cellWidth) + 4, (((GridCell) this.hintPicture.get(hintIndex)).row * this.cellHeight) + 4, ((((GridCell) this.hintPicture.get(hintIndex)).column + 1) * this.cellWidth) - 4, ((((GridCell) this.hintPicture.get(hintIndex)).row + 1) * this.cellHeight) - 4, this.hintPaint);
            }
        }
        // The first column line is 7 pixels wide to frame the left edge; the inner lines are 1
        // pixel wide.
        for (int column = 0; column < this.numColumns; column++) {
            if (column == 0) {
                this.gridPaint.setStrokeWidth(7.0f);
            } else {
                this.gridPaint.setStrokeWidth(1.0f);
            }
            float x = column * this.cellWidth;
            canvas.drawLine(x, 0.0f, x, height, this.gridPaint);
        }
        for (int row = 0; row < this.numRows; row++) {
            if (row == 0) {
                this.gridPaint.setStrokeWidth(7.0f);
            } else {
                this.gridPaint.setStrokeWidth(1.0f);
            }
            float y = row * this.cellHeight;
            canvas.drawLine(0.0f, y, width, y, this.gridPaint);
        }
        // The right and bottom borders go at the grid's own end, not the view's, because cell
        // sizes are rounded down. A view 1005 pixels wide with 10 columns has 100 pixel cells, so
        // the right border is at x 999.
        this.gridPaint.setStrokeWidth(7.0f);
        canvas.drawLine(0.0f, (getNumRows() * this.cellHeight) - 1, width, (getNumRows() * this.cellHeight) - 1, this.gridPaint);
        canvas.drawLine((getNumColumns() * this.cellWidth) - 1, 0.0f, (getNumColumns() * this.cellWidth) - 1, height, this.gridPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cell sizes depend on getWidth and getHeight, so they are computed again here once the
        // real size is known.
        super.onSizeChanged(w, h, oldw, oldh);
        updateCellSize();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            invalidate();
        }
        motionEvent.getX();
        motionEvent.getY();
        int action = motionEvent.getAction();
        // On a press, integer division maps the touch to a cell, so x = 235 with 100 px
        // cells gives column 2.
        if (action == MotionEvent.ACTION_DOWN) {
            int column = (int) (motionEvent.getX() / this.cellWidth);
            int row = (int) (motionEvent.getY() / this.cellHeight);
            // The new cell always takes the selected color, and that color is only used if it is
            // added or replaces an existing cell.
            GridCell gridCell = new GridCell(row, column, GameConfig2.selectedColor);
            // Only the right and bottom limits are checked, so a touch past the last row or column
            // changes nothing, but the view still redraws.
            if (row < getNumRows() && column < getNumColumns()) {
                // Erase mode removes the cell at that spot. Otherwise an existing cell there gets
                // the new color, and an empty spot gets a new cell, so a spot never holds two
                // cells.
                if (GameConfig2.eraseMode) {
                    if (containsCell(gridCell)) {
                        this.picture.remove(indexOfCell(gridCell));
                    }
                } else if (containsCell(gridCell)) {
                    GridCell gridCell2 = new GridCell(row, column, GameConfig2.selectedColor);
                    this.picture.set(indexOfCell(gridCell2), gridCell2);
                } else {
                    this.picture.add(gridCell);
                }
            }
            invalidate();
            Log.d("DRAW_TEST", row + " : " + column);
        } else if (action == MotionEvent.ACTION_UP) {
            // The context is cast without a check, so this view only works inside a
            // PixelDarwingActivity.
            PixelDarwingActivity pixelDarwingActivity = (PixelDarwingActivity) this.context;
            // The match is only checked when both lists have the same count; unique drawn
            // positions that each match a target cell then cover the whole target, if the target
            // has unique positions too. Two empty lists also count as a match.
            if (pixelDarwingActivity.drawView.picture.size() == pixelDarwingActivity.targetPicture.size()) {
                // Every drawn cell must match a target cell in position and color
                ArrayList arrayList = pixelDarwingActivity.drawView.picture;
                boolean allMatch = true;
                int i = 0;
                while (true) {
                    if (i >= arrayList.size()) {
                        break;
                    }
                    GridCell drawnCell = (GridCell) arrayList.get(i);
                    int j = 0;
                    boolean found = false;
                    while (true) {
                        if (j >= pixelDarwingActivity.targetPicture.size()) {
                            break;
                        }
                        if (((GridCell) pixelDarwingActivity.targetPicture.get(j)).row == drawnCell.row && ((GridCell) pixelDarwingActivity.targetPicture.get(j)).column == drawnCell.column && ((GridCell) pixelDarwingActivity.targetPicture.get(j)).colorIndex == drawnCell.colorIndex) {
                            found = true;
                            break;
                        }
                        j++;
                    }
                    if (!found) {
                        allMatch = false;
                        break;
                    }
                    i++;
                }
                if (allMatch) {
                    // The win is recorded first, so the progress and sounds stay in place even if
                    // building the dialog below fails.
                    pixelDarwingActivity.gameProgress.recordResult(1, 1, pixelDarwingActivity.getString(R.string.pixel_art), false);
                    pixelDarwingActivity.soundPlayer.play(R.raw.clap);
                    SoundPlayer player = pixelDarwingActivity.soundPlayer;
                    // Pick a random praise sound
                    int pick = RandomUtil.nextInRange(6, 1);
                    // The nested conditions map 1 to awesome_you_did_it, 2 to applause_excellent,
                    // 4 to applause_greatjob, 5 to applause_intelligent, 6 to applause_terrific,
                    // and any other value, 3 included, to yourbest.
                    player.play(pick != 1
                            ? pick != 2
                            ? pick != 4
                            ? pick != 5 ? pick != 6 ? R.raw.yourbest : R.raw.applause_terrific : R.raw.applause_intelligent
                            : R.raw.applause_greatjob : R.raw.applause_excellent : R.raw.awesome_you_did_it);
                    // The dialog is sized from the display, minus a fifth of the width and a
                    // seventh of the height; on a 1080 by 2100 screen that gives 864 by 1800
                    // pixels.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((WindowManager) pixelDarwingActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    int screenHeight = displayMetrics.heightPixels;
                    int screenWidth = displayMetrics.widthPixels;
                    int dialogHeight = screenHeight - (screenHeight / 7);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.height = dialogHeight;
                    layoutParams.width = screenWidth - (screenWidth / 5);
                    layoutParams.gravity = Gravity.CENTER;
                    try {
                        final Dialog dialog = new Dialog(pixelDarwingActivity, R.style.AlertDialogCustom);
                        // The window cannot take focus while it is shown, and focus is allowed
                        // again by clearFlags right after show.
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                        dialog.setContentView(R.layout.dialog_diff_game_over);
                        FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                        ImageView replayView = dialog.findViewById(R.id.replay);
                        replayView.setImageResource(R.drawable.amazing);
                        frameLayout.setLayoutParams(layoutParams);
                        // One listener class serves both buttons, told apart by code 0 for close
                        // and 1 for replay, and each gets the dialog so it can act on it.
                        dialog.findViewById(R.id.close).setOnClickListener(new DialogButtonListener(pixelDarwingActivity, dialog, 0));
                        replayView.setOnClickListener(new DialogButtonListener(pixelDarwingActivity, dialog, 1));
                        dialog.show();
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        // Cancelling the dialog, for example with back, goes to DialogBackListener
                        // with code 2.
                        dialog.setOnCancelListener(new DialogBackListener(pixelDarwingActivity, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Dragging repeats the press logic for each cell under the finger, so a stroke paints
            // or erases every cell it crosses; the match is only checked on release.
            int column = (int) (motionEvent.getX() / this.cellWidth);
            int row = (int) (motionEvent.getY() / this.cellHeight);
            GridCell gridCell4 = new GridCell(row, column, GameConfig2.selectedColor);
            if (row < getNumRows() && column < getNumColumns()) {
                if (GameConfig2.eraseMode) {
                    if (containsCell(gridCell4)) {
                        this.picture.remove(indexOfCell(gridCell4));
                    }
                } else if (containsCell(gridCell4)) {
                    GridCell gridCell5 = new GridCell(row, column, GameConfig2.selectedColor);
                    this.picture.set(indexOfCell(gridCell5), gridCell5);
                } else {
                    this.picture.add(gridCell4);
                }
            }
            invalidate();
        }
        return true;
    }

    /**
     * Unlike setPicture, this redraws at once, so a new hint shows without waiting for a touch.
     */
    public void setHintPicture(ArrayList<GridCell> arrayList) {
        this.hintPicture = arrayList;
        invalidate();
    }

    /**
     * Changing the grid size recomputes cell sizes right away, from the view's current width and
     * height.
     */
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        updateCellSize();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        updateCellSize();
    }

    /**
     * Keeps the given list itself, so later touches change the caller's list directly; nothing is
     * redrawn until the next invalidate.
     */
    public void setPicture(ArrayList<GridCell> arrayList) {
        this.picture = arrayList;
    }

    public final void updateCellSize() {
        // A count below 1 leaves the old cell sizes in place, which also keeps the divisions below
        // from dividing by zero.
        if (this.numColumns < 1 || this.numRows < 1) {
            return;
        }
        this.cellWidth = getWidth() / this.numColumns;
        this.cellHeight = getHeight() / this.numRows;
        invalidate();
    }

    /**
     * Sets up a 10 by 10 grid with empty lists; hintPaint is outline only with a 7 pixel stroke,
     * and the cell sizes stay 0 until onSizeChanged runs.
     */
    public PixelDrawView(Context context) {
        super(context, null);
        this.gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.hintPaint.setStyle(Paint.Style.STROKE);
        this.hintPaint.setStrokeWidth(7.0f);
        setNumColumns(10);
        setNumRows(10);
        this.picture = new ArrayList();
        this.hintPicture = new ArrayList();
        this.context = context;
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    public int getNumRows() {
        return this.numRows;
    }
}

/*
 * Shows a scratch cover image over the view and erases it along the finger's path. Touches build
 * one Path that is drawn with a CLEAR-mode paint onto an off-screen mask bitmap. Each draw
 * repaints the cover into the mask, erases the whole path again and copies the mask to the screen.
 * A rows-by-columns grid records which cells a touch has landed in. The first finger lift starts a
 * ScratchSaveTask, and touch down hides the hand view of the AnimalPiecesActivity held by the
 * listener.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

public final class ScratchView extends View implements View.OnTouchListener {
    public final Context context;
    public final Paint erasePaint;
    public final Path erasePath;
    public final Paint bitmapPaint;
    public int cellHeight;
    public int cellWidth;
    public int numColumns;
    public int numRows;
    /**
     * resetGrid reallocates this all false, so a resize or any change to the rows or columns
     * forgets earlier touches.
     */
    public boolean[][] revealed;
    /**
     * The mask bitmap and canvas are set only in onSizeChanged, and both onDraw and the lift
     * branch of onTouch draw into maskCanvas.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public final RectF bounds = new RectF();
    public float lastX;
    public float lastY;
    public final SoundPlayer soundPlayer;
    /**
     * Limits the save task to one launch per view.
     */
    public boolean completionSent = false;
    public int touchCount = 0;
    public ActivityDispatcher listener;

    static {
        new ArrayList<>();
    }


    public ScratchView(Context context) {
        super(context);
        new Random();
        this.context = context;
        setOnTouchListener(this);
        this.erasePaint = new Paint();
        this.erasePath = new Path();
        this.bitmapPaint = new Paint(4);
        this.soundPlayer = SoundPlayer.create(context);
        // Columns are set while numRows is still 0, so that resetGrid call does nothing.
        // setNumRows then builds the 10 by 10 grid with cell sizes from the current width and
        // height, which onSizeChanged recomputes.
        setNumColumns(10);
        setNumRows(10);
        this.erasePaint.setAntiAlias(true);
        this.erasePaint.setDither(true);
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.erasePaint.setStrokeWidth(100.0f);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.touchCount;
        this.touchCount = i + 1;
        // The counter wraps from 100 to 0, and the eraser sound plays on every tenth touch event:
        // counts 10, 20, … 90 and the wrap to 0.
        if (this.touchCount == 100) {
            this.touchCount = 0;
        }
        if (this.touchCount % 10 == 0) {
            this.soundPlayer.play(R.raw.eraser);
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        motionEvent.getX();
        motionEvent.getY();

        int action = motionEvent.getAction();
        int saveKind = 1;
        if (action == MotionEvent.ACTION_DOWN) {
            // With a width of 1080 and 10 columns, cellWidth is 108, so x = 250 falls in column 2.
            // Cells out of range are ignored by the bounds check below.
            int column = (int) (motionEvent.getX() / this.cellWidth);
            int row = (int) (motionEvent.getY() / this.cellHeight);
            this.erasePath.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
            ActivityDispatcher eraseCompleteListener = this.listener;
            if (eraseCompleteListener != null) {
                AnimalPiecesActivity instructionHandView = (AnimalPiecesActivity) eraseCompleteListener.target;
                instructionHandView.handView.clearAnimation();
                instructionHandView.handView.setVisibility(View.GONE);
            }
            if (row < getNumRows() && column < getNumColumns() && row >= 0 && column >= 0 && !this.revealed[row][column]) {
                this.revealed[row][column] = true;
            }
            Log.d("testing", "row: " + row + " :  column: " + column);
        } else if (action == MotionEvent.ACTION_UP) {
            // On lift, the path is finished at the last recorded point and drawn into the mask.
            this.erasePath.lineTo(this.lastX, this.lastY);
            this.maskCanvas.drawPath(this.erasePath, this.erasePaint);
            if (!this.completionSent) {
                this.completionSent = true;
                new ScratchSaveTask(this, saveKind).execute(new Void[0]);
            }
        } else if (action != MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            int column = (int) (motionEvent.getX() / this.cellWidth);
            int row = (int) (motionEvent.getY() / this.cellHeight);
            float dx = Math.abs(x - this.lastX);
            float dy = Math.abs(y - this.lastY);
            // Moves under 4 px on both axes are not added. Larger moves add a quadratic curve
            // through the last point to the midpoint, which smooths the stroke.
            if (dx >= 4.0f || dy >= 4.0f) {
                Path path = this.erasePath;
                float fromX = this.lastX;
                float fromY = this.lastY;
                path.quadTo(fromX, fromY, (x + fromX) / 2.0f, (y + fromY) / 2.0f);
                this.lastX = x;
                this.lastY = y;
            }
            if (row < getNumRows() && column < getNumColumns() && row >= 0 && column >= 0 && !this.revealed[row][column]) {
                this.revealed[row][column] = true;
            }
        }
        invalidate();
        return true;
    }

    public final void resetGrid() {
        if (this.numColumns >= 1 && this.numRows >= 1) {
            // Integer division: a 1085 px width with 10 columns gives 108 px cells, so touches in
            // the last 5 px map to column 10, outside the grid.
            this.cellWidth = getWidth() / this.numColumns;
            this.cellHeight = getHeight() / this.numRows;
            Log.d("draw_test", "width: " + getWidth() + " height: " + getHeight());
            // Indexed as [row][column].
            this.revealed = (boolean[][]) Array.newInstance(boolean.class, this.numRows, this.numColumns);
            for (int i = 0; i < this.numRows; i++) {
                for (int j = 0; j < this.numColumns; j++) {
                    this.revealed[i][j] = false;
                }
            }
            invalidate();
        }
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    public int getNumRows() {
        return this.numRows;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The cover is decoded and scaled on every draw. The accumulated erase path is then
        // applied again, because repainting the cover would otherwise hide earlier scratches.
        this.bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        this.maskCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.scratch), getWidth(), getHeight(), false), null, this.bounds, this.bitmapPaint);
        this.maskCanvas.drawPath(this.erasePath, this.erasePaint);
        canvas.drawBitmap(this.maskBitmap, null, this.bounds, this.bitmapPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask is made to match the new size, and the grid is rebuilt with matching cell
        // sizes.
        this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        resetGrid();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        resetGrid();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        resetGrid();
    }
}

/*
 * A scratch-card view: a randomly chosen picture is drawn into an offscreen mask bitmap, and the
 * finger's path is drawn over it with a CLEAR paint, so the scratched pixels turn transparent.
 * Touches build that path, mark cells of a 10 by 10 grid as revealed and play an eraser sound on
 * every tenth event. The first finger lift starts a FillRatioTask on this view. onSizeChanged must
 * run before any drawing or lift, because it creates the mask bitmap and canvas and sizes the grid
 * cells.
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

import java.util.ArrayList;
import java.util.Random;

public final class EraserView extends View implements View.OnTouchListener {
    /**
     * Static, so it is shared by every instance; each constructor replaces it with three ids
     * and imageIndex indexes this list.
     */
    public static final ArrayList imageIds = new ArrayList();
    /**
     * Offscreen ARGB_8888 bitmap the same size as the view; it is null until onSizeChanged creates
     * it together with maskCanvas.
     */
    public Bitmap maskBitmap;
    public final Paint bitmapPaint, erasePaint;
    public Canvas maskCanvas;
    /**
     * Accumulates the strokes of all touches, and each redraw clears the whole of it from the
     * mask.
     */
    public final Path erasePath;
    public StatusListener listener;
    /**
     * cellWidth and cellHeight are the view size divided by the grid size, recomputed by
     * resetGrid; imageIndex selects an entry of imageIds.
     */
    public int numRows, numColumns, cellWidth, cellHeight, imageIndex = 0;

    /**
     * One flag per grid cell, set when a touch lands in that cell and cleared only when resetGrid
     * builds a new array.
     */
    public boolean[][] revealed;
    public final RectF bounds = new RectF();
    public float lastX, lastY; // Store our last x and y positions
    public boolean finished = false;
    public final Context context;
    /**
     * Runs from 0 to 99 and wraps, so the sound plays on every tenth touch event.
     */
    public int touchCounter = 0;
    public final SoundPlayer soundPlayer;


    public EraserView(Context context,int imageId) {
        super(context);
        this.context = context;
        setOnTouchListener(this);

        erasePaint = new Paint();
        imageIndex = imageId;
        erasePath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        soundPlayer= SoundPlayer.getInstance(context);

        // Clearing first keeps the list at exactly three ids, even after several views have been
        // built.
        imageIds.clear();
        Random random = new Random();
        // Picks one of three fixed triples; for example, 1 gives entries 2, 3 and 4 of
        // SCRATCH_CARD_IMAGES.
        int randomIndex=random.nextInt(3);
        if(randomIndex==0) {
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[0]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[1]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[2]);
        }
        else if (randomIndex==1)
        {
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[2]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[3]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[4]);
        }
        else if(randomIndex==2)
        {
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[1]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[3]);
            imageIds.add(ScratchCardImages.SCRATCH_CARD_IMAGES[2]);
        }

        // numRows is still 0 here, so the first call returns early from resetGrid and only the
        // second builds the grid. The view has no size yet, so cell sizes stay 0 until
        // onSizeChanged calls resetGrid again.
        setNumColumns(10);
        setNumRows(10);

        // Set the eraser paint to be completely transparent so that the eraser is see-through and the underlying image can be seen
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        // CLEAR sets the mask pixels under the stroke to fully transparent, so whatever lies
        // behind the view shows where the finger went.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // A 100 pixel stroke with round joins and caps gives a wide eraser with smooth edges.
        erasePaint.setStrokeWidth(100);
    }



    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // For example, a counter of 9 becomes 10 and plays; 99 becomes 100, wraps to 0 and also
        // plays.
        touchCounter += 1;
        if (touchCounter == 100) {
            touchCounter = 0;
        }
        if (touchCounter % 10 == 0)
            soundPlayer.play(R.raw.eraser);

        float x = event.getX();
        float y = event.getY();


        float curX = event.getX();
        float curY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cell index from the float position: with cellWidth 100, an x of 250 gives column
                // 2.
                int column = (int) (event.getX() / cellWidth);
                int row = (int) (event.getY() / cellHeight);

                erasePath.moveTo(x, y);

                lastX = x;
                lastY = y;

                // Touches outside the grid are skipped, including the leftover pixels from integer
                // cell sizes, and listener.onStop is called only for a down inside the grid.
                if (row < getNumRows() && column < getNumColumns() && row >= 0 && column >= 0) {
                    if (!revealed[row][column])
                        revealed[row][column] = true;

                    if (listener != null)
                        listener.onStop();
                }
                Log.d("testing","row: "+row+" :  column: "+column);

                break;
            case MotionEvent.ACTION_MOVE:
                column = (int) (event.getX() / cellWidth);
                row = (int) (event.getY() / cellHeight);

                float dx = Math.abs(curX - lastX); // Get the distance between this event and the last event
                float dy = Math.abs(curY - lastY);

                if (dx >= 4 || dy >= 4) // If there is a significant enough difference in the current touch point,
                    // join the points with a quad path to smooth the transformation
                {
                    // The previous point becomes the control point and the midpoint becomes the
                    // end point: last (10,10) and current (20,12) give a curve ending at (15,11).
                    // Moves under 4 pixels on both axes leave lastX and lastY unchanged, so small
                    // jitter adds up until it crosses the threshold.
                    erasePath.quadTo(lastX, lastY, (curX + lastX) / 2, (curY + lastY) / 2);

                    lastX = curX;
                    lastY = curY;
                }

                // Same bounds check as for a down, but without notifying the listener.
                if (row >= getNumRows() || column >= getNumColumns() || row < 0 || column < 0)
                    break;
                else {
                    if (!revealed[row][column])
                        revealed[row][column] = true;
                }

                break;

            case MotionEvent.ACTION_UP:

                // Set the last point of the path and draw the path to the maskCanvas
                erasePath.lineTo(lastX, lastY);
                maskCanvas.drawPath(erasePath, erasePaint);

                // Start the background task only once
                if(!finished)
                {
                    // Setting the flag before starting the task stops later lifts from starting
                    // another one.
                    finished = true;
                    new FillRatioTask(this, 0).execute();
                }
                break;

            default:
                // Other actions, such as CANCEL, return without invalidating, so the view is not
                // redrawn for them.
                return true;
        }

        // Redraw so that onDraw applies the grown path to the mask.
        invalidate();

        return true;
    }



    public int getNumColumns() {
        return numColumns;
    }

    public int getNumRows() {
        return numRows;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        resetGrid();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        resetGrid();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Every frame decodes and scales the selected picture, paints it over the whole mask, then
        // clears the full accumulated path on top, so the mask always equals the picture minus all
        // strokes.
        bounds.set(0, 0, getWidth(), getHeight());
        maskCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), (int) imageIds.get(imageIndex)), getWidth(), getHeight(), false), null, bounds, bitmapPaint); // -- draws the image
        maskCanvas.drawPath(erasePath, erasePaint); // -- draws the erase
        canvas.drawBitmap(maskBitmap, null, bounds, bitmapPaint); // Draw the blended maskBitmap onto the original canvas used in onDraw
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replacing the bitmap drops anything drawn before; the next onDraw repaints it from the
        // picture and the path.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // Init new bitmap for maskBitmap
        maskCanvas = new Canvas(maskBitmap); // Init new canvas to draw the maskBitmap
        resetGrid();
    }

    /*
     * Resets the grid to all false
     */
    public final void resetGrid() {
        if (numColumns < 1 || numRows < 1) {
            return;
        }
        // Integer division: a view 1005 pixels wide with 10 columns gets cellWidth 100, so x
        // values from 1000 on map to column 10, which the touch checks reject.
        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;
        Log.d("draw_test", "width: "+getWidth()+ " height: "+getHeight());

        // A new array replaces the old one, so all revealed flags are lost on every resize or grid
        // change.
        revealed = new boolean[numColumns][numRows];

        for (int row = 0; row < numRows; row += 1) {
            for (int col = 0; col < numColumns; col += 1)
                revealed[row][col] = false;
        }

        invalidate();
    }
}

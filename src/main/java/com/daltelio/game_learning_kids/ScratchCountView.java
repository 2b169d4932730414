/*
 * Paints a scratch cover image over the view and erases it along the finger's path, while
 * recording which cells of a rows-by-columns grid the finger has touched. onSizeChanged creates an
 * offscreen bitmap and rebuilds the grid. onDraw repaints the cover into that bitmap, clears the
 * accumulated path out of it, and copies the result to the screen. onTouch extends the path, marks
 * cells, plays a sound on every tenth event, and starts a ScratchSaveTask on the first finger
 * lift. The context must be a Scratch_n_CountActivity, because touch handling casts it to reach
 * the sound player and hand image.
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

import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;

public final class ScratchCountView extends View implements View.OnTouchListener {

    public final RectF drawRect = new RectF();
    public final Path scratchPath;
    public Canvas scratchCanvas;
    public Bitmap bitmap;
    public float lastX, lastY;
    public boolean hasSubmitted = false;
    public int numColumns, numRows, cellWidth, cellHeight;
    public boolean[][] revealedCells;
    public final Paint erasePaint, bitmapPaint;
    public final Context context;
    public int touchCount = 0;
    public ScratchCountCallbacks scratchListener;

    public ScratchCountView(Context context) {
        super(context);

        this.context = context;

        setOnTouchListener(this);
        erasePaint = new Paint();
        scratchPath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        // Both setters call resetGrid while the view still has zero size, so cells are 0 pixels
        // wide until onSizeChanged runs resetGrid again with the real dimensions.
        setNumColumns(10);
        setNumRows(10);

        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        // CLEAR mode makes each stroke set the bitmap's pixels to transparent, so whatever lies
        // behind the view shows through.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(100);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // scratchCanvas draws into this view-sized bitmap; onDraw depends on it and has no canvas
        // before the first size change.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(bitmap);
        resetGrid();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        drawRect.set(0, 0, getWidth(), getHeight());
        // The cover is decoded, scaled and painted over the whole bitmap on every draw, and then
        // the full path is erased again. Earlier erasures therefore survive only because the path
        // keeps every stroke.
        scratchCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.scratch), getWidth(), getHeight(), false), null, drawRect, bitmapPaint);
        scratchCanvas.drawPath(scratchPath, erasePaint);
        canvas.drawBitmap(bitmap, null, drawRect, bitmapPaint);
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The counter cycles through 1..99 and then 0, so the sound below plays at counts 10, 20,
        // ..., 90 and 0, which is every tenth event.
        if (++touchCount == 100) { // check if count reached max value
            touchCount = 0; // reset count
        }

        // play the eraser sound on every tenth touch event
        if (touchCount % 10 == 0) {
            ((Scratch_n_CountActivity) context).soundPlayer.playSound(R.raw.eraser);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // calculate the row and column based on touch coordinates
                int column = (int) (event.getX() / cellWidth);
                // For example, a 1000 px wide view with 10 columns has cellWidth 100, so a touch
                // at x = 250 falls in column 2.
                int row = (int) (event.getY() / cellHeight);

                scratchPath.moveTo(x, y);

                lastX = x;
                lastY = y;

                // The first touch also stops and hides the activity's hand hint.
                hideHandImage();

                // mark the cell as revealed if it's currently unrevealed
                if (row < getNumRows() && column < getNumColumns() && row >= 0 && column >= 0) {
                    if (!revealedCells[row][column]) {
                        revealedCells[row][column] = true;
                    }
                }
                Log.d("testing", "row: " + row + " :  column: " + column);
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                int column = (int) (event.getX() / cellWidth);
                int row = (int) (event.getY() / cellHeight);

                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);

                // only extend the path once the finger has moved far enough
                if (dx >= 4 || dy >= 4) {
                    // The previous point serves as the control point and the midpoint as the end
                    // point, which smooths the stroke. Moves under 4 px on both axes are ignored,
                    // and lastX/lastY stay where they were.
                    scratchPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }

                // mark the cell as revealed if it's currently unrevealed
                if (row < getNumRows() && column < getNumColumns() && row >= 0 && column >= 0) {
                    if (!revealedCells[row][column]) {
                        revealedCells[row][column] = true;
                    }
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                // Ends the stroke at the last recorded point, not at the lift position.
                scratchPath.lineTo(lastX, lastY);

                scratchCanvas.drawPath(scratchPath, erasePaint);
                // hasSubmitted is never cleared, not even by resetGrid, so the save task starts
                // only on the first lift during the view's lifetime.
                if (!hasSubmitted) {
                    hasSubmitted = true;
                    new ScratchSaveTask(this, 0).execute();
                }
                break;
            }

            // Any other action returns at once without redrawing.
            default:
                return true;
        }
        invalidate();

        return true;
    }

    public final void resetGrid() {
        // Counts below 1 are skipped, so the divisions below never divide by zero.
        if (numColumns < 1 || numRows < 1)
            return;

        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;

        Log.d("draw_test", "width: " + getWidth() + " height: " + getHeight());

        // A fresh array discards every revealed cell. Resizing or changing the grid therefore
        // loses all progress.
        revealedCells = new boolean[numRows][numColumns];
        for (int rows = 0; rows < numRows; rows++) {
            for (int cols = 0; cols < numColumns; cols++) {
                revealedCells[rows][cols] = false;
            }
        }
        invalidate();
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        resetGrid();
    }

    public int getNumRows() {
        return numRows;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        resetGrid();
    }

    private void hideHandImage(){
        ((Scratch_n_CountActivity) context).handImage.clearAnimation();
        ((Scratch_n_CountActivity) context).handImage.setVisibility(GONE);
    }

}

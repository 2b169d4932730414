/*
 * Scratch-card overlay for the shelves puzzle: it paints a sand brick texture over its area and
 * erases it along finger strokes with a clearing paint, so whatever lies beneath shows through.
 * Alongside the drawn path it tracks a rows×columns grid of touched cells, and when a finger lifts
 * with enough cells marked it shows the activity's layer container and fades out the scratch
 * container. The hosting Context must be a WhichDoesNotBelongsShelvesActivity, because touches
 * cast to it. onSizeChanged must run before the first draw or lift, since it creates the overlay
 * canvas.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;

public final class ScratchRevealView extends View implements View.OnTouchListener {
    /**
     * CLEAR transfer mode makes every pixel this paint touches fully transparent, so strokes punch
     * holes in the overlay instead of adding colour.
     */
    public final Paint erasePaint;
    /**
     * revealed[row][col] records whether any touch point has landed in that cell; resetGrid
     * rebuilds it, all false, at rows×columns.
     */
    public boolean[][] revealed;
    public int columns;
    public int rows;
    /**
     * Off-screen bitmap that receives the texture and the erasures; onSizeChanged creates it at
     * the view's size.
     */
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    /**
     * Cell size in pixels, found by integer division of the view size; it is zero until the view
     * has a size.
     */
    public int cellWidth;
    public int cellHeight;
    /**
     * Last point added to the path, used both for curve smoothing and for the final segment on
     * lift.
     */
    public float lastTouchX;
    public float lastTouchY;
    public final Context context;
    public final Paint bitmapPaint;
    /**
     * Counts touch events of every action, not whole gestures.
     */
    public int touchCount = 0;
    /**
     * Accumulates every stroke since creation and is never reset, so onDraw re-erases all past
     * strokes on each frame.
     */
    public final Path path;

    public ScratchRevealView(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);

        // Initialize paints and path
        erasePaint = new Paint();
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        // Set default grid size
        setNumColumns(10);
        setNumRows(10);

        // Configure erase paint
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is in pixels; the grid marks only the cell under each touch point, not every
        // cell this wide stroke covers.
        erasePaint.setStrokeWidth(100);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The counter runs 1 to 99 and then wraps to 0, so the eraser sound plays on every tenth
        // event: 10, 20, …, 90, and the hundredth as 0.
        touchCount++;
        if (touchCount == 100) {
            touchCount = 0;
        }

        if (touchCount % 10 == 0) {
            ((WhichDoesNotBelongsShelvesActivity) context).soundPlayer.playSound(R.raw.eraser);
        }

        float touchX = event.getX();
        float touchY = event.getY();
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Float division by the cell size, then truncation, gives the cell index; for
                // example x=250 with cellWidth=108 gives column 2.
                int startCol = (int) (x / cellWidth);
                int startRow = (int) (y / cellHeight);

                path.moveTo(touchX, touchY);
                lastTouchX = touchX;
                lastTouchY = touchY;

                WhichDoesNotBelongsShelvesActivity gameManager = (WhichDoesNotBelongsShelvesActivity) context;
                // Any first touch dismisses the hint hand animation.
                gameManager.handImage.clearAnimation();
                gameManager.handImage.setVisibility(View.GONE);

                // Points outside the view, or in the edge strip left over by integer division,
                // give out-of-range indices and are ignored; for example x=1084 with 108 px cells
                // gives column 10 of 10.
                if (startRow < getNumRows() && startCol < getNumColumns() && startRow >= 0 && startCol >= 0) {
                    if (!revealed[startRow][startCol]) {
                        revealed[startRow][startCol] = true;
                    }
                }

                Log.d("testing", startRow + " : " + startCol);
                break;

            case MotionEvent.ACTION_MOVE:
                int currentCol = (int) (x / cellWidth);
                int currentRow = (int) (y / cellHeight);

                float deltaX = Math.abs(touchX - lastTouchX);
                float deltaY = Math.abs(touchY - lastTouchY);

                // Movement under 4 px on both axes is ignored as jitter. Otherwise a quadratic
                // curve is added from the previous point to the midpoint, which smooths the
                // stroke.
                if (deltaX >= 4 || deltaY >= 4) {
                    path.quadTo(lastTouchX, lastTouchY, (touchX + lastTouchX) / 2, (touchY + lastTouchY) / 2);
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                }

                // Cells are marked on every move event, including those below the 4 px threshold.
                if (currentRow < getNumRows() && currentCol < getNumColumns() && currentRow >= 0 && currentCol >= 0) {
                    if (!revealed[currentRow][currentCol]) {
                        revealed[currentRow][currentCol] = true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The stroke is closed at the last smoothed point and drawn into the overlay at
                // once.
                path.lineTo(lastTouchX, lastTouchY);
                overlayCanvas.drawPath(path, erasePaint);

                int totalBlocks = 0;
                WhichDoesNotBelongsShelvesActivity gameManagers = (WhichDoesNotBelongsShelvesActivity) context;
                boolean[][] boxes = revealed;

                // The loop bounds come from the activity's scratchOverlay while the loop indexes
                // this view's revealed array, so both must have the same grid size.
                for (int r = 0; r < gameManagers.scratchOverlay.getNumRows(); r++) {
                    for (int col = 0; col < gameManagers.scratchOverlay.getNumColumns(); col++) {
                        if (boxes[r][col]) {
                            totalBlocks++;
                        }
                    }
                }

                // Reveal once at least 40% of the cells have been scratched
                double totalDisplayBlocks = (gameManagers.scratchOverlay.getNumRows() * gameManagers.scratchOverlay.getNumColumns()) / 100.0f * 40.0f;
                Log.d("percentage", totalDisplayBlocks + " : " + totalBlocks);

                // The threshold can be fractional. A 7×3 grid gives 8.4 and needs 9 marked cells;
                // the default 10×10 grid needs 40.
                if (totalBlocks >= totalDisplayBlocks) {
                    // The layer container is made visible before the fade starts, so it is already
                    // in place as the scratch container fades out.
                    gameManagers.layerContainer.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(gameManagers, R.anim.fade_out);
                    gameManagers.scratchContainer.startAnimation(anim);
                    anim.setAnimationListener(new ShelvesAnimationListener(gameManagers, 1));
                }
                break;

            default:
                // Other actions, such as cancel, are consumed without a redraw.
                return true;
        }

        // Redrawing lets onDraw re-apply the path, so a stroke shows while it is in progress,
        // before the lift.
        invalidate();
        return true;
    }

    public final void resetGrid() {
        // Skipped while either dimension is below 1, which avoids division by zero and an empty
        // grid.
        if (columns >= 1 && rows >= 1) {
            // Integer division drops the remainder; a width of 1085 over 10 columns gives 108 px
            // cells and leaves a 5 px strip with no cell.
            cellWidth = getWidth() / columns;
            cellHeight = getHeight() / rows;

            Log.d("draw_test", "width: " + getWidth() + " height: " + getHeight());

            // A new array discards all progress, and Java already fills it with false.
            revealed = new boolean[rows][columns];

            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    revealed[i][j] = false;
                }
            }

            invalidate();  // Trigger redraw
        }
    }

    public int getNumColumns() {
        return columns;
    }

    public int getNumRows() {
        return rows;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // On every frame the whole overlay is repainted with a freshly decoded texture scaled to
        // the view, which restores every pixel. The erase path must therefore be redrawn
        // afterwards.
        overlayCanvas.drawBitmap(
                Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.brick_wall_sand),
                        getWidth(),
                        getHeight(),
                        false
                ),
                0.0f,
                0.0f,
                bitmapPaint
        );

        // Re-erase all accumulated strokes onto the fresh texture.
        overlayCanvas.drawPath(path, erasePaint);

        // Erased pixels are transparent in the overlay, so views behind this one show through
        // them.
        canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, bitmapPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new bitmap on each size change drops earlier erasures from the pixels, though the path
        // still holds them, and resetGrid clears cell progress.
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        resetGrid();
    }

    /**
     * Each setter rebuilds the grid, which wipes revealed progress.
     */
    public void setNumColumns(int numColumns) {
        columns = numColumns;
        resetGrid();
    }

    public void setNumRows(int numRows) {
        rows = numRows;
        resetGrid();
    }
}

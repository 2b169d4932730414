/*
 * Draws a background drawable stretched to the view with a list of square bitmap pieces on top,
 * each placed by its own matrix, and lets a touch lift the topmost hit piece off the canvas.
 * addDrawable decodes and scales a resource into a Piece and appends it, so later pieces draw
 * above earlier ones. On ACTION_DOWN the list is searched from the end and the first piece hit is
 * removed and rebuilt as a StickerView in the host activity's layout, replacing any overlay
 * already there.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

import java.util.ArrayList;

public final class StickerCanvasView extends View {
    /**
     * Refreshed both in onSizeChanged and at the start of every onDraw.
     */
    public int width = 0, height = 0;
    public final Drawable background;
    public final Matrix matrix = new Matrix();
    public Rect backgroundBounds = null;
    public final ArrayList<Piece> placedItems = new ArrayList<>();
    public SceneChangeListener sceneHost;
    public final Context viewContext;

    public StickerCanvasView(Context context, int drawableId) {
        super(context);
        this.viewContext = context;
        background = ResourceCompatUtils.getDrawableCompat(context, drawableId);
        new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Drawing before layout would set the background bounds to an empty rect.
        if (width == 0 && height == 0) return;
        // Bounds are reset only when the view size differs from the cached rect, so a resize after
        // the first draw still restretches the background.
        if (backgroundBounds == null || backgroundBounds.width() != width || backgroundBounds.height() != height) background.setBounds(backgroundBounds = new Rect(0, 0, width, height));
        background.draw(canvas);
        // List order is paint order: the last piece added is drawn topmost, which is why touch
        // hit-testing walks the list backwards.
        for (int i = 0; i < placedItems.size(); i++) {
            Piece piece = placedItems.get(i);
            // setTranslate resets the matrix, so no transform from the previous piece carries
            // over; row is used as x and column as y. For a piece at row 100, column 50, size 40,
            // the pivot for rotation and flip is (120, 70).
            matrix.setTranslate(piece.position.row, piece.position.column);
            // Mirrored pieces rotate the opposite way and are flipped horizontally around their centre.
            if (piece.visible) {
                matrix.postRotate(-(piece.rotation), piece.position.row + (piece.size) / 2,
                        piece.position.column + (piece.size) / 2);
                matrix.postScale(-(1f), 1f, piece.position.row + (piece.size) / 2,
                        piece.position.column + (piece.size) / 2);
            } else {
                matrix.postRotate((piece.rotation), piece.position.row + (piece.size) / 2,
                        piece.position.column + (piece.size) / 2);
                matrix.postScale(1f, 1f, piece.position.row + (piece.size) / 2,
                        piece.position.column + (piece.size) / 2);
            }
            canvas.drawBitmap(piece.bitmap, matrix, piece.paint);
        }
    }
    /**
     * A resourceId of 0 is ignored and nothing is added or redrawn.
     */
    public void addDrawable(float rotation,  int resourceId, int size,
             GridPosition point, boolean visible) {
        if(resourceId!=0) {
            Log.d("dsds", "drawable: " + resourceId);
            Log.d("dsds", "rotation: " + rotation);
            Log.d("dsds", "size: " + size);
            Log.d("dsds", "point.x: " + point.row);

            Bitmap rawBitmap = BitmapFactory.decodeResource(viewContext.getResources(), resourceId);
            // Scaled to a size-by-size square whatever the source aspect ratio, with filtering
            // off.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(rawBitmap, size, size, false);
            // createScaledBitmap can hand back the same bitmap when no scaling is needed;
            // recycling it then would leave the piece with an unusable bitmap.
            if (resizedBitmap != rawBitmap) rawBitmap.recycle();
            Piece newPiece = new Piece(resourceId, point, size);
            newPiece.rotation = rotation;
            // Releases any bitmap the Piece constructor may have attached before the scaled one
            // takes its place.
            if (newPiece.bitmap != null && !newPiece.bitmap.isRecycled()) {
                newPiece.bitmap.recycle();
                newPiece.bitmap = null;
            }
            newPiece.bitmap = resizedBitmap;
            newPiece.visible = visible;
            placedItems.add(newPiece);
            Log.d("dsds", "size: " + (placedItems.size()));
            invalidate();
        }
    }
    @Override public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float localX = event.getX();
        float localY = event.getY();
        // Masking drops the pointer index bits so multi-touch variants compare equal to the plain
        // action constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                for (int i = placedItems.size() - 1; i >= 0; i--) {
                    Piece piece = placedItems.get(i);
                    // Strict comparisons mean a touch exactly on a piece's edge does not hit it.
                    if ((int) localX > piece.bounds.left && (int) localX < piece.bounds.right
                            && (int) localY > piece.bounds.top && (int) localY < piece.bounds.bottom) {
                        int index=placedItems.get(i).index;
                        int size=placedItems.get(i).size;
                        GridPosition pos=placedItems.get(i).position;
                        float rotation=placedItems.get(i).rotation;
                        boolean visible=placedItems.get(i).visible;
                        if(sceneHost!=null) {
                            // Hand the touched piece over to the activity as a movable view.
                            SceneDesignerActivity activity = sceneHost.activity;
                            if (activity.active) {
                                activity.soundPlayer.play(R.raw.colortouch2);
                            }
                            // Only one overlay exists at a time; the old one is detached before
                            // the new one is attached.
                            StickerView previous = activity.overlay;
                            if (previous != null) {
                                previous.detach();
                                activity.overlay = null;
                            }
                            StickerView pieceView = new StickerView(activity.getApplicationContext(), size, index, pos, rotation, visible);
                            activity.overlay = pieceView;
                            pieceView.removeListener = new SceneDropListener(activity);
                            activity.sceneLayout.addView(pieceView);
                        }
                        // Removing the piece stops it being drawn here, since it now lives only as
                        // the overlay view; the break means one touch lifts at most one piece.
                        placedItems.remove(i);
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // Consumed without action so the gesture stays with this view.
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default:
                // Other actions are not consumed and skip the redraw below.
                return false;
        }
        invalidate();
        return true;
    }
}

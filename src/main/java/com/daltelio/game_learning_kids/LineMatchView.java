/*
 * Lets a child join six image slots in three fixed pairs (slots 0 and 1, 2 and 3, 4 and 5) by
 * dragging a straight line from one slot to its partner. A down on a free slot picks that pair's
 * path. Moves redraw the path as a rubber band from the down point. An up on the partner locks the
 * path as dirty, and any other up hides or cancels it. Down, move and up share state through
 * fields, and the host's totalCount rises for each locked line and falls for each wrong pair.
 * After each judged line the match listener learns whether all three paths are locked, and onDraw
 * paints the lines, the slots and a highlight over both slots of each locked pair.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;

import java.util.Map;

/**
 * Custom View for handling line-matching interaction.
 * Handles touch-based drawing, multi-touch detection,
 * bitmap rendering, and line completion logic.
 * Includes conditional path rewinding via `rewindPaths`.
 */
public final class LineMatchView extends View {

    // Reference to host activity
    public final Activity activity;

    // Path used during finger drawing
    public Path drawingPath;

    // Map storing paths by index
    public java.util.HashMap linePaths;

    /**
     * Set to true by each successful hitTestSlot and by any event with more than one pointer;
     * finishLine reads it to choose between judging the line and only hiding it.
     */
    public boolean multiTouchDetected;

    // Paint used for drawing
    public Paint currentPaint;

    // Coordinates for path drawing
    public float lastX; // Last X position
    public float lastY; // Last Y position
    /**
     * downX and downY are the fixed start of every segment drawn. They change only when a down
     * lands on a free slot, so a missed down leaves the previous values.
     */
    public float downX; // Initial X position
    public float downY; // Initial Y position

    // Index of the touched image slot
    public int touchedSlot;

    // List of interactive image slots
    public java.util.ArrayList imageSlots;

    /**
     * True from a down until the next up. hitTestSlot plays a slot's sound only while this is set,
     * so a down on a slot speaks and the up does not.
     */
    public boolean touching;

    /**
     * Path key 0 to 2 from the last down that hit a slot, equal to the slot index divided by two;
     * an up that misses or joins the wrong pair cancels this path.
     */
    public int lineIndex;

    // Global touch permission flag
    public static boolean touchAllowed;

    // Listener for matching completion
    public BooleanCallback matchListener;

    // Feature toggle: rewind path before adding new point
    public final boolean rewindPaths;

    // Sound player for interaction feedback
    public SoundPlayer soundPlayer;

    // Shared paint for bitmap drawing
    public Paint bitmapPaint;

    /**
     * Constructor initializes views, paints, and interaction zones.
     */
    public LineMatchView(AlphabetLineMatchActivity activity, java.util.ArrayList imageIds) {
        super(activity);
        this.activity = activity;

        // Feature toggle: enable path rewind behavior
        this.rewindPaths = true;

        soundPlayer = SoundPlayer.getInstance(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float screenHeight = metrics.heightPixels;
        float screenWidth = metrics.widthPixels;

        // Define slot dimensions
        float slotHeight = screenHeight / 4;
        // Hit boxes are a quarter of the screen height by a sixth of its width. On a 1920 by 1080
        // display that is 320 wide by 270 tall, larger than the 240 by 235 bitmap scaleBitmap
        // draws at the same corner.
        float slotWidth = screenWidth / 6;

        imageSlots = new java.util.ArrayList();
        int i;

        // Slots are built only from six or more pictures. Touch handling and highlighting index
        // slots 0 to 5 directly, and any slot past the sixth is drawn but never hit-tested.
        if (imageIds.size() > 5) {
            for (i = 0; i < imageIds.size(); i++) {
                imageSlots.add(new ImageSlot(
                        ((BitmapDrawable) getResources().getDrawable(
                                ((LineMatchPicture) imageIds.get(i)).right)).getBitmap(),
                        ((BitmapDrawable) getResources().getDrawable(R.drawable.alphabet_match)).getBitmap(),
                        (int) slotHeight,
                        (int) slotWidth,
                        ((LineMatchPicture) imageIds.get(i)).left,   // x position
                        ((LineMatchPicture) imageIds.get(i)).top,    // y position
                        ((LineMatchPicture) imageIds.get(i)).bottom  // sound ID
                ));
            }
        }

        // Set up general bitmap paint
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        bitmapPaint.setColor(Color.RED);

        // Setup colored paths for drawing
        linePaths = new java.util.HashMap();
        drawingPath = new Path();

        int[] colors = new int[]{
                Color.RED,
                Color.BLUE,
                getResources().getColor(R.color.darkgreen)
        };

        // One path per pair, keyed by the boxed Integers 0, 1 and 2 that the int lookups elsewhere
        // match, each with its own stroke paint.
        for (i = 0; i < 3; i++) {
            Paint paint = new Paint();
            paint.setColor(colors[i]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(10);

            linePaths.put(i, new PathPaint(new Path(), paint));

            Log.d("LineMatchView", " select Paths " + linePaths.size());
        }
    }

    /**
     * Locks path pathIndex as a match: it becomes dirty and visible, the right-answer sound plays
     * and the host's totalCount goes up by one. The path is rewound and redrawn as one segment
     * from the down point to this event, so the stored line ends where the finger lifted. A dirty
     * path fails hitTestSlot from then on, so its two slots cannot start or end another line.
     */
    public final void beginLinePath(MotionEvent event, int pathIndex) {
        if (linePaths.get(pathIndex) != null) {
            ((PathPaint) linePaths.get(pathIndex)).dirty = true;
            ((PathPaint) linePaths.get(pathIndex)).visible = true;
            soundPlayer.play(R.raw.right);
            ((AlphabetLineMatchActivity) activity).totalCount++;

            lastX = event.getX();
            lastY = event.getY();

            if (rewindPaths) {
                ((PathPaint) linePaths.get(pathIndex)).path.rewind();
            }

            ((PathPaint) linePaths.get(pathIndex)).path.moveTo(downX, downY);
            ((PathPaint) linePaths.get(pathIndex)).path.lineTo(lastX, lastY);
        }
    }

    /**
     * The box is half-open. For a slot at x 100 with width 320, a touch at 419.9 hits and one at
     * 420 misses. The test also fails when the pair's path is already dirty.
     */
    public final boolean hitTestSlot(ImageSlot slot, MotionEvent event, int pathIndex) {
        int slotX = slot.x;
        int slotY = slot.y;
        int slotHeight = slot.height;
        int slotWidth = slot.width;

        Log.d("LineMatchView", "bx :" + slotX + " by :" + slotY + " bitmap h :" + slotHeight + " w :" + slotWidth);

        if (event.getX() < slotX || event.getX() >= slotX + slotWidth ||
                event.getY() < slotY || event.getY() >= slotY + slotHeight ||
                ((PathPaint) linePaths.get(pathIndex)).dirty) {
            return false;
        } else {
            if (touching) {
                soundPlayer.play(slot.soundResId);
            }
            multiTouchDetected = true;
            return true;
        }
    }

    public final void finishLine(int slotId, int endSlotId, MotionEvent event) {
        if (multiTouchDetected) {
            int prevSlot = touchedSlot;

            // An up on the start slot itself, or after a down that missed every slot (marker 7),
            // hides the path without scoring.
            if (prevSlot == endSlotId || prevSlot == 7) {
                ((PathPaint) linePaths.get(slotId)).visible = false;
            } else if ((endSlotId == 0 && prevSlot == 1) ||
                    (endSlotId == 1 && prevSlot == 0) ||
                    (endSlotId == 2 && prevSlot == 3) ||
                    (endSlotId == 3 && prevSlot == 2) ||
                    (endSlotId == 4 && prevSlot == 5) ||
                    (endSlotId == 5 && prevSlot == 4)) {
                // The up is on the start slot's partner, for example a down on 2 and an up on 3,
                // so the line is locked.
                beginLinePath(event, slotId);
            } else {
                // For a down on 0 and an up on 2 (key 1), the wrong sound plays, path 0 from
                // lineIndex is hidden unless already locked, and totalCount drops by one.
                soundPlayer.play(R.raw.wrong);
                cancelLine(lineIndex);
                ((AlphabetLineMatchActivity) activity).totalCount--;
            }

            // Dirty paths are counted after every judged line, not only after a lock. The listener
            // gets false until the third correct line raises the count from 2 to 3.
            if (matchListener != null) {
                int matches = 0;
                if (linePaths != null) {
                    for (int i = 0; i < linePaths.size(); i++) {
                        if (((PathPaint) linePaths.get(i)).dirty) {
                            matches++;
                        }
                    }
                }

                Log.d("LineMatchView", " Doneee " + matches);
                matchListener.onValueChanged(matches == 3);
            }
        } else {
            ((PathPaint) linePaths.get(slotId)).visible = false;
        }
    }

    /**
     * drawingPath is pointed at the pair's stored path, so ACTION_MOVE edits that path in place. A
     * new currentPaint gets the given color. The start point and visibility are set only while the
     * path is unlocked.
     */
    public final void startDrawing(float x, float y, int slotId, int color) {
        currentPaint = new Paint();
        currentPaint.setColor(color);
        currentPaint.setStyle(Paint.Style.STROKE);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        currentPaint.setStrokeWidth(10);

        if (linePaths != null) {
            drawingPath = ((PathPaint) linePaths.get(slotId)).path;
        }

        if (!((PathPaint) linePaths.get(slotId)).dirty) {
            drawingPath.moveTo(x, y);
            ((PathPaint) linePaths.get(slotId)).visible = true;
        }
    }

    /**
     * A dirty path is left alone, so a locked line stays on screen. The path data is kept and is
     * replaced by the next move or lock.
     */
    public final void cancelLine(int slotId) {
        if (linePaths.get(slotId) != null && !((PathPaint) linePaths.get(slotId)).dirty) {
            ((PathPaint) linePaths.get(slotId)).visible = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only visible paths are drawn, each with the paint stored beside it.
        for (Object obj : linePaths.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            if (((PathPaint) entry.getValue()).visible) {
                canvas.drawPath(
                        ((PathPaint) entry.getValue()).path,
                        ((PathPaint) entry.getValue()).paint
                );

                Log.d("LineMatchView", " path " + entry.getKey() + " is drawing");

                // A locked path k switches on the highlight of slots 2k and 2k+1, and the slot
                // loop below paints the overlay on them.
                if (((PathPaint) entry.getValue()).dirty) {
                    int key = (Integer) entry.getKey();

                    if (key == 0) {
                        ((ImageSlot) imageSlots.get(0)).highlighted = true;
                        ((ImageSlot) imageSlots.get(1)).highlighted = true;
                    } else if (key == 1) {
                        ((ImageSlot) imageSlots.get(2)).highlighted = true;
                        ((ImageSlot) imageSlots.get(3)).highlighted = true;
                    } else if (key == 2) {
                        ((ImageSlot) imageSlots.get(4)).highlighted = true;
                        ((ImageSlot) imageSlots.get(5)).highlighted = true;
                    }
                }
            }
        }

        // Slots are drawn after the lines, so the images cover the line ends. A highlighted slot
        // gets its overlay at the same top-left, and both bitmaps are rescaled on every frame.
        for (int i = 0; i < imageSlots.size(); i++) {
            Bitmap bmp = scaleBitmap(((ImageSlot) imageSlots.get(i)).bitmap);
            Log.d("LineMatchView", "Final bitmap hight " + bmp.getHeight() + " width " + bmp.getWidth());

            canvas.drawBitmap(bmp, ((ImageSlot) imageSlots.get(i)).x, ((ImageSlot) imageSlots.get(i)).y, bitmapPaint);

            if (((ImageSlot) imageSlots.get(i)).highlighted) {
                canvas.drawBitmap(
                        scaleBitmap(((ImageSlot) imageSlots.get(i)).highlightBitmap),
                        ((ImageSlot) imageSlots.get(i)).x,
                        ((ImageSlot) imageSlots.get(i)).y,
                        bitmapPaint
                );
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            Log.d("LineMatchView", "Multitouch detected!");
            multiTouchDetected = true;
        }

        // Every event, each move included, posts a TaskRunner2 in mode 11 on a new Handler to run
        // one second later.
        new Handler().postDelayed(new TaskRunner2(this, 11), 1000);

        float x = event.getX();
        float y = event.getY();

        // getAction() is compared unmasked, so the cases get only the first pointer's down, the
        // moves and the last up; pointer down or up and cancel fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;

                // Slots are tried in order 0 to 5 with path key slot divided by two. The first
                // free slot under the finger wins, and its slot and pair are kept for move and up.
                if (hitTestSlot((ImageSlot) imageSlots.get(0), event, 0)) {
                    touchedSlot = 0;
                    lineIndex = 0;
                    startDrawing(event.getX(), event.getY(), 0, Color.RED);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(1), event, 0)) {
                    touchedSlot = 1;
                    lineIndex = 0;
                    startDrawing(event.getX(), event.getY(), 0, Color.RED);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(2), event, 1)) {
                    touchedSlot = 2;
                    lineIndex = 1;
                    startDrawing(event.getX(), event.getY(), 1, Color.GREEN);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(3), event, 1)) {
                    touchedSlot = 3;
                    lineIndex = 1;
                    startDrawing(event.getX(), event.getY(), 1, Color.GREEN);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(4), event, 2)) {
                    touchedSlot = 4;
                    lineIndex = 2;
                    startDrawing(event.getX(), event.getY(), 2, Color.BLUE);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(5), event, 2)) {
                    touchedSlot = 5;
                    lineIndex = 2;
                    startDrawing(event.getX(), event.getY(), 2, Color.BLUE);
                } else {
                    // Reached by a down off every slot or on a locked pair: later moves are
                    // ignored, and marker 7 makes a later finishLine hide the path instead of
                    // scoring.
                    touchAllowed = false;
                    touchedSlot = 7;
                    return true;
                }

                // Stored after startDrawing, which takes its start from the event itself; every
                // later segment starts here.
                downX = event.getX();
                downY = event.getY();
                touchAllowed = true;
                // A new touch does not trigger a redraw
                return true;

            case MotionEvent.ACTION_MOVE:
                // Moves after a missed down are dropped and return without a redraw.
                if (drawingPath != null && touchAllowed) {
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);

                    // Small moves are skipped: only a change of 10 px on either axis redraws. From
                    // a last point of (100, 50), a finger at (108, 55) is skipped and one at (110,
                    // 55) redraws.
                    if (dx >= 10.0f || dy >= 10.0f) {
                        lastX = event.getX();
                        lastY = event.getY();

                        // Rewinding keeps a single segment from the down point to the finger, a
                        // rubber band rather than a trail.
                        if (rewindPaths) {
                            drawingPath.rewind();
                        }

                        drawingPath.moveTo(downX, downY);
                        drawingPath.lineTo(lastX, lastY);
                    }
                } else {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Cleared before the hit tests so that the up plays no slot sound.
                touching = false;

                LogUtil.logWithTag(new StringBuilder(" TOUCH IMAGE INDEX "), touchedSlot, "LineMatchView");

                // Each slot is tested with its own pair's key, which may differ from the pair the
                // drag began in; finishLine rejects such mixed pairs.
                if (hitTestSlot((ImageSlot) imageSlots.get(0), event, 0)) {
                    finishLine(0, 0, event);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(1), event, 0)) {
                    finishLine(0, 1, event);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(2), event, 1)) {
                    finishLine(1, 2, event);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(3), event, 1)) {
                    finishLine(1, 3, event);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(4), event, 2)) {
                    finishLine(2, 4, event);
                } else if (hitTestSlot((ImageSlot) imageSlots.get(5), event, 2)) {
                    finishLine(2, 5, event);
                } else {
                    // An up off every free slot hides the line in progress unless it is locked.
                    cancelLine(lineIndex);
                }
                break;

            default:
                return true;
        }

        // Only moves and ups reach this point, since downs return early, so a new line first shows
        // on the first move of 10 px.
        invalidate();
        return true;
    }

    /**
     * The target is one eighth of the screen width by 1/4.5 of its height, minus 5 px in height. A
     * second pass makes the image 5 px narrower when the source was wider than the target. On 1920
     * by 1080 the target is 240 by 240, so a source 300 wide ends at 235 by 235 and one 200 wide
     * ends at 240 by 235.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        int originalHeight = bitmap.getHeight();
        int originalWidth = bitmap.getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float targetHeight = displayMetrics.heightPixels / 4.5f;
        float targetWidth = displayMetrics.widthPixels / 8.0f;

        Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight - 5, true);

        if (originalWidth > targetWidth) {
            return Bitmap.createScaledBitmap(bitmapResized, (int) targetWidth - 5, (int) targetHeight - 5, true);
        } else {
            return Bitmap.createScaledBitmap(bitmapResized, (int) targetWidth, (int) targetHeight - 5, true);
        }
    }

    /**
     * finishLine calls this listener after each judged line, whether the line was locked, hidden
     * or wrong.
     */
    public void setOnMatchList(BooleanCallback callback) {
        matchListener = callback;
    }
}

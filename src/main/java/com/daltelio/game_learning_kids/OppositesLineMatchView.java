/*
 * Line-matching game view that draws six pictures as three pairs, slots 0/1, 2/3 and 4/5, and lets
 * the child draw a line from a picture to its opposite. A touch down on a slot starts that pair's
 * path, moves extend it, and a release on another slot calls finishPath, which either marks the
 * pair matched or hides the line. Each pair's path, paint and flags live in linePaths under keys 0
 * to 2, and onDraw renders them and highlights matched pairs. After each finished line the
 * listener learns whether all three pairs are matched. The static sAnyTouchActive flag is shared
 * by every instance.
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

import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OppositesLineMatchView extends View {
    public final Activity activity;
    public ArrayList<ImageSlot> imageSlots;
    public float lastX, lastY;
    public final boolean drawTrail = false;
    public float downX, downY;
    public BooleanCallback matchListener;
    public HashMap<Integer, PathPaint> linePaths;
    public Path currentPath;
    public Paint strokePaint;
    public Paint bitmapPaint;
    public boolean touchDown;
    public int selectedSlot;
    public int pathIndex;
    public boolean multiTouch = false;
    public static boolean sAnyTouchActive = false;
    public SoundPlayer soundPlayer;

    /**
     * Builds the slots and the three pair paths; the first pictures list must hold
     * LineMatchPicture items.
     */
    public OppositesLineMatchView(AntoMatchActivity antoMatchActivity, ArrayList imageList) {
        super(antoMatchActivity);
        this.activity = antoMatchActivity;
        int h, w;

        try {
            soundPlayer = SoundPlayer.getInstance(antoMatchActivity);
            DisplayMetrics metrics = new DisplayMetrics();
            antoMatchActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Slot size comes from the screen: height divided by 4.5 and width by 8, so a 1080 by
            // 2400 pixel screen gives slots 240 high and 300 wide.
            double h2 = metrics.heightPixels;
            h = (int) (float) (h2 / 4.5d);
            float w2 = (float) metrics.widthPixels;
            w = (int) (w2 / 8.0f);
            imageSlots = new ArrayList<>();
            // Slots are only created when the list has more than five entries; otherwise
            // imageSlots stays empty.
            if (imageList.size() > 5) {
                for (int i = 0; i < imageList.size(); i++) {
                    imageSlots.add(new ImageSlot(((BitmapDrawable) getResources().getDrawable(((LineMatchPicture) imageList.get(i)).right)).getBitmap(), ((BitmapDrawable) getResources().getDrawable(R.drawable.correct_frame)).getBitmap(), h, w, ((LineMatchPicture) imageList.get(i)).left, ((LineMatchPicture) imageList.get(i)).top, ((LineMatchPicture) imageList.get(i)).bottom));
                }
            }
            // Flag value 7 combines anti-alias, bitmap filtering and dither.
            Paint paint = new Paint(7);
            bitmapPaint = paint;
            paint.setColor(Color.RED);
            linePaths = new HashMap<>();
            currentPath = new Path();

            // onDraw strokes each line with the paint stored here, so these are the on-screen
            // colours for paths 0, 1 and 2.
            int[] colorsList = {Color.RED, Color.BLUE, getResources().getColor(R.color.darkgreen)};

            for (int i = 0; i < 3; i++) {
                Paint paint2 = new Paint();
                paint2.setColor(colorsList[i]);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2.setStrokeWidth(10.0f);
                linePaths.put(i, new PathPaint(new Path(), paint2));
                Log.d("LineMatchView", " select Paths " + linePaths.size());
            }
        } catch (OutOfMemoryError e2) {
            // If bitmap loading runs out of memory, the activity is backed out of, and fields
            // assigned later in the block stay null.
            antoMatchActivity.onBackPressed();
        }

    }

    // Mark this association as resolved
    public final void markCorrect(int index) {
        // Setting dirty makes the line permanent, because cancelPath and isTouchingSlot both skip
        // dirty paths, and it makes onDraw highlight the pair; the activity's counter counts each
        // correct match.
        if (linePaths != null) {
            linePaths.get(index).dirty = true;
            linePaths.get(index).visible = true;
            ((AntoMatchActivity) getContext()).counter++;
            soundPlayer.playSound(R.raw.right);
        }
    }

    // Detect if the touch falls inside the slot, offset by a third of its size
    public final boolean isTouchingSlot(ImageSlot slot, MotionEvent e, int pathIndex) {
        // Hit test against the slot's rectangle with the touch point shifted up and left by a
        // third of the slot size. Example: slot x 100 and width 300 give bw 100, so touches with x
        // from 200 up to 499 fall inside. A slot whose pair path pathIndex is already matched
        // never counts as touched.
        int bx = slot.x, by = slot.y;
        int bh = slot.height / 3;
        int bw = slot.width / 3;

        Log.d("LineMatchView", "bx :" + bx + " by :" + by + " bitmap h :" + slot.height + " w :" + slot.width);
        if (e.getX() - (float) bw >= (float) bx && e.getX() - (float) bw < ((float) bx + (float) slot.width) && e.getY() - (float) bh >= (float) by && e.getY() - (float) bh < ((float) by + (float) slot.height) && !linePaths.get(pathIndex).dirty) {
            // touchDown is true only while handling ACTION_DOWN, so the slot's sound plays when a
            // drag starts, not on release.
            if (touchDown) {
                soundPlayer.playSound(slot.soundResId);
            }
            return true;
        }
        return false;
    }


    // Called when path finishes (touch ends)
    public final void finishPath(int slotIndex, int slotIndex2) {
        // slotIndex is the path index of the slot under the release point and slotIndex2 is that
        // slot; selectedSlot is where the drag began. A multi-finger gesture only hides the line
        // and does not notify the listener.
        if (multiTouch) {
            (linePaths.get(slotIndex)).visible = false; // remove from view
            return;
        }
        // Releasing on the starting slot, or after a touch down outside every slot (selectedSlot
        // 7), only hides the line without scoring.
        if (selectedSlot == slotIndex2 || selectedSlot == 7) {
            (linePaths.get(slotIndex)).visible = false; // remove from view
        } else {
            // Slots 0/1, 2/3 and 4/5 form the matching pairs
            if (slotIndex2 == 0 && selectedSlot == 1 || slotIndex2 == 1 && selectedSlot == 0 || slotIndex2 == 2 && selectedSlot == 3 || slotIndex2 == 3 && selectedSlot == 2 || slotIndex2 == 4 && selectedSlot == 5 || slotIndex2 == 5 && selectedSlot == 4) {
                // Example: a drag from slot 2 released on slot 3 calls finishPath(1, 3);
                // selectedSlot 2 pairs with 3, so path 1 is marked correct.
                markCorrect(slotIndex);
            } else {
                ((AntoMatchActivity) getContext()).counter--;
                soundPlayer.playSound(R.raw.wrong); // wrong answer
                // A wrong release hides the path started at touch down, stored in pathIndex, not
                // the path of the slot released on.
                cancelPath(pathIndex);
            }
        }
        if (this.matchListener != null) {
            // Counting dirty entries by index works because the keys are exactly 0 to 2; the
            // listener gets true only when all three pairs are matched.
            int counter = 0;
            if (linePaths != null) {
                for (int i = 0; i < linePaths.size(); i++) {
                    if ((linePaths.get(i)).dirty) {
                        counter++;
                    }
                }
            }
            Log.d("LineMatchView", " Doneee " + counter);
            this.matchListener.onValueChanged(counter == 3);
        }
    }

    // Start a new line path at the touch point
    public final void startPath(float x, float y, int index, int color) {
        // Rewinding clears any earlier unfinished stroke of this pair, and a new stroke begins at
        // the touch point only if the pair is not yet matched.
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(10f);        // adjust thickness

        if (linePaths != null) {
            currentPath = (linePaths.get(index)).path;
            currentPath.rewind();
        }
        if (!(linePaths.get(index)).dirty) {
            currentPath.moveTo(x, y);
            (linePaths.get(index)).visible = true;
        }
    }

    // Cancel drawing path
    public final void cancelPath(int i) {
        // Matched lines stay visible; only an unfinished line is hidden.
        if (linePaths.get(i) != null && !linePaths.get(i).dirty) {
            linePaths.get(i).visible = false;
        }
    }

    // Draw lines and highlight frames
    @Override
    public final void onDraw(Canvas canvas) {

        // Paths are drawn before the pictures, so pictures cover line ends inside slots. A matched
        // path sets the highlight on both slots of its pair; nothing here clears it again.
        super.onDraw(canvas);
        for (Map.Entry<Integer, PathPaint> e : linePaths.entrySet()) {
            if (e.getValue().visible) {
                canvas.drawPath(e.getValue().path, e.getValue().paint);
                Log.d("LineMatchView", " path " + e.getKey() + " is drawing");
                if (e.getValue().dirty) {
                    int key = e.getKey();
                    if (key == 0) {
                        imageSlots.get(0).highlighted = true;
                        imageSlots.get(1).highlighted = true;
                    } else if (key == 1) {
                        imageSlots.get(2).highlighted = true;
                        imageSlots.get(3).highlighted = true;
                    } else if (key == 2) {
                        imageSlots.get(4).highlighted = true;
                        imageSlots.get(5).highlighted = true;
                    }
                }
            }
        }
        // Draw all images, and highlight if needed
        for (int i = 0; i < imageSlots.size(); i++) {
            // Each picture is rescaled on every draw, and the green frame is drawn over it when
            // its pair is matched.
            canvas.drawBitmap(scaleBitmap((imageSlots.get(i)).bitmap), (float) (imageSlots.get(i)).x, (float) (imageSlots.get(i)).y, bitmapPaint);
            if (imageSlots.get(i).highlighted) {
                canvas.drawBitmap(scaleBitmap((imageSlots.get(i)).correctBitmap), (float) (imageSlots.get(i)).x, (float) (imageSlots.get(i)).y, bitmapPaint);
            }
        }

    }

    // Touch to draw lines
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any event with more than one pointer sets multiTouch, and every event posts a
        // DelayedTask to run 300 ms later.
        final int pointerCount;

        pointerCount = event.getPointerCount();
        if (pointerCount > 1) {
            Log.d("LineMatchView", "Multitouch detected!");
            multiTouch = true;
        }
        new Handler().postDelayed(new DelayedTask(this, 22), 300L);

        // getAction is not masked, so pointer down and up events of extra fingers carry index
        // bits, fall to the default case and skip the redraw.
        switch (event.getAction()) {
            // Slots are tested in order 0 to 5 and the first hit wins; it records the starting
            // slot and its pair path and begins the stroke there.
            case MotionEvent.ACTION_DOWN:
                this.touchDown = true;
                if (isTouchingSlot(imageSlots.get(0), event, 0)) {
                    selectedSlot = 0;
                    pathIndex = 0;
                    startPath(event.getX(), event.getY(), 0, Color.RED);
                } else if (isTouchingSlot(imageSlots.get(1), event, 0)) {
                    selectedSlot = 1;
                    pathIndex = 0;
                    startPath(event.getX(), event.getY(), 0, Color.RED);
                } else if (isTouchingSlot(imageSlots.get(2), event, 1)) {
                    selectedSlot = 2;
                    pathIndex = 1;
                    startPath(event.getX(), event.getY(), 1, Color.GREEN);
                } else if (isTouchingSlot(imageSlots.get(3), event, 1)) {
                    selectedSlot = 3;
                    pathIndex = 1;
                    startPath(event.getX(), event.getY(), 1, Color.GREEN);
                } else if (isTouchingSlot(imageSlots.get(4), event, 2)) {
                    selectedSlot = 4;
                    pathIndex = 2;
                    startPath(event.getX(), event.getY(), 2, Color.BLUE);
                } else if (isTouchingSlot(imageSlots.get(5), event, 2)) {
                    selectedSlot = 5;
                    pathIndex = 2;
                    startPath(event.getX(), event.getY(), 2, Color.BLUE);
                } else {
                    // A touch outside every slot sets selectedSlot to 7 and turns off
                    // sAnyTouchActive, so the following moves add nothing.
                    sAnyTouchActive = false;
                    selectedSlot = 7;
                    return true;
                }
                downX = event.getX();
                downY = event.getY();
                sAnyTouchActive = true;
                return true;


            case MotionEvent.ACTION_MOVE:
                if (currentPath == null || !sAnyTouchActive) {
                    return true;
                }
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);

                // Only moves of at least 3 pixels on one axis extend the line. Example: from (100,
                // 100), a move to (102, 101) is ignored but (104, 100) adds a segment.
                if (dx >= 3 || dy >= 3) {
                    lastX = event.getX();
                    lastY = event.getY();
                    if (drawTrail) {
                        currentPath.rewind();
                        currentPath.moveTo(downX, downY);
                    }
                    currentPath.lineTo(lastX, lastY);
                }
                break;

            case MotionEvent.ACTION_UP:

                // touchDown is cleared before the hit tests so releasing on a slot plays no slot
                // sound.
                this.touchDown = false;
                Log.d("LineMatchView", " TOUCH IMAGE INDEX " + selectedSlot);
                // Each slot maps to its pair's path index: slots 0 and 1 to 0, 2 and 3 to 1, 4 and
                // 5 to 2.
                if (isTouchingSlot(imageSlots.get(0), event, 0)) {
                    finishPath(0, 0);
                } else if (isTouchingSlot(imageSlots.get(1), event, 0)) {
                    finishPath(0, 1);
                } else if (isTouchingSlot(imageSlots.get(2), event, 1)) {
                    finishPath(1, 2);
                } else if (isTouchingSlot(imageSlots.get(3), event, 1)) {
                    finishPath(1, 3);
                } else if (isTouchingSlot(imageSlots.get(4), event, 2)) {
                    finishPath(2, 4);
                } else if (isTouchingSlot(imageSlots.get(5), event, 2)) {
                    finishPath(2, 5);
                } else {
                    // A release outside every slot hides the line being drawn, unless it is
                    // already matched.
                    cancelPath(pathIndex);
                }
                break;

            default:
                return true;
        }

        // Update canvas only if something changed
        invalidate();
        return true;

    }

    // Resize bitmap to fit screen size
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        // Scales to a fifth of the screen width and a third of its height minus 5 pixels, using
        // integer division. Example: on a 2400 by 1080 screen the target is 480 by 355, and a
        // source wider than 480 ends at 475 by 355. Every call creates new bitmaps.
        int screenHeight, screenWidth, bitmapHeight, bitmapWidth;
        float screenHeight2, screenWidth2, bitmapWidth2;
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight2 = (float) (metrics.heightPixels / 3);
        screenWidth2 = (float) (metrics.widthPixels / 5);
        screenHeight = (int) screenHeight2;
        screenWidth = (int) screenWidth2;
        screenHeight2 = (float) bitmapHeight;
        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight - 5, true);
        bitmapWidth2 = (float) bitmapWidth;
        if (bitmapWidth2 > screenWidth2) {
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth - 5, screenHeight - 5, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight - 5, true);
        }
        return bitmap;
    }

    /**
     * The callback is given false after each scored line until all three pairs are matched, then
     * true.
     */
    public void setOnMatchList(BooleanCallback matchListener) {
        this.matchListener = matchListener;
    }

}

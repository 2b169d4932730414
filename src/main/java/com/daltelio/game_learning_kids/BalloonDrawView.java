/*
 * Draws a game screen where four colored target balloons sit at random spots across the view's
 * left, middle and right thirds, and the player drags a dashed path out from a balloon placed on
 * the left-third boundary halfway down. The constructor picks the images and resets the shared
 * color list. onSizeChanged sizes everything and places the targets through placeBalloons. onDraw
 * must run before drags can add points, because it sets the touch radius and the point cap. When
 * the finger lifts, the path is animated by listener objects; handleBalloonTap tests a point
 * against the targets, and a hit calls applyBalloonColor, which tints the next slot in the
 * activity's balloon bar and ends the round once every balloon is collected. State is shared with
 * BalanceBalloonActivity through activityHolder and with the static lists and sizes in
 * BalloonResources.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;

import java.util.Random;

public final class BalloonDrawView extends View {
    public Context context;
    public Paint bitmapPaint, pathPaint;
    public Path drawPath;
    public Bitmap sourceBitmap, canvasBitmap, scaledBitmap;
    public Matrix bitmapMatrix;
    public Drawable firstDrawable, secondDrawable, thirdDrawable, fourthDrawable;
    public Rect firstBounds, secondBounds, thirdBounds, fourthBounds;

    /**
     * Left-third and right-third boundaries (width/3 and twice that) and the view width;
     * handleBalloonTap compares x against them to choose which targets to test.
     */
    public int splitX = 0;
    public int secondSplitX = 0;
    public int rightEdgeX = 0;
    /**
     * Drawn size of each target balloon, set in onSizeChanged to one eighth of the view height
     * with the drawable's aspect ratio kept.
     */
    public int boxWidth = 0;
    public int boxHeight = 0;
    /**
     * Set in onDraw: cellHeight is height/14 and caps how many move points a drag may add, and
     * touchRadius is half of boxHeight and sizes the square around the path end where a drag may
     * begin; both stay 0 until the first draw.
     */
    public int cellHeight = 0;
    public int touchRadius = 0;
    public int firstX = 0;
    public int firstY = 0;
    public int secondX = 0;
    public int secondY = 0;
    public int thirdX = 0;
    public int thirdY = 0;
    public int fourthX = 0;
    public int fourthY = 0;
    /**
     * Exclusive upper bounds for random target offsets within a third and vertically;
     * Random.nextInt throws if either is not positive, so a third of the width must exceed
     * boxWidth.
     */
    public int randomRangeX = 0;
    public int randomRangeY = 0;
    public int width = 0;
    public int height = 0;
    /**
     * Band at the bottom of the view where drag points are rejected.
     */
    public int bottomMargin = 0;
    public final Random random = new Random();
    public ValueAnimator pathAnimator;
    /**
     * Index into balloonDrawableIds of the color picked most recently; each pick reuses it as a
     * working value.
     */
    public int currentImageIndex = 0;
    /**
     * Set once a drag adds its first point; lifting the finger starts the animation only when this
     * is true.
     */
    public boolean pathStarted = false;
    public int backgroundIndex = 0;
    /**
     * Number of bar slots tinted so far; applyBalloonColor reads and increments the copy held by
     * activity.balanceView.
     */
    public int collectedBalloons = 0;
    /**
     * Counts target balloons placed so far, starting with the four initial ones; a hit respawns a
     * target only while this is below maxBalloons.
     */
    public int placedCount = 4;
    /**
     * Cleared when the finger lifts after a real drag, after which every event is consumed and
     * ignored.
     */
    public boolean touchEnabled = true;
    /**
     * Cleared when a target is hit; onDraw and handleBalloonTap skip hidden targets.
     */
    public boolean firstVisible = true;
    public boolean secondVisible = true;
    public boolean thirdVisible = true;
    public boolean fourthVisible = true;
    public boolean firstTouched = false;
    public boolean secondTouched = false;
    public boolean thirdTouched = false;
    public boolean fourthTouched = false;
    /**
     * True until the end of the first onSizeChanged; it selects random placement and the path
     * start on the first layout, and Y rescaling afterwards.
     */
    public boolean needsLayout = true;
    /**
     * True until the first accepted drag point hides the activity's hint, so onTouchEvent calls
     * hideHint at most once.
     */
    public boolean firstMoveNotified = true;
    /**
     * Set when all balloons are collected; onDraw then stops drawing the path and the dragged
     * balloon.
     */
    public boolean matchComplete = false;
    /**
     * True only when the current gesture began near the path end; otherwise move events add
     * nothing.
     */
    public boolean touchStarted = false;
    public int unusedIndex = 0;
    /**
     * Guards the hint animation that onDraw sets up once, on the first draw.
     */
    public boolean pathInitialized = false;
    public int pathPointCount = 0;
    /**
     * With lastTouchY, the current end of the drawn path, where a new drag has to begin.
     */
    public float lastTouchX = 0;
    public int maxBalloons = 0;
    public float lastTouchY = 0.0f;
    /**
     * Start point of the path, on which onDraw centers the dragged balloon bitmap.
     */
    public float startX = 0.0f;
    public float startY = 0.0f;
    /**
     * Ratio of new to old height on resizes after the first, used to rescale target Y positions;
     * it stays 0 until then, which placeBalloons ignores on the first layout.
     */
    public float layoutScale = 0.0f;
    public RectF viewRect;
    /**
     * Holds the activity in its target field; when this is null, every hint, bar and sound update
     * is skipped.
     */
    public MultiTargetHandler activityHolder;



    /**
     * Picks one of the first four balloonImageIds entries as the dragged balloon image and four
     * random target colors, one per slot. It stores that image's intrinsic size in
     * BalloonResources as a provisional size that onSizeChanged later rescales.
     */
    public BalloonDrawView(final Context ctx, final int maxBalloonCount) {
        super(ctx);

        if (drawPath == null) {
            context = ctx;
            maxBalloons = maxBalloonCount;
            viewRect = new RectF();

            bitmapPaint = new Paint();
            bitmapPaint.setColor(Color.WHITE);

            pathPaint = new Paint();
            pathPaint.setColor(Color.WHITE);
            pathPaint.setAntiAlias(true);
            // Dashes of 40 px separated by 4 px gaps, drawn as an 8 px outline stroke.
            pathPaint.setPathEffect(new DashPathEffect(new float[]{40, 4}, 0));
            pathPaint.setStyle(Paint.Style.STROKE);
            pathPaint.setStrokeWidth(8);

            // Kept within 0 to 3 so that backgroundIndex + 4 in applyBalloonColor also indexes
            // balloonImageIds, which therefore needs at least eight entries.
            backgroundIndex = random.nextInt(4);
            drawPath = new Path();
            int i = BalloonResources.balloonImageIds[backgroundIndex];
            Drawable balloonImage = PermissionCompat.getDrawableCompat(ctx, i);
            currentImageIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
            firstDrawable = PermissionCompat.getDrawableCompat(ctx, BalloonResources.balloonDrawableIds[currentImageIndex]);
            // The list is static, so it is cleared before the four indexes are appended; position
            // i then holds the color of target i, which handleBalloonTap and applyBalloonColor
            // rely on.
            BalloonResources.colorIndexes.clear();
            BalloonResources.colorIndexes.add(currentImageIndex);


            currentImageIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
            secondDrawable = PermissionCompat.getDrawableCompat(ctx, BalloonResources.balloonDrawableIds[currentImageIndex]);
            BalloonResources.colorIndexes.add(currentImageIndex);


            currentImageIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
            thirdDrawable = PermissionCompat.getDrawableCompat(ctx, BalloonResources.balloonDrawableIds[currentImageIndex]);
            BalloonResources.colorIndexes.add(currentImageIndex);

            currentImageIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
            fourthDrawable = PermissionCompat.getDrawableCompat(ctx, BalloonResources.balloonDrawableIds[currentImageIndex]);
            BalloonResources.colorIndexes.add(currentImageIndex);
            BalloonResources.balloonWidth = balloonImage.getIntrinsicWidth();
            BalloonResources.balloonHeight = balloonImage.getIntrinsicHeight();

        }
    }

    /**
     * While touchEnabled is false, every event is consumed with no effect; down, move and up are
     * the only actions consumed when it is true.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();

                // Reloads the first image of the pair at the current scaled size, replacing any
                // image applyBalloonColor swapped in; both bitmaps are recycled first, so
                // onSizeChanged must have created them before any down event.
                sourceBitmap.recycle();
                sourceBitmap = null;

                scaledBitmap.recycle();
                scaledBitmap = null;
                sourceBitmap = BitmapFactory.decodeResource(context.getResources(), BalloonResources.balloonImageIds[backgroundIndex]);
                scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, BalloonResources.balloonWidth, BalloonResources.balloonHeight, false);
                // Dragging only starts when the touch lands on the end of the current path
                touchStarted = false;
                // The hit area is a square of side 2 * touchRadius around the path end: with
                // touchRadius 87 and the end at (400, 700), x from 313 to 487 and y from 613 to
                // 787 qualify.
                if (x >= lastTouchX - touchRadius && x <= lastTouchX + touchRadius)
                {
                    if (y >= lastTouchY - touchRadius && y <= lastTouchY + touchRadius) {
                        touchStarted = true;

                    }
                }
            } else {

                Path currentPath = drawPath;

                if (action == MotionEvent.ACTION_MOVE) {
                    float currentX = event.getX();
                    float currentY = event.getY();

                    // Points are kept only inside the view, left of a quarter balloon width from
                    // the right edge and above bottomMargin; points outside are dropped without
                    // ending the drag.
                    boolean isWithinBounds = currentX >= 0.0f && currentX <= width - (BalloonResources.balloonWidth / 4) &&
                            currentY >= 0.0f && currentY <= (height - bottomMargin);

                    // pathPointCount stops at cellHeight, so a 1400 px high view allows at most
                    // 100 move points; nothing in this class resets the count, so the cap covers
                    // every drag on this view.
                    if (isWithinBounds && pathPointCount != cellHeight && touchStarted) {
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        pathPointCount++;
                        currentPath.lineTo(currentX, currentY);

                        // The first accepted point marks the path as started and hides the
                        // activity's hint once.
                        if (pathPointCount == 1) {
                            pathStarted = true;
                            if (firstMoveNotified) {
                                firstMoveNotified = false;
                                if (activityHolder != null) {
                                    ((BalanceBalloonActivity) activityHolder.target).hideHint();
                                }
                            }
                        }
                        invalidate();
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    if (pathStarted) {
                        touchEnabled = false;

                        // The end listener is attached only when the animator is first built; on
                        // reuse the animator is cancelled and only its update listeners are
                        // removed, so they do not pile up across drags.
                        if (pathAnimator == null) {
                            pathAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            pathAnimator.addListener(new CaseAnimatorListener(this, 2));
                        } else {
                            pathAnimator.cancel();
                            pathAnimator.removeAllUpdateListeners();
                        }

                        PathMeasure pathMeasure = new PathMeasure(currentPath, false);
                        // Duration in milliseconds equals the path length in pixels, so a 600 px
                        // path animates for 0.6 s at about one pixel per millisecond.
                        pathAnimator.setDuration((long) pathMeasure.getLength());
                        Log.d("dsds", "length: " + (long) pathMeasure.getLength());
                        pathAnimator.addUpdateListener(new PathAnimatorUpdateListener(this, currentPath));
                        pathAnimator.start();
                    }
                } else {
                    // Actions other than down, move and up are left unconsumed.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sizes the targets and the dragged balloon from the new height and places the targets; on the
     * first layout it also starts the path at the left-third boundary halfway down.
     */
    @Override
    public final void onSizeChanged(int widthVal, int heightVal, int oldWidth, int oldHeight) {
        super.onSizeChanged(widthVal, heightVal, oldWidth, oldHeight);
        canvasBitmap = Bitmap.createBitmap(widthVal, heightVal, Bitmap.Config.ARGB_8888);
        this.width = widthVal;
        this.height = heightVal;
        new Canvas(canvasBitmap);
        // Intrinsic width goes into boxHeight and intrinsic height into boxWidth, so the aspect
        // below is width over height and boxWidth keeps the drawable's proportions: a 200x300
        // drawable in a 1600 px high view gives boxHeight 200 and boxWidth 133.
        boxHeight = firstDrawable.getIntrinsicWidth();
        boxWidth = firstDrawable.getIntrinsicHeight();
        splitX = widthVal / 3;
        secondSplitX = splitX * 2;
        rightEdgeX = widthVal;
        float aspect = (float) boxHeight / (float) boxWidth;
        boxHeight = heightVal / 8;
        boxWidth = (int) (boxHeight * aspect);
        Log.d("dsds", "boxw:" + boxWidth);
        Log.d("dsds", "boxh:" + boxHeight);
        // The ranges keep each target inside its third and above the bottom sixth: with width 1080
        // and boxWidth 133, splitX is 360 and randomRangeX is 227.
        randomRangeX = splitX - boxWidth;
        randomRangeY = (heightVal - heightVal / 6) - boxHeight;

        if (needsLayout) {
            // Integer division happens before the float conversion, so an odd height rounds down.
            float centerY = heightVal / 2;
            // The point becomes both the path start and the current path end only when
            // handleBalloonTap reports no hit.
            if (!handleBalloonTap(splitX, centerY)) {
                drawPath.moveTo((float) splitX, centerY);
                lastTouchX = (float) splitX;
                lastTouchY = centerY;
                startX = lastTouchX;
                startY = lastTouchY;
            }
        } else {
            // On later resizes only the vertical scale is recorded; X positions stay as they were.
            layoutScale = (float) heightVal / (float) oldHeight;
        }


        // needsLayout is still true during the first call, so targets are placed randomly once and
        // only rescaled after that.
        placeBalloons(layoutScale);
        // The dragged balloon becomes one sixth of the height with its aspect ratio kept: a
        // 100x150 image in a 1200 px high view becomes 200x300.
        float aspectRatio = BalloonResources.balloonHeight / (float) BalloonResources.balloonWidth;
        BalloonResources.balloonWidth = heightVal / 6;
        BalloonResources.balloonHeight = (int) (BalloonResources.balloonWidth * aspectRatio);

        // A fifth plus a twentieth of the height, which is 300 px for a 1200 px high view.
        bottomMargin = (height / 5) + (height / 20);
        sourceBitmap = BitmapFactory.decodeResource(context.getResources(), BalloonResources.balloonImageIds[backgroundIndex]);
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, BalloonResources.balloonWidth, BalloonResources.balloonHeight, false);
        needsLayout = false;
    }


    /**
     * On the first layout each target gets a random offset within its third: the first in the left
     * third, the second and third in the middle, the fourth in the right. Later calls keep X and
     * multiply each Y by scale. Each bounds rectangle is then rebuilt at boxWidth by boxHeight and
     * applied to its drawable.
     */
    public final void placeBalloons(float scale) {
        if (needsLayout) {
            firstX = random.nextInt(randomRangeX);
            firstY = random.nextInt(randomRangeY);
            secondX = random.nextInt(randomRangeX) + splitX;
            secondY = random.nextInt(randomRangeY);
            thirdX = random.nextInt(randomRangeX) + splitX;
            thirdY = random.nextInt(randomRangeY);
            fourthX = random.nextInt(randomRangeX) + secondSplitX;
            fourthY = random.nextInt(randomRangeY);
        } else {
            // The cast truncates, so a Y of 301 scaled by 0.5 becomes 150.
            firstY = (int) (firstY * scale);
            secondY = (int) (secondY * scale);
            thirdY = (int) (thirdY * scale);
            fourthY = (int) (fourthY * scale);
        }

        firstBounds = new Rect(firstX, firstY, firstX + boxWidth, firstY + boxHeight);
        secondBounds = new Rect(secondX, secondY, secondX + boxWidth, secondY + boxHeight);
        thirdBounds = new Rect(thirdX, thirdY, thirdX + boxWidth, thirdY + boxHeight);
        fourthBounds = new Rect(fourthX, fourthY, fourthX + boxWidth, fourthY + boxHeight);

        firstDrawable.setBounds(firstBounds);
        secondDrawable.setBounds(secondBounds);
        thirdDrawable.setBounds(thirdBounds);
        fourthDrawable.setBounds(fourthBounds);
    }

    /**
     * Tests the point against the targets in the third that contains it and returns true on the
     * first hit, false otherwise. A hit below maxBalloons hides the target, loads a new random
     * color drawable for that slot and moves it to a new random spot in the same third. Once the
     * limit is reached, a hit only hides the target. Every hit tints a bar slot through
     * applyBalloonColor.
     */
    public final boolean handleBalloonTap(float x, float y) {
        // The hit area starts at the target's top-left corner and is one and a half times the
        // drawn box, so a 133x200 box becomes 199x300, reaching past the drawn balloon to the
        // right and below.
        int collisionWidth = boxWidth + (boxWidth / 2);
        int collisionHeight = boxHeight + (boxHeight / 2);

        // Because the left test uses <= splitX, a point exactly on that boundary is tested against
        // the first target while it is visible and otherwise falls through to the middle third.
        if (x <= (float) splitX && firstVisible) {
            if (x >= (float) firstX && x <= (float) (firstX + collisionWidth)) {
                if (y >= (float) firstY && y <= (float) (firstY + collisionHeight)) {
                    Log.d("dsds", "firstOne got called");
                    // placedCount starts at 4, so with maxBalloons 6 the first two hits respawn a
                    // target and every later hit only hides one.
                    if (placedCount < maxBalloons) {
                        firstTouched = true;
                        firstVisible = false;
                        int colorIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
                        currentImageIndex = colorIndex;
                        firstDrawable = null;
                        firstDrawable = PermissionCompat.getDrawableCompat(context, BalloonResources.balloonDrawableIds[currentImageIndex]);
                        // Called before colorIndexes is updated, so the bar slot takes the color
                        // of the balloon just hit rather than the new one.
                        applyBalloonColor(0);
                        BalloonResources.colorIndexes.set(0, currentImageIndex);
                        firstX = random.nextInt(randomRangeX);
                        int newY = random.nextInt(randomRangeY);
                        firstY = newY;
                        firstBounds = new Rect(firstX, newY, firstX + boxWidth, firstY + boxHeight);
                        firstDrawable.setBounds(firstBounds);
                        placedCount++;
                    } else {
                        applyBalloonColor(0);
                        firstVisible = false;
                    }
                    return true;
                }
            }
        } else if (x >= (float) splitX && x <= (float) secondSplitX) {
            // The middle third holds two targets; the third is tested only when the second is
            // hidden or missed.
            if (secondVisible) {
                if (x >= (float) secondX && x <= (float) (secondX + collisionWidth)) {
                    if (y >= (float) secondY && y <= (float) (secondY + collisionHeight)) {
                        Log.d("dsds", "secondOne got called");
                        if (placedCount < maxBalloons) {
                            secondTouched = true;
                            secondVisible = false;
                            int colorIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
                            currentImageIndex = colorIndex;
                            secondDrawable = null;
                            secondDrawable = PermissionCompat.getDrawableCompat(context, BalloonResources.balloonDrawableIds[currentImageIndex]);
                            applyBalloonColor(1);
                            BalloonResources.colorIndexes.set(1, currentImageIndex);
                            secondX = random.nextInt(randomRangeX) + splitX;
                            int newY = random.nextInt(randomRangeY);
                            secondY = newY;
                            secondBounds = new Rect(secondX, newY, secondX + boxWidth, secondY + boxHeight);
                            secondDrawable.setBounds(secondBounds);
                            placedCount++;
                        } else {
                            applyBalloonColor(1);
                            secondVisible = false;
                        }
                        return true;
                    }
                }
            }

            if (thirdVisible) {
                if (x >= (float) thirdX && x <= (float) (thirdX + collisionWidth)) {
                    if (y >= (float) thirdY && y <= (float) (thirdY + collisionHeight)) {
                        Log.d("dsds", "firstOne got called");
                        if (placedCount < maxBalloons) {
                            thirdTouched = true;
                            thirdVisible = false;
                            int colorIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
                            currentImageIndex = colorIndex;
                            thirdDrawable = null;
                            thirdDrawable = PermissionCompat.getDrawableCompat(context, BalloonResources.balloonDrawableIds[currentImageIndex]);
                            applyBalloonColor(2);
                            BalloonResources.colorIndexes.set(2, currentImageIndex);
                            thirdX = random.nextInt(randomRangeX) + splitX;
                            int newY = random.nextInt(randomRangeY);
                            thirdY = newY;
                            thirdBounds = new Rect(thirdX, newY, thirdX + boxWidth, thirdY + boxHeight);
                            thirdDrawable.setBounds(thirdBounds);
                            placedCount++;
                        } else {
                            applyBalloonColor(2);
                            thirdVisible = false;
                        }
                        return true;
                    }
                }
            }
        } else if (x >= (float) secondSplitX && x <= (float) rightEdgeX && fourthVisible) {
            if (x >= (float) fourthX && x <= (float) (fourthX + collisionWidth)) {
                if (y >= (float) fourthY && y <= (float) (fourthY + collisionHeight)) {
                    if (placedCount < maxBalloons) {
                        fourthTouched = true;
                        fourthVisible = false;
                        int colorIndex = random.nextInt(BalloonResources.balloonDrawableIds.length);
                        currentImageIndex = colorIndex;
                        fourthDrawable = null;
                        fourthDrawable = PermissionCompat.getDrawableCompat(context, BalloonResources.balloonDrawableIds[currentImageIndex]);
                        applyBalloonColor(3);
                        BalloonResources.colorIndexes.set(3, currentImageIndex);
                        fourthX = random.nextInt(randomRangeX) + secondSplitX;
                        int newY = random.nextInt(randomRangeY);
                        fourthY = newY;
                        fourthBounds = new Rect(fourthX, newY, fourthX + boxWidth, fourthY + boxHeight);
                        fourthDrawable.setBounds(fourthBounds);
                        placedCount++;
                    } else {
                        applyBalloonColor(3);
                        fourthVisible = false;
                    }
                    return true;
                }
            }
        }
        // Also reached when the point lies in a third whose targets are all hidden.
        return false;
    }

    // Swaps the dragged balloon image and colors the next bottom-bar slot with the collected balloon's color
    public final void applyBalloonColor(int index) {
        // Loads the image at backgroundIndex + 4 at the current dragged-balloon size; the next
        // down touch restores the first image.
        sourceBitmap.recycle();
        sourceBitmap = null;
        scaledBitmap.recycle();
        scaledBitmap = null;
        sourceBitmap = BitmapFactory.decodeResource(context.getResources(), BalloonResources.balloonImageIds[backgroundIndex + 4]);
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, BalloonResources.balloonWidth, BalloonResources.balloonHeight, false);

        if (activityHolder != null) {
            BalanceBalloonActivity activity = (BalanceBalloonActivity) activityHolder.target;
            // The slot is chosen by the collected count on the activity's view, so each collection
            // tints the next slot in child order; once every slot is used, nothing more happens.
            if (activity.balanceView.collectedBalloons < activity.balloonBar.getChildCount()) {
                ImageView balloonSlot = (ImageView) activity.balloonBar.getChildAt(activity.balanceView.collectedBalloons);
                if (balloonSlot != null) {
                    // SRC_IN keeps the slot image's shape but paints it with colorCodes at the
                    // stored color index, and the tag keeps that same index under color_no.
                    balloonSlot.setColorFilter(Color.parseColor(BalloonResources.colorCodes[(Integer) BalloonResources.colorIndexes.get(index)]),
                            PorterDuff.Mode.SRC_IN);
                    balloonSlot.setTag(R.string.color_no, BalloonResources.colorIndexes.get(index));
                    activity.showSparkleEffects(activity, balloonSlot);
                    if (activity.resumed) {
                        activity.soundPlayer.playSound(R.raw.random_effect_sparkle);
                    }
                    activity.balanceView.collectedBalloons++;
                }
                Log.d("dsds", "GameData.collectedBalloons: " + activity.balanceView.collectedBalloons
                        + " GameData.totalballoons: " + activity.balloons);

                BalloonDrawView balloonView = activity.balanceView;
                // Completion is checked only when the bar still had a free slot, and fires when
                // the count equals the activity's balloon total: it stops path drawing, plays
                // sounds, runs the activity's two animations and gives each bar slot the tag
                // bottomBar plus touch and drag listeners.
                if (balloonView.collectedBalloons == activity.balloons) {
                    balloonView.matchComplete = true;
                    balloonView.invalidate();
                    if (activity.resumed) {
                        activity.soundPlayer.playSound(R.raw.colortouch10);
                    }
                    activity.animatePartOne(true);
                    activity.slidePartTwo(true);
                    for (int i = 0; i < activity.balloonBar.getChildCount(); i++) {
                        View slot = (ImageView) activity.balloonBar.getChildAt(i);
                        slot.setTag("bottomBar");
                        slot.setOnTouchListener(new DragTouchListener3(activity));
                        slot.setOnDragListener(new GameDragListener(activity, 17));
                    }
                    if (activity.resumed) {
                        activity.soundPlayer.playSound(R.raw.divide_equal_share);
                    }
                }
            }
        }
    }

    /**
     * Width, height, cellHeight and touchRadius are refreshed on every draw, so onTouchEvent sees
     * current values only after the first draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();
        cellHeight = height / 14;
        touchRadius = boxHeight / 2;
        viewRect.set(0.0f, 0.0f, width, height);

        // Targets are drawn first so the path and the dragged balloon appear over them.
        if (firstVisible) {
            firstDrawable.draw(canvas);
        }

        if (secondVisible) {
            secondDrawable.draw(canvas);
        }

        if (thirdVisible) {
            thirdDrawable.draw(canvas);
        }

        if (fourthVisible) {
            fourthDrawable.draw(canvas);
        }
        // After completion this overlay is skipped, while targets that are still visible keep
        // being drawn.
        if (canvasBitmap != null && !matchComplete) {
            canvas.drawBitmap(canvasBitmap, 0.0f, 0.0f, bitmapPaint);
            canvas.drawPath(drawPath, pathPaint);


            // The offset centers the dragged balloon bitmap on the path start.
            bitmapMatrix = new Matrix();
            float offsetX = startX - (BalloonResources.balloonWidth / 2);
            float offsetY = startY - (BalloonResources.balloonHeight / 2);
            bitmapMatrix.setTranslate(offsetX, offsetY);
            canvas.drawBitmap(scaledBitmap, bitmapMatrix, bitmapPaint);
        }

        // On the first draw only, this builds the activity's hint path from the dragged balloon's
        // top-left corner to the first target's top-left corner. It then starts a one-second hint
        // animation whose repeat count of -1 makes it loop without end.
        if (!pathInitialized) {
            pathInitialized = true;
            float startPointX = startX - (BalloonResources.balloonWidth / 2);
            float startPointY = startY - (BalloonResources.balloonHeight / 2);
            float endTargetX = firstX;
            float endTargetY = firstY;


            if (activityHolder != null) {
                ((BalanceBalloonActivity) activityHolder.target).dropPath = new Path();
                ((BalanceBalloonActivity) activityHolder.target).dropPath.moveTo(startPointX, startPointY);
                ((BalanceBalloonActivity) activityHolder.target).dropPath.lineTo(endTargetX, endTargetY);
                ((BalanceBalloonActivity) activityHolder.target).hideHint();
                if (((BalanceBalloonActivity) activityHolder.target).dropPath != null) {

                    ((BalanceBalloonActivity) activityHolder.target).hintAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    new PathMeasure(((BalanceBalloonActivity) activityHolder.target).dropPath, false);
                    ((BalanceBalloonActivity) activityHolder.target).hintAnimator.setDuration(1000L);
                    ((BalanceBalloonActivity) activityHolder.target).hintAnimator.setRepeatCount(-1);
                    ((BalanceBalloonActivity) activityHolder.target).hintAnimator.addUpdateListener(new PathUpdateListener(((BalanceBalloonActivity) activityHolder.target)));
                    ((BalanceBalloonActivity) activityHolder.target).hintAnimator.start();
                }
            }

        }
    }


}

/*
 * Runs a fuel-collecting mini game on a custom Android view: five fuel items, each tied to one
 * vertical fifth of the screen, appear at random spots and angles, and the player drags a dashed
 * path out from the rocket's start point. onSizeChanged lays everything out once, onDraw paints
 * the items, the path and the rocket and starts the first item's pop-in, and onTouchEvent grows
 * touchPath, then on release starts strokeAnimator over it. collectPart clears and re-rolls a
 * touched item, while getNewBattery counts fuel up to twenty, then sets finished and brings in the
 * hosting RocketLaunchingActivity's launch views. Animator listeners are handed this view, whose
 * state sits in public fields.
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
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

import java.util.Random;

/**
 * Every slot has its own X, Y, rotation, Rect and active flag, numbered 1 to 5 and matched to
 * currentPart values 0 to 4.
 */
public final class RocketView extends View {

    // ─── Fields ───────────────────────────────────────────────────────────────

    public ValueAnimator wordAnimator;
    /**
     * This and wordAnimator above both run from 0 to 1, are built on first use and then reused;
     * wordAnimator lasts 500 ms and strokeAnimator lasts one millisecond per pixel of touchPath.
     */
    public ValueAnimator strokeAnimator;
    /**
     * Its target is cast to RocketLaunchingActivity wherever it is used, so it must hold that
     * activity; each use is skipped while controller is null.
     */
    public GalleryController controller;
    public Bitmap canvasBitmap;
    public Path launchPath;
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Left edges of the five equal vertical zones, set in onSizeChanged: zone k starts at k times
     * fifthWidth, and rightX is the full width.
     */
    public int fifthWidth = 0;
    public int twoFifthsX = 0;
    public int threeFifthsX = 0;
    public int fourFifthsX = 0;
    public int rightX = 0;
    /**
     * Fuel image size after scaling in onSizeChanged; fuelHeight also serves as edge margin, nudge
     * step and touch radius.
     */
    public int fuelWidth = 0;
    public int fuelHeight = 0;
    /**
     * unitSize is a twenty-fourth of the height, refreshed each draw; six units cap how many
     * points a single drag may add.
     */
    public int unitSize = 0;
    public int rocketHeight = 0;
    public int rocketWidth = 0;
    public int slot1X = 0;
    public int slot1Y = 0;
    public int slot2X = 0;
    public int slot2Y = 0;
    public int slot3X = 0;
    public int slot3Y = 0;
    public int slot4X = 0;
    public int slot4Y = 0;
    public int slot5X = 0;
    public int slot5Y = 0;
    public int slot1Rotation = 0;
    public int slot2Rotation = 0;
    public int slot3Rotation = 0;
    public int slot4Rotation = 0;
    public int slot5Rotation = 0;
    /**
     * Bounds for the random slot offsets: a zone's width minus fuelWidth, and the view height
     * minus fuelHeight.
     */
    public int rangeX = 0;
    public int rangeY = 0;
    public int pathPointCount = 0;
    /**
     * batteryCount runs from 0 to 19 and wraps to 0 on the twentieth battery; remainingParts
     * starts at 5 and loses one per collected item.
     */
    public int batteryCount = 0;
    public int remainingParts = 5;
    public Bitmap fuelBitmap;
    public Rect slot1Rect;
    public Rect slot2Rect;
    public boolean touchEnabled = true;
    /**
     * An item is drawn and can be collected only while its flag is true; startPartAnimation sets
     * it and collectPart clears it.
     */
    public boolean slot1ActiveFlag = false;
    public boolean slot2ActiveFlag = false;
    public boolean slot3ActiveFlag = false;
    public boolean slot4ActiveFlag = false;
    public boolean slot5ActiveFlag = false;
    public Bitmap rocketBitmap;
    public Rect slot3Rect;
    public Bitmap tempBitmap;
    public Rect slot4Rect;
    public Rect slot5Rect;
    public final Context context;
    public final SoundPlayer soundPlayer;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path touchPath;
    public final Matrix drawMatrix = new Matrix();
    public final Drawable fuelDrawable;
    /**
     * finished stops all drawing in onDraw past super.onDraw, makes touch ignored and mutes the
     * pop sound; firstDraw lets onDraw start the first item once.
     */
    public boolean finished = false;
    public boolean firstDraw = true;
    public float spareOffsetF = 0f;

    /**
     * fuelScale scales only the item for currentPart in onDraw; rocketAngle turns the rocket about
     * its centre.
     */
    public float fuelScale = 1f, rocketAngle = 0f;
    public int currentPart = 0;
    public final Random random = new Random();
    /**
     * launchX and launchY are the last accepted touch point and so the end of touchPath; rocketX
     * and rocketY are the rocket's centre.
     */
    public float launchX = 0f, launchY = 0f;
    public float rocketX = 0f, rocketY = 0f;
    public float pathLength = 0f;

    public RocketView(Context context) {
        super(context);
        this.context = context;
        this.soundPlayer = SoundPlayer.getInstance(context);

// ✅ FILL paint
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);

// ✅ STROKE paint (dashed line)
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        // Dash pattern of 40 pixels drawn, 4 skipped, used for the drag path.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{40, 4}, 0f));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f);

// ✅ TEXT paint
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        touchPath = new Path();

// Load drawables
        Drawable rocketDrawable = PermissionCompat.getDrawableCompat(context, R.drawable.rocket);
        fuelDrawable = PermissionCompat.getDrawableCompat(context, R.drawable.fuel_full);

// Rocket size
        rocketWidth = rocketDrawable.getIntrinsicWidth();
        // These intrinsic sizes only supply the aspect ratio; onSizeChanged overwrites them with
        // the scaled size.
        rocketHeight = rocketDrawable.getIntrinsicHeight();

// Random rotations
        slot1Rotation = random.nextInt(360) + 1;
        slot2Rotation = random.nextInt(360) + 1;
        slot3Rotation = random.nextInt(360) + 1;
        slot4Rotation = random.nextInt(360) + 1;
        slot5Rotation = random.nextInt(360) + 1;
    }


    // ─────────────────────────────────────────────────────────────────────────
    //  Slot position randomization
    // ─────────────────────────────────────────────────────────────────────────

    public final void randomizePositions() {

// ── SLOT 1: left zone ────────────────────────────────────────────────
        slot1X = random.nextInt(rangeX);
        // Slot 1's X above and this Y are raw draws in [0, rangeX) and [0, rangeY); nextInt throws
        // unless both ranges are positive, so this method needs the sizes onSizeChanged sets
        // first.
        slot1Y = random.nextInt(rangeY);
        // Worked case with fuelHeight 66 and rangeX 167: X 10 is under 66 and becomes 76, while X
        // 150 is over 101 and becomes 84.
        if (slot1X < fuelHeight) {
            slot1X += fuelHeight;
        }
        if (slot1X > rangeX - fuelHeight) {
            slot1X -= fuelHeight;
        }
        if (slot1Y < fuelHeight) {
            slot1Y += fuelHeight;
        }
        if (slot1Y > rangeX - fuelHeight) {
            slot1Y -= fuelHeight;
        }

// ── SLOT 2: second zone ──────────────────────────────────────────────
        slot2X = fifthWidth + random.nextInt(rangeX);
        // Zone 2's X is its left edge fifthWidth plus an offset below rangeX; the checks below
        // shift X and Y by fuelHeight against the bounds written there.
        slot2Y = random.nextInt(rangeY);
        if (slot2X < fifthWidth + fuelHeight) {
            slot2X += fuelHeight;
        }
        if (slot2X > fifthWidth - fuelHeight) {
            slot2X -= fuelHeight;
        }
        if (slot2Y < fuelHeight) {
            slot2Y += fuelHeight;
        }
        if (slot2Y > rangeX - fuelHeight) {
            slot2Y -= fuelHeight;
        }

// ── SLOT 3: third zone ───────────────────────────────────────────────
        slot3X = twoFifthsX + random.nextInt(rangeX);
        // Same pattern from twoFifthsX for the third zone.
        slot3Y = random.nextInt(rangeY);
        if (slot3X < twoFifthsX + fuelHeight) {
            slot3X += fuelHeight;
        }
        if (slot3X > twoFifthsX - fuelHeight) {
            slot3X -= fuelHeight;
        }
        if (slot3Y < fuelHeight) {
            slot3Y += fuelHeight;
        }
        if (slot3Y > rangeX - fuelHeight) {
            slot3Y -= fuelHeight;
        }

        // ── SLOT 4 ─────────────────────────────
        slot4X = threeFifthsX + random.nextInt(rangeX);
        // Same pattern from threeFifthsX for the fourth zone.
        slot4Y = random.nextInt(rangeY);
        if (slot4X < threeFifthsX + fuelHeight) {
            slot4X += fuelHeight;
        }
        if (slot4X > threeFifthsX - fuelHeight) {
            slot4X -= fuelHeight;
        }
        if (slot4Y < fuelHeight) {
            slot4Y += fuelHeight;
        }
        if (slot4Y > rangeX - fuelHeight) {
            slot4Y -= fuelHeight;
        }

        // ── SLOT 5 ─────────────────────────────
        slot5X = fourFifthsX + random.nextInt(rangeX);
        // Same pattern from fourFifthsX for the last zone.
        slot5Y = random.nextInt(rangeY);
        if (slot5X < fourFifthsX + fuelHeight) {
            slot5X += fuelHeight;
        }
        if (slot5X > fourFifthsX - fuelHeight) {
            slot5X -= fuelHeight;
        }
        if (slot5Y < fuelHeight) {
            slot5Y += fuelHeight;
        }
        if (slot5Y > rangeX - fuelHeight) {
            slot5Y -= fuelHeight;
        }

        // Update rectangles for all slots
        slot1Rect = new Rect(slot1X, slot1Y, slot1X + fuelWidth, slot1Y + fuelHeight);
        // Each Rect spans fuelWidth by fuelHeight from its slot's top-left; onDraw reads only its
        // left and top, while collectPart tests the slot's X and Y directly.
        slot2Rect = new Rect(slot2X, slot2Y, slot2X + fuelWidth, slot2Y + fuelHeight);
        slot3Rect = new Rect(slot3X, slot3Y, slot3X + fuelWidth, slot3Y + fuelHeight);
        slot4Rect = new Rect(slot4X, slot4Y, slot4X + fuelWidth, slot4Y + fuelHeight);
        slot5Rect = new Rect(slot5X, slot5Y, slot5X + fuelWidth, slot5Y + fuelHeight);
    }


    /**
     * Activates the item for currentPart, plays the pop sound unless finished, then starts
     * wordAnimator, building it on the first call with AnimatorUpdateHandler mode 8 and
     * PathAnimatorListener mode 0. A currentPart outside 0 to 4 sets no flag, yet the animator
     * still starts.
     */
    public final void startPartAnimation() {

        if (currentPart == 0) {

            if (!finished) {
                soundPlayer.play(R.raw.wordpop);
            }

            slot1ActiveFlag = true;
        } else if (currentPart == 1) {

            if (!finished) {
                soundPlayer.play(R.raw.wordpop);
            }

            slot2ActiveFlag = true;
        } else if (currentPart == 2) {

            if (!finished) {
                soundPlayer.play(R.raw.wordpop);
            }

            slot3ActiveFlag = true;
        } else if (currentPart == 3) {

            if (!finished) {
                soundPlayer.play(R.raw.wordpop);
            }

            slot4ActiveFlag = true;
        } else if (currentPart == 4) {

            if (!finished) {
                soundPlayer.play(R.raw.wordpop);
            }

            slot5ActiveFlag = true;
        }

        if (wordAnimator == null) {

            wordAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            wordAnimator.setDuration(500);
            wordAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 8));
            wordAnimator.addListener(new PathAnimatorListener(this, 0));
        }

        if (wordAnimator != null) {
            wordAnimator.start();
        }
    }

    /**
     * Counts one more battery. For counts 1 to 19 the gauge shows count minus one, so the first
     * battery shows index 0 and the nineteenth index 18; the twentieth resets the count, sets
     * finished, shows index 19 and brings in the launch scene.
     */
    public void getNewBattery() {
        batteryCount++;
        Log.d("dsds", "batteryCount: " + batteryCount);

        if (batteryCount >= 20) {
            batteryCount = 0;
            finished = true;

            if (controller != null) {
                controller.updateFuelGauge(19); // final state
            }

            if (controller != null) {
                // The launch sound plays only while the activity isActive, but the layouts and
                // button appear either way.
                RocketLaunchingActivity activity = (RocketLaunchingActivity) controller.target;
                if (activity.isActive) {
                    activity.soundManager.play(R.raw.rocket_launching);
                }
                activity.launchpadLayout.setVisibility(View.VISIBLE);
                activity.rocketLayout.setVisibility(View.VISIBLE);
                activity.launchButton.setVisibility(View.VISIBLE);

                // Starting 2.0 of its own height lower, each layout slides up into place in 500
                // ms; the button grows from nothing about its centre over the same time.
                Animation rocketGroupAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0f);
                rocketGroupAnim.setDuration(500);
                activity.rocketLayout.startAnimation(rocketGroupAnim);

                Animation launchpadAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0f);
                launchpadAnim.setDuration(500);
                activity.launchpadLayout.startAnimation(launchpadAnim);

                Animation launchBtnAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                launchBtnAnim.setDuration(500);
                activity.launchButton.startAnimation(launchBtnAnim);


                // isDismissed lets this hint start only once; its animator counts 0 to 20 forever
                // with RocketAnimationListener mode 2.
                if (!activity.isDismissed) {
                    activity.isDismissed = true;
                    activity.hideRocketHint();
                    activity.rocketHintView.setVisibility(View.VISIBLE);

                    activity.hintAnimator = ValueAnimator.ofFloat(0f, 20f);
                    activity.hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    activity.hintAnimator.addUpdateListener(new RocketAnimationListener(activity, 2));

                    if (activity.hintAnimator != null) {
                        activity.hintAnimator.start();
                    }
                }
            }


        } else {
            if (controller != null) {
                controller.updateFuelGauge(batteryCount - 1);
            }

        }
    }

    /**
     * Tests a touch against the active item in the zone holding touchX and returns true when it is
     * collected. The else-if chain tests only the first active zone containing touchX; on a miss
     * there, false returns without trying others, and shared edges such as touchX equal to
     * fifthWidth go to the lower zone. A hit clears the flag, drops remainingParts, and re-rolls
     * that slot's place, Rect and rotation as randomizePositions does.
     */
    public final boolean collectPart(float touchX, float touchY) {
        if (slot1ActiveFlag && touchX <= fifthWidth) {
            // The hit box is fuelHeight wide around the item's horizontal centre and fuelHeight
            // tall from its top: with slot1X 100, fuelWidth 33 and fuelHeight 66, integer halves
            // 16 and 33 give X 83 to 149.
            if (touchX >= slot1X + fuelWidth / 2 - fuelHeight / 2 && touchX <= slot1X + fuelWidth / 2 + fuelHeight / 2 && touchY >= slot1Y && touchY <= slot1Y + fuelHeight) {
                Log.d("dsds", "part 1");
                slot1ActiveFlag = false;
                remainingParts--;
                slot1X = random.nextInt(rangeX);
                slot1Y = random.nextInt(rangeY);
                if (slot1X < fuelHeight) {
                    slot1X += fuelHeight;
                }
                if (slot1X > rangeX - fuelHeight) {
                    slot1X -= fuelHeight;
                }
                if (slot1Y < fuelHeight) {
                    slot1Y += fuelHeight;
                }
                if (slot1Y > rangeX - fuelHeight) {
                    slot1Y -= fuelHeight;
                }
                slot1Rect = new Rect(slot1X, slot1Y, slot1X + fuelWidth, slot1Y + fuelHeight);
                slot1Rotation = random.nextInt(360) + 1;

                return true;
            }
        } else if (slot2ActiveFlag && touchX >= fifthWidth && touchX <= twoFifthsX) {
            if (touchX >= slot2X + fuelWidth / 2 - fuelHeight / 2 && touchX <= slot2X + fuelWidth / 2 + fuelHeight / 2 && touchY >= slot2Y && touchY <= slot2Y + fuelHeight) {
                Log.d("dsds", "part 2");
                slot2ActiveFlag = false;
                remainingParts--;
                slot2X = fifthWidth + random.nextInt(rangeX);
                slot2Y = random.nextInt(rangeY);
                if (slot2X < fifthWidth + fuelHeight) {
                    slot2X += fuelHeight;
                }
                if (slot2X > fifthWidth - fuelHeight) {
                    slot2X -= fuelHeight;
                }
                if (slot2Y < fuelHeight) {
                    slot2Y += fuelHeight;
                }
                if (slot2Y > rangeX - fuelHeight) {
                    slot2Y -= fuelHeight;
                }
                slot2Rect = new Rect(slot2X, slot2Y, slot2X + fuelWidth, slot2Y + fuelHeight);
                slot2Rotation = random.nextInt(360) + 1;

                return true;
            }
        } else if (slot3ActiveFlag && touchX >= twoFifthsX && touchX <= threeFifthsX) {
            if (touchX >= slot3X + fuelWidth / 2 - fuelHeight / 2 && touchX <= slot3X + fuelWidth / 2 + fuelHeight / 2 && touchY >= slot3Y && touchY <= slot3Y + fuelHeight) {
                Log.d("dsds", "part 3");
                slot3ActiveFlag = false;
                remainingParts--;
                slot3X = twoFifthsX + random.nextInt(rangeX);
                slot3Y = random.nextInt(rangeY);
                if (slot3X < twoFifthsX + fuelHeight) {
                    slot3X += fuelHeight;
                }
                if (slot3X > twoFifthsX - fuelHeight) {
                    slot3X -= fuelHeight;
                }
                if (slot3Y < fuelHeight) {
                    slot3Y += fuelHeight;
                }
                if (slot3Y > rangeX - fuelHeight) {
                    slot3Y -= fuelHeight;
                }
                slot3Rect = new Rect(slot3X, slot3Y, slot3X + fuelWidth, slot3Y + fuelHeight);
                slot3Rotation = random.nextInt(360) + 1;

                return true;
            }
        } else if (slot4ActiveFlag && touchX >= threeFifthsX && touchX <= fourFifthsX) {
            if (touchX >= slot4X + fuelWidth / 2 - fuelHeight / 2 && touchX <= slot4X + fuelWidth / 2 + fuelHeight / 2 && touchY >= slot4Y && touchY <= slot4Y + fuelHeight) {
                Log.d("dsds", "part 4");
                slot4ActiveFlag = false;
                remainingParts--;
                slot4X = threeFifthsX + random.nextInt(rangeX);
                slot4Y = random.nextInt(rangeY);
                if (slot4X < threeFifthsX + fuelHeight) {
                    slot4X += fuelHeight;
                }
                if (slot4X > threeFifthsX - fuelHeight) {
                    slot4X -= fuelHeight;
                }
                if (slot4Y < fuelHeight) {
                    slot4Y += fuelHeight;
                }
                if (slot4Y > rangeX - fuelHeight) {
                    slot4Y -= fuelHeight;
                }
                slot4Rect = new Rect(slot4X, slot4Y, slot4X + fuelWidth, slot4Y + fuelHeight);
                slot4Rotation = random.nextInt(360) + 1;

                return true;
            }
        } else if (slot5ActiveFlag && touchX >= fourFifthsX && touchX <= rightX) {
            if (touchX >= slot5X + fuelWidth / 2 - fuelHeight / 2 && touchX <= slot5X + fuelWidth / 2 + fuelHeight / 2 && touchY >= slot5Y && touchY <= slot5Y + fuelHeight) {
                Log.d("dsds", "part 5");
                slot5ActiveFlag = false;
                remainingParts--;
                slot5X = fourFifthsX + random.nextInt(rangeX);
                slot5Y = random.nextInt(rangeY);
                if (slot5X < fourFifthsX + fuelHeight) {
                    slot5X += fuelHeight;
                }
                if (slot5X > fourFifthsX - fuelHeight) {
                    slot5X -= fuelHeight;
                }
                if (slot5Y < fuelHeight) {
                    slot5Y += fuelHeight;
                }
                if (slot5Y > rangeX - fuelHeight) {
                    slot5Y -= fuelHeight;
                }
                slot5Rect = new Rect(slot5X, slot5Y, slot5X + fuelWidth, slot5Y + fuelHeight);
                slot5Rotation = random.nextInt(360) + 1;

                return true;
            }
        }
        return false;
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  Size and draw
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // launchPath is set at the end of this method, so layout runs once and later size changes
        // keep the first layout.
        if (launchPath != null) {
            return;
        }
        // ── dimensions ───────────────────────────────────────────────────────
        viewWidth = w;
        // viewHeight stays zero here until onDraw reads getHeight.
        viewHeight = 0;

// ── bitmap canvas ────────────────────────────────────────────────────
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(canvasBitmap);  // canvas is not kept; only the bitmap is drawn

// ── slot zone boundaries ─────────────────────────────────────────────
        fifthWidth = w / 5;
        // Integer division: width 1003 gives zones starting at 0, 200, 400, 600 and 800, and the
        // three leftover pixels fall in the last zone.
        twoFifthsX = fifthWidth * 2;
        threeFifthsX = fifthWidth * 3;
        fourFifthsX = fifthWidth * 4;
        rightX = w;

// ── fuel drawable ────────────────────────────────────────────────────
        fuelWidth = fuelDrawable.getIntrinsicWidth();
        fuelHeight = fuelDrawable.getIntrinsicHeight();

        // The fuel image keeps its own aspect ratio at a third of a zone's width in height: an
        // intrinsic 100 by 200 image in a 200-pixel zone becomes 33 by 66.
        float aspectRatio = (float) fuelWidth / fuelHeight;
        fuelHeight = fifthWidth / 3;
        fuelWidth = (int) (fuelHeight * aspectRatio);
        // createScaledBitmap may hand back the same bitmap when sizes match, so the decoded source
        // is recycled only when a new one was made.
        tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fuel_full);
        fuelBitmap = Bitmap.createScaledBitmap(tempBitmap, fuelWidth, fuelHeight, false);
        if (tempBitmap != null && tempBitmap != fuelBitmap) {
            tempBitmap.recycle();
            tempBitmap = null;
        }

        // Both ranges must be positive for nextInt in randomizePositions, so a zone must be wider
        // than fuelWidth and the view taller than fuelHeight.
        rangeX = fifthWidth - fuelWidth;
        rangeY = h - fuelHeight;

        randomizePositions();
        // ── rocket start position ────────────────────────────────────────────
        float startCX = fifthWidth;
        // The rocket starts at the first zone's right edge, halfway down; h / 2 is integer
        // division.
        float startCY = h / 2;
        // On a fresh view every active flag is still false, so collectPart returns false and the
        // rocket setup below runs, with touchPath beginning at this start point.
        if (!collectPart(startCX, startCY)) {


            touchPath.moveTo(startCX, startCY);


            launchX = startCX;
            launchY = startCY;
            rocketX = launchX;
            rocketY = launchY;

// ── rocket bitmap ────────────────────────────────────────────────────
            float rocketAspect = (float) rocketWidth / rocketHeight;
            // The rocket is scaled to an eighth of the view height with its intrinsic aspect
            // ratio, e.g. 100 pixels tall on an 800-pixel view.
            rocketHeight = h / 8;
            rocketWidth = (int) (rocketHeight * rocketAspect);
            tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocket);
            rocketBitmap = Bitmap.createScaledBitmap(tempBitmap, rocketWidth, rocketHeight, false);
            if (tempBitmap != null && tempBitmap != rocketBitmap) {
                tempBitmap.recycle();
                tempBitmap = null;
            }
        }


        // The hint path runs straight from the rocket's top-left corner to slot 1's top-left
        // corner.
        launchPath = new Path();
        launchPath.moveTo(rocketX - rocketWidth / 2, rocketY - rocketHeight / 2);
        launchPath.lineTo(slot1X, slot1Y);

        // ── hint animation along the launch path ─────────────────────────────
        Path path = launchPath;
        // isLocked lets this hint start once; it loops every 1000 ms, and
        // PathAnimatorUpdateListener is handed the activity and this path.
        if (controller != null) {
            RocketLaunchingActivity activity = (RocketLaunchingActivity) controller.target;
            if (!activity.isLocked) {
                activity.isLocked = true;
                activity.hideRocketHint();
                activity.rocketHintView.setVisibility(View.VISIBLE);

                if (path != null) {
                    activity.hintAnimator = ValueAnimator.ofFloat(0f, 1f);
                    PathMeasure pathMeasure = new PathMeasure(path, false);
                    activity.hintAnimator.setDuration(1000);
                    activity.hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    activity.hintAnimator.addUpdateListener(new PathAnimatorUpdateListener(activity, path));
                }
                activity.hintAnimator.start();
            }
        }

    }

    /**
     * Redraws everything each frame unless finished. Each active item is moved to its Rect's
     * top-left, scaled by fuelScale about a pivot when it is the current part, then rotated about
     * its unscaled centre; canvasBitmap, the dashed touchPath and the rocket follow in that order,
     * so the rocket is on top.
     */
    @Override
    public final void onDraw(Canvas surfaceCanvas) {
        super.onDraw(surfaceCanvas);

        unitSize = getHeight() / 24;
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (!finished) {

            if (slot1ActiveFlag) {
                drawMatrix.reset();
                drawMatrix.postTranslate(slot1Rect.left, slot1Rect.top);
                if (currentPart == 0) {
                    float scale = fuelScale;
                    int newWidth = (int) (fuelWidth * scale);
                    int newHeight = (int) (fuelHeight * scale);
                    // The pivot uses half the scaled size: fuelWidth 40 at scale 0.5 gives
                    // newWidth 20 and a pivot 10 pixels right of the Rect's left edge.
                    drawMatrix.postScale(scale, scale, newWidth / 2 + slot1Rect.left, newHeight / 2 + slot1Rect.top);
                }
                drawMatrix.postRotate(slot1Rotation, fuelWidth / 2 + slot1Rect.left, fuelHeight / 2 + slot1Rect.top);
                surfaceCanvas.drawBitmap(fuelBitmap, drawMatrix, fillPaint);
            }

            if (slot2ActiveFlag) {
                drawMatrix.reset();
                drawMatrix.postTranslate(slot2Rect.left, slot2Rect.top);
                if (currentPart == 1) {
                    float scale = fuelScale;
                    int newWidth = (int) (fuelWidth * scale);
                    int newHeight = (int) (fuelHeight * scale);
                    drawMatrix.postScale(scale, scale, newWidth / 2 + slot2Rect.left, newHeight / 2 + slot2Rect.top);
                }
                drawMatrix.postRotate(slot2Rotation, fuelWidth / 2 + slot2Rect.left, fuelHeight / 2 + slot2Rect.top);
                surfaceCanvas.drawBitmap(fuelBitmap, drawMatrix, fillPaint);
            }

            if (slot3ActiveFlag) {
                drawMatrix.reset();
                drawMatrix.postTranslate(slot3Rect.left, slot3Rect.top);
                if (currentPart == 2) {
                    float scale = fuelScale;
                    int newWidth = (int) (fuelWidth * scale);
                    int newHeight = (int) (fuelHeight * scale);
                    drawMatrix.postScale(scale, scale, newWidth / 2 + slot3Rect.left, newHeight / 2 + slot3Rect.top);
                }
                drawMatrix.postRotate(slot3Rotation, fuelWidth / 2 + slot3Rect.left, fuelHeight / 2 + slot3Rect.top);
                surfaceCanvas.drawBitmap(fuelBitmap, drawMatrix, fillPaint);
            }

            if (slot4ActiveFlag) {
                drawMatrix.reset();
                drawMatrix.postTranslate(slot4Rect.left, slot4Rect.top);
                if (currentPart == 3) {
                    float scale = fuelScale;
                    int newWidth = (int) (fuelWidth * scale);
                    int newHeight = (int) (fuelHeight * scale);
                    drawMatrix.postScale(scale, scale, newWidth / 2 + slot4Rect.left, newHeight / 2 + slot4Rect.top);
                }
                drawMatrix.postRotate(slot4Rotation, fuelWidth / 2 + slot4Rect.left, fuelHeight / 2 + slot4Rect.top);
                surfaceCanvas.drawBitmap(fuelBitmap, drawMatrix, fillPaint);
            }

            if (slot5ActiveFlag) {
                drawMatrix.reset();
                drawMatrix.postTranslate(slot5Rect.left, slot5Rect.top);
                if (currentPart == 4) {
                    float scale = fuelScale;
                    int newWidth = (int) (fuelWidth * scale);
                    int newHeight = (int) (fuelHeight * scale);
                    drawMatrix.postScale(scale, scale, newWidth / 2 + slot5Rect.left, newHeight / 2 + slot5Rect.top);
                }
                drawMatrix.postRotate(slot5Rotation, fuelWidth / 2 + slot5Rect.left, fuelHeight / 2 + slot5Rect.top);
                surfaceCanvas.drawBitmap(fuelBitmap, drawMatrix, fillPaint);
            }

            // Drawn after the items, so it covers them wherever it is not transparent.
            surfaceCanvas.drawBitmap(canvasBitmap, 0, 0, fillPaint);


            surfaceCanvas.drawPath(touchPath, strokePaint);


            // Draw rocket
            drawMatrix.reset();
            // setTranslate centres the bitmap on rocketX, rocketY, and the rotation turns it by
            // rocketAngle about that same point.
            drawMatrix.setTranslate(rocketX - rocketWidth / 2, rocketY - rocketHeight / 2);
            drawMatrix.postRotate(rocketAngle, rocketX, rocketY);
            surfaceCanvas.drawBitmap(rocketBitmap, drawMatrix, fillPaint);

            if (firstDraw) { // Kick off first battery slot animation
                firstDraw = false;
                // Runs only after a frame has been drawn, by which time onSizeChanged has set
                // every slot's Rect.
                startPartAnimation();
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  Touch
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the event while touch is off or the game is finished.
        if (!touchEnabled || finished) return true;

        int action = event.getAction();
        // Action codes 0, 1 and 2 are MotionEvent's down, up and move. Down only hides the hint;
        // touchPath is not restarted, so a new drag continues from its previous end.
        if (action == 0) {

            if (controller != null) {
                RocketLaunchingActivity activity = (RocketLaunchingActivity) controller.target;
                activity.hideRocketHint();
            }
        } else if (action == 1) {
            // Release locks touch until touchEnabled is set back to true, which this class never
            // does, and resets the per-drag point count.
            touchEnabled = false;
            pathPointCount = 0;
            if (strokeAnimator == null) {

                strokeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // Duration is the path length in pixels read as milliseconds: a 600-pixel path
                // animates in 600 ms, and an empty path in 0 ms.
                float pathLength = new PathMeasure(touchPath, false).getLength();
                strokeAnimator.setDuration((long) pathLength);
                strokeAnimator.addUpdateListener(new PathUpdateListener(this));
                strokeAnimator.addListener(new PathAnimatorListener(this, 1));
            } else {

                float pathLength2 = new PathMeasure(touchPath, false).getLength();
                strokeAnimator.setDuration((long) pathLength2);
            }

            if (strokeAnimator != null) {
                strokeAnimator.start();
            }
        } else if (action == 2) {
            // A move is accepted only within fuelHeight of the last accepted point on both axes,
            // so the path follows a continuous drag and jumps are ignored.
            int radius = fuelHeight;

            // Points must also lie more than fuelHeight inside every edge, judged by viewWidth and
            // viewHeight from the last onDraw.
            float touchX = event.getX();
            float touchY = event.getY();

            // Only inside the view, away from the edges
            if (touchX > fuelHeight && touchX < viewWidth - fuelHeight && touchY > fuelHeight && touchY < viewHeight - fuelHeight) {
                // Movement points
                if (pathPointCount != (unitSize * 6)) {
                    // The point cap is unitSize times 6: a 1200-pixel-tall view gives unitSize 50
                    // and at most 300 points per drag, the != check stopping exactly at the cap.
                    if (touchX >= launchX - radius && touchX <= launchX + radius && touchY >= launchY - radius && touchY <= launchY + radius) {
                        launchX = touchX;
                        launchY = touchY;
                        pathPointCount++;
                        // Each accepted point extends touchPath and redraws; launchX and launchY
                        // move with it, so the next radius test is centred here.
                        touchPath.lineTo(launchX, launchY);
                        invalidate();
                    }
                }
            }
        } else {
            // Other actions, such as cancel, are left unhandled.
            return false;
        }

        return true;
    }
}

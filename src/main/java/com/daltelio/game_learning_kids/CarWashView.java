/*
 * Interactive view in which touch strokes paint or erase an offscreen bitmap through five stages
 * selected by the static CarWashActivity.toolStage. Touch events play throttled stage sounds,
 * advance the stage 4 fade and stage 5 progress, and extend two paths; a lift commits the stroke
 * to the offscreen canvas. onDraw then combines the overlay, the offscreen bitmap and the tool
 * icon for the current stage. The context must be a CarWashActivity, because drawing and touch
 * handling cast to it for the car size, the sounds and the stage transitions. Bitmaps exist only
 * once the view has a non-zero size, and resetTool loads each stage's shader and icon.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

public final class CarWashView extends View {
    /**
     * Erase path for stages 1 and 4. Only resetTool clears it, in stages 4 and 5, so earlier
     * strokes stay in it and are cleared again on every frame.
     */
    public final Path toolPath;
    /**
     * Stroke path for stages 2, 3 and 5. Depending on the stage it is painted with brushPaint's
     * bitmap shader or erased.
     */
    public final Path brushPath;
    /**
     * Round, smoothed stroke whose colours come from the BitmapShader that resetTool sets for the
     * stage.
     */
    public final Paint brushPaint;
    /**
     * CLEAR mode makes every pixel under the 100-pixel stroke fully transparent in the offscreen
     * bitmap, so whatever is drawn beneath it on screen shows through.
     */
    public final Paint eraserPaint;
    public final Paint bitmapPaint;
    public final SoundPlayer soundManager;
    /**
     * Static, so all instances share one offscreen bitmap, and the most recently sized view
     * replaces it; offscreenCanvas draws into it.
     */
    public static Bitmap offscreenBitmap;
    public Canvas offscreenCanvas;
    public Bitmap dirtBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap toolBitmap;
    public Bitmap overlayBitmap; // حفظ مرجع للطبقة الشفافة
    /**
     * Previous touch point. It serves as the control point for path smoothing and as the centre of
     * the tool icon.
     */
    public float lastX, lastY;
    /**
     * Share of transparent pixels in the dirt image plus 0.15, set in initBitmaps.
     */
    public float coverageThreshold;
    public final int strokeWidth  = 100;

    public int viewWidth;
    public int viewHeight;
    /**
     * Counts every touch event and wraps to 0 at 100, so it stays in the range 0 to 99; it
     * throttles the stage sounds and the stage 4 fade.
     */
    public int touchCount = 0;
    /**
     * Once set, later lifts start no further FillRatioTask.
     */
    public boolean completionStarted;

    /**
     * Drawable ids that initBitmaps decodes. They must be set before the view is first sized,
     * because that is when they are read.
     */
    public int backgroundResId;
    public int dirtResId;
    public int overlayResId;
    public int finalResId;
    public Bitmap finalBitmap; // صورة النهاية
    /**
     * Keeps stage 1 from copying the background into the offscreen bitmap more than once;
     * resetTool(false) clears it.
     */
    public boolean backgroundDrawn = false;
    /**
     * Alpha applied to the final image in stage 4. Touches lower it from 255 to 0, and resetTool
     * restores it.
     */
    public int overlayAlpha = 255; // شفافية الطبقة الشفافة
    public CarWashView(Context context) {
        super(context, null);
        soundManager = SoundPlayer.create(context);
        toolPath = new Path();
        brushPath = new Path();
        brushPaint = new Paint(Paint.DITHER_FLAG);
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setPathEffect(new CornerPathEffect(10));

        eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeWidth(strokeWidth);
        eraserPaint.setColor(0x00000000);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        // Bitmaps will be initialized in onSizeChanged when dimensions are available
        initBitmaps();
    }

    /**
     * Returns the share of pixels exactly equal to Color.TRANSPARENT, reading each pixel once with
     * getPixel. For example, 300 transparent pixels out of 1,000 give 0.3. A pixel with zero alpha
     * but non-zero colour bits is not counted, and a bitmap with no pixels gives 0/0, which is
     * NaN.
     */
    public static float transparentRatio(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int transparentCount = 0;

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // نقرأ كل بكسل مرة واحدة
                int pixel = bitmap.getPixel(i, j);
                if (pixel == Color.TRANSPARENT) {
                    transparentCount++;
                }
            }
        }

        float total = width * height;

        return ((float) transparentCount) / total;

    }


    /**
     * Reads the current size instead of taking arguments. When the width or height is zero, as
     * during construction, nothing is created, and offscreenCanvas stays null until a later call.
     */
    public final void initBitmaps() {
        // Make sure we have valid dimensions
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Only initialize if we have valid dimensions
        if (viewWidth != 0 && viewHeight != 0) {
            // Create offscreen bitmap and canvas
            offscreenBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            offscreenCanvas = new Canvas(offscreenBitmap);

            // Additional safety check
            if (offscreenBitmap == null) {
                offscreenBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                offscreenCanvas = new Canvas(offscreenBitmap);
            }

            // Initialize background bitmaps with proper size
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
            backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, viewWidth, viewHeight, false);

            dirtBitmap = BitmapFactory.decodeResource(getResources(), dirtResId);
            dirtBitmap = Bitmap.createScaledBitmap(dirtBitmap, viewWidth, viewHeight, false);

            overlayBitmap = BitmapFactory.decodeResource(getResources(), overlayResId);
            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, viewWidth, viewHeight, false);

            finalBitmap = BitmapFactory.decodeResource(getResources(), finalResId);
            finalBitmap = Bitmap.createScaledBitmap(finalBitmap, viewWidth, viewHeight, false);

            // For example, a dirt image that is 40% transparent gives a threshold of 0.55.
            float transparentRatio = transparentRatio(dirtBitmap);
           coverageThreshold=transparentRatio + 0.15f;
            // Now reset the tool with proper dimensions
            resetTool(true);

        }
    }

    /**
     * Reused rectangle, so onDraw does not allocate. Its size comes from the activity's carWidth
     * and carHeight, and each view-sized bitmap is stretched into it.
     */
    public final RectF drawRect = new RectF();

    @Override
    public final void onDraw(Canvas canvas) {
        drawRect.set(0, 0,((CarWashActivity)getContext()).carWidth ,((CarWashActivity)getContext()).carHeight);

        if (offscreenCanvas != null) {
            // Stage 1 draws the overlay on screen and copies the background into the offscreen
            // bitmap once. It then clears toolPath out of the offscreen bitmap, so the overlay
            // shows through the strokes.
            if (CarWashActivity.toolStage == 1) {
                if (overlayBitmap != null) {
                    canvas.drawBitmap(overlayBitmap, null, drawRect, bitmapPaint);
                }
                if (backgroundBitmap != null && !backgroundDrawn) {
                    backgroundDrawn = true;
                    offscreenCanvas.drawBitmap(backgroundBitmap, null, drawRect, bitmapPaint);
                }
                offscreenCanvas.drawPath(toolPath, eraserPaint);
                canvas.drawBitmap(offscreenBitmap, null, drawRect, bitmapPaint);
            } else if (CarWashActivity.toolStage == 2) {
                if (overlayBitmap != null) {
                    canvas.drawBitmap(overlayBitmap, null, drawRect, bitmapPaint);
                }
                offscreenCanvas.drawPath(brushPath, brushPaint);
                canvas.drawBitmap(offscreenBitmap, null, drawRect, bitmapPaint);
            } else if (CarWashActivity.toolStage == 3) {
                   offscreenCanvas.drawPath(brushPath, eraserPaint);
                canvas.drawPath(brushPath, brushPaint);
                canvas.drawBitmap(offscreenBitmap, null, drawRect, bitmapPaint);
            } else if (CarWashActivity.toolStage == 4) {
                if (finalBitmap != null) {
                    bitmapPaint.setAlpha(overlayAlpha);
                    offscreenCanvas.drawBitmap(finalBitmap, 0, 0, bitmapPaint);
                }
                offscreenCanvas.drawPath(toolPath, eraserPaint);
                canvas.drawBitmap(offscreenBitmap, null, drawRect, bitmapPaint);
            } else if (CarWashActivity.toolStage == 5) {
                offscreenCanvas.drawPath(brushPath, eraserPaint);
                canvas.drawBitmap(offscreenBitmap, null, drawRect, bitmapPaint);
            }
        }
        // Drawn last, so the icon sits above everything, centred on the last touch point.
        if (toolBitmap != null) {
            canvas.drawBitmap(toolBitmap, lastX - toolBitmap.getWidth() / 2f,
                    lastY - toolBitmap.getHeight() / 2f, null);
        }
    }

    /**
     * Counting happens before the action is checked, so even events that end up returning false
     * advance touchCount, the fade and the progress.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        touchCount++;
        if (touchCount == 100) {
            touchCount = 0;
        }
        if (CarWashActivity.toolStage == 1) {
            if (touchCount % 5 == 0) {
                ((CarWashActivity)getContext()).soundPlayer.play(R.raw.scratchcar);
            }
        } else if (CarWashActivity.toolStage == 2) {
            if (touchCount % 5 == 0) {
                ((CarWashActivity)getContext()).soundPlayer.play(R.raw.eraser);
            }
        } else if (CarWashActivity.toolStage == 3) {
            // Plays on every fifteenth event: at 15, 30, and so on up to 90, then at the wrap to
            // 0. The last gap is therefore 10 events.
            if (touchCount % 15 == 0) {
                ((CarWashActivity)getContext()).soundPlayer.play(R.raw.jetspray);
            }
        } else if (CarWashActivity.toolStage == 4) {
            if (touchCount % 5 == 0) {
                ((CarWashActivity)getContext()).soundPlayer.play(R.raw.dryer);
            }
        } else if (CarWashActivity.toolStage == 5) {
            if (touchCount % 9 == 0) {
                ((CarWashActivity)getContext()).soundPlayer.play(R.raw.cleanlast);
            }
        }

        // Starting at 255, the alpha drops by 20 on every fifth event. The thirteenth drop would
        // give -5, which is clamped to 0, so about 65 events fade the image fully.
        if (CarWashActivity.toolStage == 4) {
            if (touchCount % 5 == 0) {
                overlayAlpha -= 20;
            }
            if (overlayAlpha < 0) {
                overlayAlpha = 0;
            }
        }

        int cleanProgressStep = 10;
        // progress grows by 10 on every fifth stage 5 event, so 50 events reach 100. That shows
        // the layer and shine views, resets carView's tool with isFirst true, plays chimes and
        // fades in the shine.
        if (CarWashActivity.toolStage == 5) {
            cleanCounter++;
            if (cleanCounter == 100) {
                cleanCounter = 0;
            }
            if (cleanCounter % 5 == 0) {
                progress += cleanProgressStep;
                if (progress >= 100) {
                    ((CarWashActivity)getContext()).layerView.setVisibility(View.VISIBLE);
                    ((CarWashActivity)getContext()).carView.resetTool(true);
                    ((CarWashActivity)getContext()).shineLayout.setVisibility(View.VISIBLE);
                    //  glow animation
                    Animation blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                    ((CarWashActivity)getContext()).shineLayout.startAnimation(blinkAnimation);

                    // nextlayer runs only when the fade-in animation finishes.
                    blinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // nothing
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ((CarWashActivity)getContext()).nextlayer();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // nothing
                        }
                    });

                    ((CarWashActivity)getContext()).soundPlayer.play(R.raw.chimes);

                }
            }
        }


        float x = event.getX();
        float y = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A press starts a new contour in both paths at the touch point; earlier contours stay
            // until a reset. The opaque white colour keeps the shader drawn at full alpha.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();

                brushPaint.setStrokeWidth(strokeWidth);

                System.err.println("test--3");

                brushPaint.setColor(Color.WHITE);
                System.err.println("test--5");
                brushPath.moveTo(x, y);
                toolPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves towards the midpoint between the previous and current points,
                // using the previous point as control. For example, (100,100) then (120,140) ends
                // the curve at (110,120).
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Both distances are absolute values, so every move extends the paths.
                if (dx >= 0 || dy >= 0) {
                    brushPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    toolPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift commits the stroke for the current stage. Exceptions, such as a null
                // offscreenCanvas before the view is sized, are printed, and the event still
                // counts as handled.
                try {
                    if (CarWashActivity.toolStage == 1) {
                        toolPath.lineTo(lastX, lastY);
                        offscreenCanvas.drawPath(toolPath, eraserPaint);
                        brushPath.reset();
                        // The task receives this view and 1.
                        if (!completionStarted) {
                            completionStarted = true;
                            new FillRatioTask(this,1).execute();
                        }
                    } else if (CarWashActivity.toolStage == 2) {
                        brushPath.lineTo(lastX, lastY);
                        offscreenCanvas.drawPath(brushPath, brushPaint);
                        brushPath.reset();
                        if (!completionStarted) {
                            completionStarted = true;
                            new FillRatioTask(this,1).execute();
                        }
                    } else if (CarWashActivity.toolStage == 3) {
                        brushPath.lineTo(lastX, lastY);
                        offscreenCanvas.drawPath(brushPath, brushPaint);
                        // brushPath is not reset here, so stage 3 strokes accumulate and are
                        // cleared again on every frame.
                        if (!completionStarted) {
                            completionStarted = true;
                            new FillRatioTask(this, 1).execute();
                        }
                    } else if (CarWashActivity.toolStage == 4) {
                        toolPath.lineTo(lastX, lastY);
                        offscreenCanvas.drawPath(toolPath, eraserPaint);
                        brushPath.reset();
                        // When the fade has reached 0, this lift moves play to stage 5. It plays
                        // the feedback sounds, sets the static stage, loads the stage 5 tool
                        // centred on the view and asks the activity to highlight it.
                        if (overlayAlpha == 0) {
                            soundManager.play(R.raw.colortouch6);
                            playApplause();
                            CarWashActivity.toolStage = 5;

                            resetTool(false);

                            ((CarWashActivity)getContext()).highlightTool();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Other actions, such as extra pointers or a cancel, return false without a redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Store the new dimensions
        viewWidth = w;
        viewHeight = h;

        initBitmaps();
    }


    /**
     * Stage 5 progress in steps of 10; reaching 100 starts the finishing sequence.
     */
    public int progress;
    /**
     * Stage 5 event counter, wrapping within 0 to 99.
     */
    public int cleanCounter;

    /**
     * Restores full overlay alpha and sets brushPaint's shader to the bitmap that strokes in this
     * stage reveal. It also loads the stage's icon at a sixth by a seventh of the view width; for
     * example, a width of 1080 gives 180 by 154. With isFirst false the icon is centred and stage
     * 1 may copy the background again. With isFirst true the icon just loaded is dropped, so none
     * is drawn.
     */
    public final void resetTool(boolean isFirst) {
        overlayAlpha = 255; // إعادة تعيين شفافية الطبقة الشفافة
        if (CarWashActivity.toolStage == 1) {
            if (backgroundBitmap != null) {
                BitmapShader shader = new BitmapShader(backgroundBitmap,
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                brushPaint.setColor(0xFFFFFFFF);
                brushPaint.setShader(shader);
                toolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car_wash_tool1);
                toolBitmap = Bitmap.createScaledBitmap(toolBitmap, viewWidth / 6, (viewWidth ) / 7, false);
            }
        } else if (CarWashActivity.toolStage == 2) {
            BitmapShader shader = new BitmapShader(dirtBitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            brushPaint.setColor(0xFFFFFFFF);
            brushPaint.setShader(shader);
            toolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car_wash_tool2);
            toolBitmap = Bitmap.createScaledBitmap(toolBitmap, viewWidth / 6, (viewWidth) / 7, false);
        } else if (CarWashActivity.toolStage == 3) {
            BitmapShader shader = new BitmapShader(finalBitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            brushPaint.setColor(0xFFFFFFFF);
            brushPaint.setShader(shader);
            toolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car_wash_tool3);
            toolBitmap = Bitmap.createScaledBitmap(toolBitmap, viewWidth / 6, (viewWidth) / 7, false);
        } else if (CarWashActivity.toolStage == 4) {
            // Stages 4 and 5 drop the earlier strokes so that they are not erased again; stage 5
            // also restarts its progress and counter.
            brushPath.reset();
            toolPath.reset();
            toolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car_wash_tool4);
            toolBitmap = Bitmap.createScaledBitmap(toolBitmap, viewWidth / 6, (viewWidth) / 7, false);

        } else if (CarWashActivity.toolStage == 5) {
            brushPath.reset();
            toolPath.reset();
            toolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car_wash_tool5);
            toolBitmap = Bitmap.createScaledBitmap(toolBitmap, viewWidth / 6, (viewWidth ) / 7, false);
            progress = 0;
            cleanCounter = 0;
        }
        if (!isFirst) {

            lastX = getWidth()/2f;
            lastY = getHeight()/2f;
           invalidate();
            backgroundDrawn = false;
        }else {
            toolBitmap = null;
        }
        invalidate();

    }

    /**
     * Washed hides the tool icon (the car is done and the layer covers it); not washed puts the
     * current stage's tool in the middle of the car, ready for the first stroke.
     */
    public final void setWashed(boolean washed) {
        resetTool(washed);
    }

    public final void playApplause() {
        // Values 0 to 3 each pick one praise sound; any other value plays nothing.
        int randomSound = RandomUtil.nextInt(5);
        switch (randomSound) {
            case 0:
                soundManager.play(R.raw.applause_excellent);
                break;
            case 1:
                soundManager.play(R.raw.applause_greatjob);
                break;
            case 2:
                soundManager.play(R.raw.applause_intelligent);
                break;
            case 3:
                soundManager.play(R.raw.awesome);
                break;
        }
    }


}

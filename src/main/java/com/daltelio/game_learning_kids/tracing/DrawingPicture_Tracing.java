/*
 * Backs a tracing and colouring screen with a static off-screen bitmap and canvas. These are
 * created on the first size change, and the activity then loads the chosen picture into them.
 * Touches either draw smoothed strokes (any non-zero tool mode, with 2 as the eraser) or, in mode
 * 0, flood-fill from the lifted point. The fill works through the shared IntentHolder pixel
 * buffer. dispatchDraw puts the backing bitmap on screen, then the outline bitmap, then an eraser
 * cursor. Touch and draw handling need the bitmap and canvas from onSizeChanged to exist.
 */
package com.daltelio.game_learning_kids.tracing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScanlineFloodFill;

public class DrawingPicture_Tracing extends View {
    /**
     * Static, so it is shared by every instance of this view; it stays null until the first
     * onSizeChanged creates it, and both touch and draw code paint into it through the static
     * canvas.
     */
    public static Bitmap bitmap;
    public Paint bitmapPaint;
    /**
     * Reset to the full view size on each dispatchDraw; the fill path also uses it to draw
     * inputBitmap into the canvas, so it holds whatever size the last draw pass set.
     */
    public final RectF bounds = new RectF();
    public static Canvas canvas;
    public Paint eraserPaint;
    /**
     * Counts frames from 1 to 99 and wraps to 0 on the 100th, so the eraser sound at multiples of
     * 30 plays on frames 0, 30, 60 and 90.
     */
    public int frameCounter = 0;
    /**
     * Drawn on screen above the backing bitmap each frame, and copied into the backing bitmap
     * before a fill so the fill sees its lines.
     */
    public Bitmap inputBitmap;
    public boolean isDrawing = false;
    /**
     * Together with myFlag, controls when inputBitmap is copied into the backing bitmap: once at
     * first, then again only after a stroke has been committed.
     */
    public boolean isShown;
    public Path mPath;
    public final TracingDrawActivity mainActivity;
    public boolean myFlag;
    public Paint strokePaint;
    /**
     * Last touch point; it is the control point for the next quadTo, the end of a committed
     * stroke, and the seed of a fill.
     */
    public float touchStartX;
    public float touchStartY;

    public DrawingPicture_Tracing(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast requires the hosting context to be a TracingDrawActivity; any other context
        // throws ClassCastException here.
        this.mainActivity = (TracingDrawActivity) context;
        this.mPath = new Path();
        Paint dither = new Paint();
        this.strokePaint = dither;
        dither.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setPathEffect(new CornerPathEffect(10.0f));
        // Flag 4 is Paint.DITHER_FLAG; the eraser paint below uses flag 1, Paint.ANTI_ALIAS_FLAG.
        this.bitmapPaint = new Paint(4);
        Paint paint = new Paint(1);
        this.eraserPaint = paint;
        // -16777216 is opaque black (0xFF000000); -1 elsewhere is opaque white.
        paint.setColor(-16777216);
        // Resets the shared brush size so it matches the stroke width set on the next line.
        GameConfig2.brushSize = 40;
        this.strokePaint.setStrokeWidth((float) 40);
    }

    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The count lives in a static field, so it counts size changes across instances, not only
        // for this view.
        int sizeChangeCount = IntentHolder.sizeChangeCount + 1;
        IntentHolder.sizeChangeCount = sizeChangeCount;
        // Only the first size change sets up the drawing surface
        if (sizeChangeCount < 2) {
            if (!(IntentHolder.canvasWidth != 0 && IntentHolder.canvasHeight != 0)) {
                IntentHolder.canvasWidth = 700;
                IntentHolder.canvasHeight = 700;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            IntentHolder.canvasWidth = width;
            IntentHolder.canvasHeight = height;
            // One int per pixel with canvasWidth as row stride, matching the getPixels and
            // setPixels calls in the fill; a 1080 by 1200 view needs 1,296,000 ints.
            IntentHolder.pixels = new int[(width * height)];
            System.err.println("  MyConstant.pixels:" + IntentHolder.pixels.length);
            TracingDrawActivity instance = TracingDrawActivity.instance;
            int position = GameConfig2.pictureIndex;
            // The picture chosen in the list loads once, and only after the bitmap exists to draw
            // into.
            if (position > -1) {
                instance.loadPicture(position);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        IntentHolder.touchX = x;
        IntentHolder.touchY = y;
        // Masking with 255 (ACTION_MASK) strips the pointer index, so 0 is down, 2 is move, 1 is
        // up; any other action returns false unhandled.
        int action = motionEvent.getAction() & 255;
        if (action == 0) {
            this.touchStartX = motionEvent.getX();
            this.touchStartY = motionEvent.getY();
            if (GameConfig2.toolMode != 0) {
                this.strokePaint.setStrokeWidth((float) GameConfig2.brushSize);
                // With a pattern active only the colour is set, so a shader installed by
                // setPattern stays on the stroke paint.
                if (GameConfig2.toolMode == 2 || TracingDrawActivity.usePattern) {
                    System.err.println("test--1");
                    if (GameConfig2.toolMode == 2) {
                        // Eraser: wide white stroke without pattern
                        System.err.println("test--2");
                        this.strokePaint.setShader((Shader) null);
                        this.strokePaint.setColor(-1);
                        // Overrides the brush size set a few lines above, so the eraser is always
                        // 60 wide.
                        this.strokePaint.setStrokeWidth((float) 60);
                    } else {
                        System.err.println("test--3");
                        this.strokePaint.setColor(GameConfig2.selectedColor);
                    }
                } else {
                    System.err.println("test--4");
                    setPathColor(GameConfig2.selectedColor);
                }
                System.err.println("test--5");
                this.mPath.moveTo(x, y);
                this.isDrawing = true;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("MyConstant.SELECTED_TOOL test--6");
                sb.append(GameConfig2.selectedColor);
                System.err.println(sb.toString());
                this.strokePaint.setColor(GameConfig2.selectedColor);
                setPathColor(GameConfig2.selectedColor);
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("MyConstant.SELECTED_TOOL::");
            sb2.append(GameConfig2.toolMode);
            System.err.println(sb2.toString());
        } else if (action != 1) {
            if (action != 2) {
                return false;
            }
            if (GameConfig2.toolMode != 0) {
                float dx = Math.abs(x - this.touchStartX);
                float dy = Math.abs(y - this.touchStartY);
                if (dx >= 0.0f || dy >= 0.0f) {
                    Path path = this.mPath;
                    float startX = this.touchStartX;
                    float startY = this.touchStartY;
                    // The previous point becomes the control point and the midpoint the end point,
                    // which smooths the line; from (10,10) to (20,30) this curves to (15,20) with
                    // control (10,10).
                    path.quadTo(startX, startY, (startX + x) / 2.0f, (startY + y) / 2.0f);
                    this.touchStartX = x;
                    this.touchStartY = y;
                }
            }
        } else {
            try {
                // Moves the preview view to the lift point so the particle effects start where the
                // finger left.
                TracingDrawActivity.ivPreview.setX(this.touchStartX);
                TracingDrawActivity.ivPreview.setY(this.touchStartY);
                playStarEffects(TracingDrawActivity.ivPreview);
                this.mainActivity.soundEffects.playTapSound();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("MyConstant.SELECTED_TOOL up::");
                sb3.append(GameConfig2.toolMode);
                System.err.println(sb3.toString());
                // Fill target defaults to white (-1), used when a grey pixel is touched.
                int targetColor = -1;
                if (GameConfig2.toolMode != 0) {
                    this.myFlag = true;
                    // Closes the stroke at the last point, commits it to the backing bitmap, then
                    // resets the path so dispatchDraw stops repainting it.
                    this.mPath.lineTo(this.touchStartX, this.touchStartY);
                    canvas.drawPath(this.mPath, this.strokePaint);
                    this.mPath.reset();
                    this.isDrawing = false;
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("ooo::>>");
                    sb4.append(this.inputBitmap);
                    sb4.append("--");
                    sb4.append(this.isShown);
                    sb4.append("---");
                    sb4.append(this.myFlag);
                    System.err.println(sb4.toString());
                    // Skipped only when there is no outline bitmap, or when it was already copied
                    // in and no stroke has been made since.
                    if (!(this.inputBitmap == null || (this.isShown && !this.myFlag))) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("ooo::");
                        sb5.append(canvas);
                        sb5.append("--");
                        sb5.append(this.inputBitmap);
                        sb5.append("---");
                        sb5.append(this.bitmapPaint);
                        System.err.println(sb5.toString());
                        canvas.drawBitmap(this.inputBitmap, null, this.bounds, this.bitmapPaint);
                        this.isShown = true;
                        this.myFlag = false;
                    }
                    // The buffer is copied back into the bitmap after the fill, so only changes
                    // made to IntentHolder.pixels between these calls reach the screen.
                    bitmap.getPixels(IntentHolder.pixels, 0, IntentHolder.canvasWidth, 0, 0, IntentHolder.canvasWidth, IntentHolder.canvasHeight);
                    // A lift point outside the bitmap makes getPixel throw
                    // IllegalArgumentException, which the catch below prints.
                    int pixel = bitmap.getPixel((int) this.touchStartX, (int) this.touchStartY);
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    // Gray pixels are filled as if they matched any color; black outlines are not filled
                    if (red >= 255 || red != green || red != blue) {
                        targetColor = pixel;
                    } else if (red <= 0) {
                        return false;
                    }
                    invalidate();
                    ScanlineFloodFill scanlineFloodFill = new ScanlineFloodFill(targetColor, GameConfig2.selectedColor);
                    System.err.println("boook:: setTolerance");
                    // Each channel may differ by up to 60 from the target and still be filled.
                    scanlineFloodFill.tolerance = new int[]{60, 60, 60};
                    scanlineFloodFill.fill((int) this.touchStartX, (int) this.touchStartY);
                    bitmap.setPixels(IntentHolder.pixels, 0, IntentHolder.canvasWidth, 0, 0, IntentHolder.canvasWidth, IntentHolder.canvasHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every handled down, move or up event requests a redraw and consumes the event.
        invalidate();
        return true;
    }

    public final void playStarEffects(ImageView imageView) {
        // Five emitters, each with its own drawable and velocity range, start from the preview
        // view.
        ParticleEmitter particleEmitter = new ParticleEmitter(this.mainActivity, 5, R.drawable.spark_bluedot, 200L);
        particleEmitter.addVelocityRange(0.45f, 0.75f);
        particleEmitter.start(imageView, 4);
        ParticleEmitter particleEmitter2 = new ParticleEmitter(this.mainActivity, 5, R.drawable.effect_star1, 300L);
        particleEmitter2.addVelocityRange(0.35f, 0.7f);
        particleEmitter2.start(imageView, 3);
        ParticleEmitter particleEmitter3 = new ParticleEmitter(this.mainActivity, 5, R.drawable.effect_star2, 400L);
        particleEmitter3.addVelocityRange(0.3f, 0.68f);
        particleEmitter3.start(imageView, 2);
        ParticleEmitter particleEmitter4 = new ParticleEmitter(this.mainActivity, 5, R.drawable.effect_star3, 250L);
        particleEmitter4.addVelocityRange(0.42f, 0.6f);
        particleEmitter4.start(imageView, 4);
        ParticleEmitter particleEmitter5 = new ParticleEmitter(this.mainActivity, 5, R.drawable.spark_yellowdot, 350L);
        particleEmitter5.addVelocityRange(0.37f, 0.65f);
        particleEmitter5.start(imageView, 3);
    }

    public final void dispatchDraw(Canvas screenCanvas) {
        this.bounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        int i = this.frameCounter + 1;
        this.frameCounter = i;
        if (i == 100) {
            this.frameCounter = 0;
        }
        screenCanvas.save();
        try {
            // The screen shows the backing bitmap first, then the outline overlay above it.
            screenCanvas.drawBitmap(bitmap, null, this.bounds, this.bitmapPaint);
            // The live path is painted into the backing bitmap, not onto the screen, so it shows
            // from the next frame on; resetting it on lift stops the repeats.
            canvas.drawPath(this.mPath, this.strokePaint);
            if (this.inputBitmap != null) {
                screenCanvas.drawBitmap(this.inputBitmap, null, this.bounds, this.bitmapPaint);
            }
            if (GameConfig2.toolMode == 2 && this.isDrawing) {
                // While erasing, the eraser sound repeats every 30 frames, counted by
                // frameCounter.
                if (this.frameCounter % 30 == 0) {
                    this.mainActivity.soundEffects.playSound(R.raw.eraser);
                }
                // Eraser cursor: black ring with white center
                this.strokePaint.setShader((Shader) null);
                this.eraserPaint.setColor(-16777216);
                screenCanvas.drawCircle(IntentHolder.touchX, IntentHolder.touchY, (float) IntentHolder.eraserRadius, this.eraserPaint);
                this.eraserPaint.setColor(-1);
                // The white inner disc is 90% of the radius; a radius of 30 leaves a 3-pixel black
                // ring.
                screenCanvas.drawCircle(IntentHolder.touchX, IntentHolder.touchY, (float) (((double) IntentHolder.eraserRadius) * 0.9d), this.eraserPaint);
            }
            screenCanvas.restore();
            super.dispatchDraw(screenCanvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the shader first makes the plain colour take effect even after a pattern was set.
     */
    public void setPathColor(int i) {
        System.err.println("color cliked inside color");
        this.strokePaint.setShader((Shader) null);
        this.strokePaint.setColor(i);
    }

    public void setPattern(String str) {
        System.err.println("color cliked inside pattern" + str);
        invalidate();
        // Looks up the drawable by its resource name in the activity's package.
        int identifier = getResources().getIdentifier(str, "drawable", this.mainActivity.getPackageName());
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), identifier);
        System.err.println("testingg::" + identifier + "--" + str + "--" + decodeResource + "--" + this.mainActivity.getPackageName());
        BitmapShader bitmapShader = new BitmapShader(decodeResource, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Opaque white keeps full opacity, so the pattern tiles show as they are.
        this.strokePaint.setColor(-1);
        this.strokePaint.setShader(bitmapShader);
    }
}

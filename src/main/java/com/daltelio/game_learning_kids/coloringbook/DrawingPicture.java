package com.daltelio.game_learning_kids.coloringbook;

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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.ActionRunnable2;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.ScanlineFloodFill;
import com.daltelio.game_learning_kids.TaskRunner2;

import java.util.ArrayList;

/**
 * The colouring book's canvas. The picture chosen in the menu (GameConfig2.selectedBitmap) lies
 * on top of a white colour layer and keeps its lines dark over any colour. The tool comes from
 * GameConfig2.toolMode: 0 fills the area around the tapped point (bounded by the picture's
 * lines), 1 paints strokes of GameConfig2.brushSize, 2 erases back to white. A colour or a
 * pattern tile is chosen with setPathColor or setPattern. With colouring switched off (the
 * sticker tab), a tap stamps the chosen sticker instead.
 */
public class DrawingPicture extends View {
    public final DrawActivityColoringBook activity;
    /** The colour layer: white, with everything painted so far. */
    public Bitmap bitmap;
    public Canvas canvas;
    /** The picture scaled into drawRect, drawn over the colour layer. */
    public Bitmap drawBitmap;
    /** The colour layer with the picture's lines on it, read when filling. */
    public Bitmap bufferBitmap;
    public Path path = new Path();
    /** The strokes painted since the last clear. */
    public final ArrayList pathList = new ArrayList();
    public final RectF drawRect = new RectF();
    public final Paint strokePaint;
    public final Paint bitmapPaint;
    public final Paint linePaint;
    public Bitmap patternBitmap;
    public int fillColor = Color.RED;
    public float touchStartX;
    public float touchStartY;
    public boolean isDrawing;
    /** Taps are taken once the first layout has made the layers (TaskRunner2 kind 22). */
    public boolean ready;
    /** False while a fill is being written back (ActionRunnable2 kind 27 sets it again). */
    public boolean finished = true;
    public boolean drawingEnabled = true;
    public boolean colorEnabled = true;
    /** Something has been painted since the picture was opened or cleared. */
    public boolean hasContent;
    /** A clear was asked for: the stroke in progress is dropped at the next draw. */
    public boolean clearPending;
    /** The layers were reset: the picture is scaled again at the next draw. */
    public boolean redrawPending;

    public DrawingPicture(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activity = (DrawActivityColoringBook) context;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10.0f));
        paint.setColor(fillColor);
        this.strokePaint = paint;
        this.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Darken keeps the colour under the picture's white or transparent parts and its dark
        // lines on top of any colour.
        this.linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        this.linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        canvas = new Canvas(bitmap);
        IntentHolder.canvasWidth = w;
        IntentHolder.canvasHeight = h;
        IntentHolder.pixels = new int[w * h];
        scalePicture(w, h);
        hasContent = false;
        post(new TaskRunner2(this, 22));
    }

    /** Fits the chosen picture into the view, centred and keeping its proportions. */
    public final void scalePicture(int w, int h) {
        Bitmap picture = GameConfig2.selectedBitmap;
        if (picture == null || picture.isRecycled()) {
            drawBitmap = null;
            return;
        }
        float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
        int pw = Math.max(1, Math.round(picture.getWidth() * scale));
        int ph = Math.max(1, Math.round(picture.getHeight() * scale));
        drawBitmap = Bitmap.createScaledBitmap(picture, pw, ph, true);
        float left = (w - pw) / 2.0f;
        float top = (h - ph) / 2.0f;
        drawRect.set(left, top, left + pw, top + ph);
    }

    @Override
    public void onDraw(Canvas screen) {
        super.onDraw(screen);
        if (clearPending) {
            clearPending = false;
            isDrawing = false;
            path.reset();
        }
        if (redrawPending) {
            redrawPending = false;
            if (drawBitmap == null && getWidth() > 0) {
                scalePicture(getWidth(), getHeight());
            }
        }
        if (bitmap == null) {
            return;
        }
        screen.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint);
        if (isDrawing) {
            screen.drawPath(path, strokePaint);
        }
        if (drawBitmap != null) {
            screen.drawBitmap(drawBitmap, null, drawRect, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready || !drawingEnabled || !finished || canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                if (colorEnabled && GameConfig2.toolMode != 0) {
                    startStroke(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    path.quadTo(touchStartX, touchStartY, (touchStartX + x) / 2.0f, (touchStartY + y) / 2.0f);
                    touchStartX = x;
                    touchStartY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!colorEnabled) {
                    stampSticker(x, y);
                } else if (isDrawing) {
                    path.lineTo(touchStartX, touchStartY);
                    canvas.drawPath(path, strokePaint);
                    pathList.add(path);
                    path = new Path();
                    isDrawing = false;
                    hasContent = true;
                } else if (GameConfig2.toolMode == 0) {
                    fillAt((int) x, (int) y);
                }
                activity.soundPlayer.playTapSound();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public final void startStroke(float x, float y) {
        int size = GameConfig2.brushSize > 0 ? GameConfig2.brushSize : 40;
        if (GameConfig2.toolMode == 2 || GameConfig2.isEraserMode) {
            strokePaint.setShader(null);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(60.0f);
        } else {
            strokePaint.setStrokeWidth(size);
            if (patternBitmap != null && DrawActivityColoringBook.isPatternMode) {
                strokePaint.setColor(Color.WHITE);
                strokePaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else {
                strokePaint.setShader(null);
                strokePaint.setColor(fillColor);
            }
        }
        path = new Path();
        path.moveTo(x, y);
        isDrawing = true;
    }

    /**
     * Fills the area around (x, y) in the colour or pattern chosen. The picture's lines are put
     * into the colour layer first, so they bound the area; a tap on a line fills nothing.
     */
    public final void fillAt(int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, null, drawRect, linePaint);
        }
        bufferBitmap = bitmap;
        int seed = bitmap.getPixel(x, y);
        int red = Color.red(seed);
        if (red == Color.green(seed) && red == Color.blue(seed) && red < 60) {
            return;
        }
        finished = false;
        boolean pattern = patternBitmap != null && DrawActivityColoringBook.isPatternMode;
        IntentHolder.patternMode = pattern ? 1 : 0;
        IntentHolder.patternBitmap = pattern ? patternBitmap : null;
        IntentHolder.patternWidth = pattern ? patternBitmap.getWidth() : 1;
        IntentHolder.patternHeight = pattern ? patternBitmap.getHeight() : 1;
        bitmap.getPixels(IntentHolder.pixels, 0, w, 0, 0, w, h);
        ScanlineFloodFill flood = new ScanlineFloodFill(seed, fillColor);
        flood.tolerance = new int[]{60, 60, 60};
        flood.fill(x, y);
        bitmap.setPixels(IntentHolder.pixels, 0, w, 0, 0, w, h);
        hasContent = true;
        post(new ActionRunnable2(this, 27));
    }

    /** Stamps the chosen sticker, three brush widths wide, centred on the tap. */
    public final void stampSticker(float x, float y) {
        if (patternBitmap == null) {
            return;
        }
        float size = 3.0f * (GameConfig2.brushSize > 0 ? GameConfig2.brushSize : 40);
        float half = size / 2.0f;
        canvas.drawBitmap(patternBitmap, null, new RectF(x - half, y - half, x + half, y + half), bitmapPaint);
        hasContent = true;
    }

    /** A plain colour for strokes and fills; any pattern is put aside. */
    public void setPathColor(int color) {
        fillColor = color;
        strokePaint.setShader(null);
        strokePaint.setColor(color);
    }

    /** The drawable named name becomes the pattern tile (or, on the sticker tab, the sticker). */
    public void setPattern(String name) {
        int identifier = getResources().getIdentifier(name, "drawable", activity.getPackageName());
        Bitmap decoded = identifier != 0 ? BitmapFactory.decodeResource(getResources(), identifier) : null;
        if (decoded == null) {
            return;
        }
        patternBitmap = decoded;
        strokePaint.setColor(Color.WHITE);
        strokePaint.setShader(new BitmapShader(decoded, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        invalidate();
    }
}

/*
 * Draws a horizontally scrolling strip of bitmap tiles that loops forever. The constructor reads
 * styled attributes, decodes either one drawable or an array of drawables, and builds a random
 * sequence of indexes into the bitmap list. onDraw walks that sequence from index, starting at
 * offset, and lays tiles across the clip width. While running is true, each frame moves offset by
 * the absolute speed and schedules the next frame, so startScrolling, stopScrolling and setSpeed
 * only change state and request a redraw. onMeasure sizes the view to the tallest bitmap, and
 * onSizeChanged keeps the height every tile is stretched to.
 */
package com.daltelio.game_learning_kids.animals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.ThemeAttributeIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MyParallaxView extends View {

    public final RectF rectF = new RectF();

    /**
     * Holds one entry per tile choice; a bitmap given a repeat count of n appears n times, so
     * random picks land on it n times as often.
     */
    public List bitmaps;

    /**
     * Indexes into bitmaps in drawing order; drawing wraps back to the first entry after the last.
     */
    public int[] sequence;

    /**
     * Position in sequence of the leftmost tile on screen.
     */
    public int index = 0;

    public int height;

    /**
     * Left edge of that tile; onDraw keeps it above minus the tile's width by advancing index.
     */
    public float offset = 0;

    public float speed;

    public boolean running;

    /**
     * Height of the tallest decoded bitmap, used as the measured height.
     */
    public int maxHeight = 0; 

    public final Rect clipRect = new Rect();

    @SuppressLint("NewApi")
    public MyParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttributeIds.attributeIds, 0, 0);
        ScreenUtils.measureScreen((Activity)getContext());
        ScreenUtils.measureScreen((Activity)getContext());
        int j;
        try {
            // Attribute indexes follow ThemeAttributeIds.attributeIds: 0 is the start mode, 3 the
            // speed as a dimension (default 10), 2 the sequence length (default 1000), 1 an
            // optional int-array of repeat counts, and 4 the drawable or drawable array.
            int startMode = typedArray.getInt(0, 0);
            this.speed = typedArray.getDimension(3, 10.0F);
            int i = typedArray.getInt(2, 1000);
            j = typedArray.getResourceId(1, 0);
            int repeatCounts[];
            if (j > 0) {
                repeatCounts = getResources().getIntArray(j);
            } else {
                repeatCounts = new int[0];
            } 
            // In the layout editor the single-drawable path is taken without reading the value
            // type.
            if (isInEditMode()) {
                j = 3;
            } else {
                j = typedArray.peekValue(4).type;
            } 
            // Type 1 resolves to an array of drawables, type 3 to a single drawable
            if (j == 1) {
                TypedArray drawables = getResources().obtainTypedArray(typedArray.getResourceId(4, 0));
                j = repeatCounts.length;
                int k = 0, l=0;
                for (; k < j; k++)
                    l += repeatCounts[k]; 
                // Example: repeat counts {2, 1} with three drawables reserve max(3, 3) = 3, while
                // the list ends with 2 + 1 + 1 = 4 entries, since drawables past the counts array
                // get one copy and counts below 1 are raised to 1.
                this.bitmaps = new ArrayList(Math.max(drawables.length(), l));
                for (j = 0; j < drawables.length(); j++) {
                    int copies;
                    if (repeatCounts.length > 0 && j < repeatCounts.length) {
                        copies = Math.max(1, repeatCounts[j]);
                    } else {
                        copies = 1;
                    } 
                    context = getContext();
                    int resId = drawables.getResourceId(j, 0);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                    // Copies add the same Bitmap object again rather than decoding it anew.
                    for (int n = 0; n < copies; n++)
                        this.bitmaps.add(bitmap); 
                    this.maxHeight = Math.max(bitmap.getHeight(), this.maxHeight);
                } 
                Random random = new Random();
                this.sequence = new int[i];
                for (j = 0; j < this.sequence.length; j++)
                    this.sequence[j] = random.nextInt(this.bitmaps.size()); 
                drawables.recycle();
            } else if (j == 3) {
                context = getContext();
                int k = typedArray.getResourceId(4, 0);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), k);
                if (bitmap != null) {
                    this.bitmaps = Collections.singletonList(bitmap);
                    this.sequence = new int[] { 0 };
                    this.maxHeight = ((Bitmap)this.bitmaps.get(0)).getHeight();
                } else {
                    this.bitmaps = Collections.emptyList();
                } 
            } 
            // A start mode of 0 begins scrolling right away
            if (startMode == 0) {
                startScrolling();
                // The return still runs the finally block, so the attributes are recycled on both
                // paths.
                return;
            } 
        } finally {
            typedArray.recycle();
        } 
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isInEditMode())
            return; 
        super.onDraw(canvas);
        // With an empty list, drawing stops here before sequence is read.
        if (canvas == null || this.bitmaps.isEmpty())
            return; 
        canvas.getClipBounds(this.clipRect);
        while (true) {
            // Skip tiles that have scrolled completely out of view
            if (this.offset <= -((Bitmap)this.bitmaps.get(this.sequence[this.index])).getWidth()) {
                // Example: a 200-pixel tile at offset -205 leaves offset at -5 and moves index to
                // the next tile; the loop repeats until offset lies above minus the current tile's
                // width.
                this.offset += ((Bitmap)this.bitmaps.get(this.sequence[this.index])).getWidth();
                this.index = (this.index + 1) % this.sequence.length;
                continue;
            } 
            float f = this.offset;
            int i = 0;
            // Tile bitmaps across the visible width, mirrored when the speed is negative
            while (f < this.clipRect.width()) {
                Bitmap bitmap = (Bitmap)this.bitmaps.get(this.sequence[(this.index + i) % this.sequence.length]);
                float width = bitmap.getWidth();
                float left = f;
                if (this.speed < 0.0F)
                    left = this.clipRect.width() - width - f; 
                // Each tile keeps its own width but is stretched to the view height stored by
                // onSizeChanged.
                this.rectF.set(left, 0.0F, width + left, this.height);
                canvas.drawBitmap(bitmap, null, this.rectF, null);
                f += width;
                i++;
            } 
            if (!this.running || this.speed == 0.0F)
                return; 
            // Posting the next frame from inside onDraw is what keeps the scroll going; stopping
            // just skips this step.
            this.offset -= Math.abs(this.speed);
            postInvalidateOnAnimation();
            return;
        } 
    }

    public final void startScrolling() {
        if (this.running)
            return; 
        this.running = true;
        // Only the first frame is requested here; later ones are posted by onDraw.
        postInvalidateOnAnimation();
    }

    public final void stopScrolling() {
        if (!this.running)
            return; 
        this.running = false;
        // Redraws once without posting another frame, so the strip stays where it stopped.
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the spec size, while height is maxHeight whatever the height spec says.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.maxHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // A stopped strip needs no frame; it uses the new speed once started.
        if (this.running)
            postInvalidateOnAnimation();
    }
}

/*
 * Movable sticker overlay built from the custom_sticker layout: an image plus delete, rotate,
 * scale, drop and flip buttons, each wired to a TouchListener mode or a RemoveOnClickListener.
 * Size and position live in its RelativeLayout margins and width, which scaleUp and scaleDown
 * change around the center. The getters expose margins, size, angle, flip and drawable so a
 * sticker can be rebuilt later through the second constructor.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class StickerView extends RelativeLayout {
    /**
     * Points at this same instance.
     */
    public final StickerView self;
    public int dragStartX;
    public int dragStartY;
    public int lastTouchX;
    public int activePointer;
    public final RelativeLayout.LayoutParams layoutParams;
    public float scaleFactor;
    public float angle;
    public float rotationOffset;
    public final ImageView stickerImage;
    public boolean flipped;
    public final int baseSize;
    public final int drawableResId;
    public RelativeLayout parentLayout;
    public int currentSize;
    public int startSize;
    public int dragOffsetX;
    public StickerEventListener removeListener;

    /**
     * New sticker: the square side is twice size and the top margin half of size, so size 100
     * gives a 200 by 200 view placed 50 pixels down. Touch modes 5 to 9 and remove mode 1 are used
     * here.
     */
    public StickerView(Context context, int size, int drawableResId) {
        super(context);
        this.scaleFactor = 1.0f;
        this.angle = 0.0f;
        this.rotationOffset = 0.0f;
        this.flipped = false;
        this.self = this;
        this.baseSize = size * 2;
        this.currentSize = this.baseSize;
        this.drawableResId = drawableResId;
        this.dragStartX = 0;
        this.dragStartY = 0;
        this.lastTouchX = 0;
        this.activePointer = 0;
        LayoutInflater.from(context).inflate(R.layout.custom_sticker, this, true);
        ImageButton delButton = this.findViewById(R.id.del);
        ImageButton rotateButton = this.findViewById(R.id.rotate);
        ImageButton scaleButton = this.findViewById(R.id.scale);
        ImageButton dropButton = this.findViewById(R.id.drop);
        ImageButton flipButton = this.findViewById(R.id.flip);
        this.layoutParams = new RelativeLayout.LayoutParams(baseSize, baseSize);
        this.layoutParams.topMargin = size / 2;
        this.setLayoutParams(this.layoutParams);
        this.stickerImage = this.findViewById(R.id.sticker_image);
        this.stickerImage.setImageResource(drawableResId);
        this.setOnTouchListener(new TouchListener(this, 5));
        scaleButton.setOnTouchListener(new TouchListener(this, 6));
        rotateButton.setOnTouchListener(new TouchListener(this, 7));
        dropButton.setOnTouchListener(new TouchListener(this, 8));
        flipButton.setOnTouchListener(new TouchListener(this, 9));
        delButton.setOnClickListener(new RemoveOnClickListener(this, 1));
    }

    /**
     * Grows by 1% of baseSize per call only while the grown square stays inside parentLayout and
     * both margins are above zero; parentLayout must already be set. With baseSize 200 and
     * scaleFactor 1 the side becomes 202, delta is 2, and each margin moves back 1 to keep the
     * center. A refused step leaves scaleFactor unchanged.
     */
    public final void scaleUp() {
        float newScale = this.baseSize * (this.scaleFactor * 1.01f);
        int newSize = (int) newScale;
        if (this.layoutParams.topMargin + newSize <= this.parentLayout.getHeight() && this.layoutParams.leftMargin + newSize <= this.parentLayout.getWidth() && this.layoutParams.topMargin + 0 > 0 && this.layoutParams.leftMargin + 0 > 0) {
            int delta = newSize - this.currentSize;
            this.layoutParams.width = newSize;
            this.layoutParams.height = newSize;
            this.layoutParams.topMargin -= delta / 2;
            this.layoutParams.leftMargin -= delta / 2;
            this.currentSize = newSize;
            this.scaleFactor *= 1.01f;
        }

    }

    /**
     * Shrinks with no parent bounds check, stopping only below IntentHolder.minSize. With baseSize
     * 200 the side becomes (int) 198.02 = 198, delta is -2, so each margin moves forward 1.
     */
    public final void scaleDown() {
        float reducedScale = this.scaleFactor / 1.01f;
        float newScale = this.baseSize * reducedScale;
        int newSize = (int) newScale;
        // Checked before scaleFactor changes, so a refused step leaves all state as it was.
        if (newSize < IntentHolder.minSize) return;
        this.scaleFactor = reducedScale;
        int delta = newSize - this.currentSize;
        this.layoutParams.width = newSize;
        this.layoutParams.height = newSize;
        this.layoutParams.topMargin -= delta / 2;
        this.layoutParams.leftMargin -= delta / 2;
        this.currentSize = newSize;
    }

    /**
     * Invalidates and clicks itself, records its parent, then reports its child index to
     * removeListener; clearing the listener afterward means later calls report nothing.
     */
    public final void detach() {
        StickerView self = this.self;
        self.invalidate();
        self.performClick();
        this.parentLayout = (RelativeLayout) this.getParent();
        if (this.parentLayout == null) return;
        int index = this.parentLayout.indexOfChild(self);
        if (this.removeListener == null) return;
        this.removeListener.onRemove(index);
        this.removeListener = null;
    }

    /**
     * Throws ClassCastException if the image's drawable is not a BitmapDrawable.
     */
    public Bitmap getBitmap() {
        this.stickerImage.invalidate();
        return ((BitmapDrawable) this.stickerImage.getDrawable()).getBitmap();
    }

    /**
     * Returns the left then top margin, the order the second constructor reads back as row and
     * column.
     */
    public GridPosition getPoints() {
        return new GridPosition(this.layoutParams.leftMargin, this.layoutParams.topMargin);
    }

    /**
     * Width equals height, as the view is kept square.
     */
    public int getSize() {
        return this.layoutParams.width;
    }

    public boolean getFlipValue() {
        return this.flipped;
    }

    public float getCurrentAngle() {
        return this.angle;
    }

    public int getDrawableId() {
        return this.drawableResId;
    }

    /**
     * Restores a saved sticker: size is used as given, not doubled, the margins come from
     * position, and rotationOffset starts 45 degrees past the angle. Touch modes 0 to 4 and remove
     * mode 0 are used here.
     */
    public StickerView(Context context, int size, int drawableResId, GridPosition position, float angle, boolean flipped) {
        super(context);
        this.scaleFactor = 1.0f;
        this.angle = 0.0f;
        this.rotationOffset = 0.0f;
        this.flipped = false;
        this.self = this;
        this.baseSize = size;
        this.currentSize = size;
        this.drawableResId = drawableResId;
        this.flipped = flipped;
        this.angle = angle;
        this.rotationOffset = angle + 45f;
        this.dragStartX = 0;
        this.dragStartY = 0;
        this.lastTouchX = 0;
        this.activePointer = 0;
        LayoutInflater.from(context).inflate(R.layout.custom_sticker, this, true);
        ImageButton delButton = this.findViewById(R.id.del);
        ImageButton rotateButton = this.findViewById(R.id.rotate);
        ImageButton scaleButton = this.findViewById(R.id.scale);
        ImageButton dropButton = this.findViewById(R.id.drop);
        ImageButton flipButton = this.findViewById(R.id.flip);
        this.layoutParams = new RelativeLayout.LayoutParams(size, size);
        this.layoutParams.leftMargin = position.row;
        this.layoutParams.topMargin = position.column;
        this.setRotation(angle);
        this.setLayoutParams(this.layoutParams);
        this.stickerImage = this.findViewById(R.id.sticker_image);
        this.stickerImage.setImageResource(drawableResId);
        // A negative X scale mirrors the image horizontally.
        if (this.flipped) {
            this.stickerImage.setScaleX(-1.0f);
        } else {
            this.stickerImage.setScaleX(1.0f);
        }
        this.invalidate();
        this.setOnTouchListener(new TouchListener(this, 0));
        scaleButton.setOnTouchListener(new TouchListener(this, 1));
        rotateButton.setOnTouchListener(new TouchListener(this, 2));
        dropButton.setOnTouchListener(new TouchListener(this, 3));
        flipButton.setOnTouchListener(new TouchListener(this, 4));
        delButton.setOnClickListener(new RemoveOnClickListener(this, 0));
    }
}

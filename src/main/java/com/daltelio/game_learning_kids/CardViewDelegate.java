/*
 * Works in one of two roles, depending on how it is built. As a card helper, each method reaches
 * the card's rounded shadow drawable through the backgroundDrawable field of DiskCacheConfig and
 * changes its radius, elevation or color there. Several of these methods then recompute the view's
 * minimum size and shadow padding through updatePadding. As a layout helper, kind picks horizontal
 * or vertical measurements from a RecyclerLayoutManager held in target.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.cardview.widget.CardView;

public class CardViewDelegate implements CardViewDelegate2, Marker30 {
    /**
     * Picks the axis for the layout methods: 0 means horizontal (width, left, right) and any other
     * value means vertical (height, top, bottom).
     */
    public final int kind;
    /**
     * The layout methods cast this to RecyclerLayoutManager; releaseCardResources instead puts a
     * delegate here.
     */
    public final Object target;

    public CardViewDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public CardViewDelegate() {
        this.kind = 0;
        this.target = new RectF();
    }

    @Override
    public void setRadius(DiskCacheConfig card, float radius) {
        CallbackHolder background = (CallbackHolder) card.backgroundDrawable;
        // A negative radius is rejected before the drawable is touched, so nothing changes and no
        // padding update runs.
        if (radius < 0.0F) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // the drawable keeps the radius rounded to whole pixels
        float rounded = (int) (radius + 0.5F);
        // Only a changed value marks the drawable dirty and redraws it. For example, 4.6 rounds to
        // 5, and a later call with 5.2 also gives 5 and skips the redraw. Padding is recomputed
        // either way.
        if (background.cornerRadius != rounded) {
            background.cornerRadius = rounded;
            background.dirty = true;
            background.invalidateSelf();
        }
        updatePadding(card);
    }

    @Override
    public void onPreventCornerOverlapChanged(DiskCacheConfig card) {
        CallbackHolder cardViewDelegate = ((CallbackHolder) card.backgroundDrawable);
        // Copies the view's current flag into the drawable, then asks it to redraw before padding
        // is recomputed from it.
        cardViewDelegate.preventCornerOverlap = ((CardView) card.cardView).getPreventCornerOverlap();
        cardViewDelegate.invalidateSelf();
        updatePadding(card);
    }

    @Override
    public void onCompatPaddingChanged(DiskCacheConfig card) {
    }

    @Override
    public void setElevation(DiskCacheConfig card, float elevation) {
        CallbackHolder auth = ((CallbackHolder) card.backgroundDrawable);
        // setSizes takes both shadow sizes, so the current maximum is passed back unchanged; no
        // padding update follows here, unlike setMaxElevation.
        auth.setSizes(elevation, auth.maxShadowSize);
    }

    @Override
    public void setCardBackgroundColor(DiskCacheConfig card, ColorStateList color) {
        CallbackHolder l = ((CallbackHolder) card.backgroundDrawable);
        l.setColor(color);
        l.invalidateSelf();
    }

    @Override
    public float getRadius(DiskCacheConfig card) {
        return ((CallbackHolder) card.backgroundDrawable).cornerRadius;
    }

    @Override
    public void releaseCardResources() {
        // Replaces the static factory shared by every CallbackHolder with a kind-2 delegate that
        // wraps this one.
        CallbackHolder.factory = new CardViewDelegate(this, 2);
    }

    @Override
    public void setMaxElevation(DiskCacheConfig card, float maxElevation) {
        CallbackHolder auth = ((CallbackHolder) card.backgroundDrawable);
        auth.setSizes(auth.shadowSize, maxElevation);
        updatePadding(card);
    }

    @Override
    public float getElevation(DiskCacheConfig card) {
        return ((CallbackHolder) card.backgroundDrawable).shadowSize;
    }

    @Override
    public float getMaxElevation(DiskCacheConfig card) {
        return ((CallbackHolder) card.backgroundDrawable).maxShadowSize;
    }

    @Override
    public float getMinWidth(DiskCacheConfig card) {
        CallbackHolder background = (CallbackHolder) card.backgroundDrawable;
        float maxShadowSize = background.maxShadowSize;
        float cornerRadius = background.cornerRadius;
        float insetShadow = background.insetShadow;
        // Twice the larger of the full shadow and of half the shadow plus radius and inset. For
        // example, maxShadowSize 8, radius 4 and inset 1 give max(8, 9) * 2 = 18, and the result
        // is (8 + 1) * 2 + 18 = 36.
        float content = Math.max(maxShadowSize, maxShadowSize / 2.0F + (cornerRadius + insetShadow)) * 2.0F;
        return (background.maxShadowSize + insetShadow) * 2.0F + content;
    }

    @Override
    public float getMinHeight(DiskCacheConfig card) {
        CallbackHolder background = (CallbackHolder) card.backgroundDrawable;
        float maxShadowSize = background.maxShadowSize;
        float cornerRadius = background.cornerRadius;
        float insetShadow = background.insetShadow;
        // the vertical shadow is drawn 1.5 times larger than the horizontal one
        float content = Math.max(maxShadowSize, maxShadowSize * 1.5F / 2.0F + (cornerRadius + insetShadow)) * 2.0F;
        // With the same inputs as the width example (8, 4, 1), content is max(8, 11) * 2 = 22, and
        // the result is (12 + 1) * 2 + 22 = 48.
        return (background.maxShadowSize * 1.5F + insetShadow) * 2.0F + content;
    }

    @Override
    public ColorStateList getCardBackgroundColor(DiskCacheConfig card) {
        return ((CallbackHolder) card.backgroundDrawable).color;
    }

    public void updatePadding(DiskCacheConfig cardView) {
        // The drawable fills this with the room its shadow needs on each side.
        Rect shadowPadding = new Rect();
        ((CallbackHolder) cardView.backgroundDrawable).getPadding(shadowPadding);
        // Rounded up so the minimum never falls short of the fractional size; for example, 36.2
        // becomes 37.
        int minWidth = (int) Math.ceil(getMinWidth(cardView));
        int minHeight = (int) Math.ceil(getMinHeight(cardView));
        // CardView keeps the user-set minimums package-private (cardview 1.0.0) and raises its own
        // minimum through a private path: the public getter and setter of the view's minimum stand in.
        CardView view = (CardView) cardView.cardView;
        // Minimums are only ever raised here, so a larger value already set on the view is kept.
        if (minWidth > view.getMinimumWidth()) {
            view.setMinimumWidth(minWidth);
        }
        CardView view1 = (CardView) cardView.cardView;
        if (minHeight > view1.getMinimumHeight()) {
            view1.setMinimumHeight(minHeight);
        }
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void initializeWithContext(DiskCacheConfig cardView, Context context, ColorStateList backgroundColor,
                                      float radius, float elevation, float maxElevation) {
        CallbackHolder background = new CallbackHolder(context.getResources(), backgroundColor,
                radius, elevation, maxElevation);
        // The drawable gets the view's corner-overlap flag before it is first drawn.
        background.preventCornerOverlap = ((CardView) cardView.cardView).getPreventCornerOverlap();
        background.invalidateSelf();
        // Stored on the card before updatePadding, because updatePadding reads the drawable back
        // from this field.
        cardView.backgroundDrawable = background;
        ((CardView) cardView.cardView).setBackgroundDrawable(background);
        updatePadding(cardView);
    }

    public int getContentPadding() {
        switch (kind) {
            case 0:
                // Total size along the axis minus the trailing padding: width minus end padding
                // for kind 0, height minus bottom padding otherwise.
                return
                        ((RecyclerLayoutManager) target).totalWidth - ((RecyclerLayoutManager) target).getTotalPaddingEnd();
            default:
                return
                        ((RecyclerLayoutManager) target).totalHeight - ((RecyclerLayoutManager) target).getTotalPaddingBottom();
        }
    }

    public int getLeftInset(View view) {
        switch (kind) {
            case 0:
                // Start edge of the view's decorated bounds, pulled back by its margin so the
                // margin counts as part of the view; the view's layout params must be
                // GridLayoutParams.
                return ((RecyclerLayoutManager) target).getDecoratedLeft(view)
                        - ((GridLayoutParams) view.getLayoutParams()).leftMargin;
            default:
                return ((RecyclerLayoutManager) target).getDecoratedTop(view)
                        - ((GridLayoutParams) view.getLayoutParams()).topMargin;
        }
    }

    public int getRightInset(View view) {
        switch (kind) {
            case 0:
                // End edge pushed out by the margin; for example, a decorated right of 120 with a
                // right margin of 8 gives 128.
                return ((RecyclerLayoutManager) target).getDecoratedRight(view)
                        + ((GridLayoutParams) view.getLayoutParams()).rightMargin;
            default:
                return ((RecyclerLayoutManager) target).getDecoratedBottom(view)
                        + ((GridLayoutParams) view.getLayoutParams()).bottomMargin;
        }
    }

}

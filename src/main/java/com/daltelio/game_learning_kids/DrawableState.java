package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The shared state of a drawable container: its child drawables (ids holds one slot per child),
 * the container that owns them and the density they were made for. A copy made from a source
 * gets new copies of the source's children.
 */
public abstract class DrawableState extends Drawable.ConstantState {
    public final ResourceParams owner;
    public Drawable[] ids;
    public int count;
    public int density;
    public boolean mutated;

    public DrawableState(DrawableState source, ResourceParams owner, Resources res) {
        this.owner = owner;
        this.density = res != null ? res.getDisplayMetrics().densityDpi : (source != null ? source.density : 0);
        if (source != null) {
            this.ids = new Drawable[source.ids.length];
            this.count = source.count;
            for (int i = 0; i < source.count; i++) {
                Drawable child = source.ids[i];
                Drawable.ConstantState childState = child == null ? null : child.getConstantState();
                Drawable copy = childState == null ? child : (res != null ? childState.newDrawable(res) : childState.newDrawable());
                if (copy != null) {
                    copy.setCallback(owner);
                }
                this.ids[i] = copy;
            }
        } else {
            this.ids = new Drawable[10];
            this.count = 0;
        }
    }

    /** Adds a child and returns its index; the array grows by ten slots when full. */
    public int addChild(Drawable drawable) {
        if (count >= ids.length) {
            Drawable[] grown = new Drawable[ids.length + 10];
            System.arraycopy(ids, 0, grown, 0, ids.length);
            ids = grown;
        }
        drawable.setCallback(owner);
        ids[count] = drawable;
        return count++;
    }

    public final Drawable getChild(int index) {
        return index >= 0 && index < count ? ids[index] : null;
    }

    /** Makes the children private to this state so changes no longer reach other drawables. */
    public void mutate() {
        for (int i = 0; i < count; i++) {
            if (ids[i] != null) {
                ids[i].mutate();
            }
        }
        mutated = true;
    }

    @Override
    public int getChangingConfigurations() {
        int configurations = 0;
        for (int i = 0; i < count; i++) {
            if (ids[i] != null) {
                configurations |= ids[i].getChangingConfigurations();
            }
        }
        return configurations;
    }
}

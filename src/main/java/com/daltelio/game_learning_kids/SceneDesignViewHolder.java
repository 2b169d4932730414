/*
 * Finds a scene gallery card's image, two containers, caption and lock icon once when the holder
 * is built, so later binding reuses those views instead of searching again; setActive works only
 * through the outer container.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SceneDesignViewHolder extends BaseViewHolder {

    public final ImageView image;
    public final RelativeLayout parent;
    public final RelativeLayout imageParent;
    public final TextView itemText;
    public final ImageView lockIcon;

    public SceneDesignViewHolder(View view) {
        super(view);
        // Each lookup gives null if the inflated layout lacks that id.
        image = view.findViewById(R.id.gallery_img);
        parent = view.findViewById(R.id.gallery_parent);
        imageParent = view.findViewById(R.id.gallery_img_parent);
        itemText = view.findViewById(R.id.gallery_item_text);
        lockIcon = view.findViewById(R.id.lock);
    }

    /**
     * Marks the scene card as the chosen one or not; the lock is left as it is.
     */
    public final void setActive(boolean active) {
        parent.setActivated(active);
    }
}

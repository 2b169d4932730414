/*
 * An image view that also carries a string id set by callers.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class LabelView extends BaseImageView {
    public String id;

    public LabelView(Context context) {
        super(context);
    }
}

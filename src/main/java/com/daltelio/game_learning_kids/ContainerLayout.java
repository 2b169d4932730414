/*
 * RelativeLayout subclass that adds nothing except a constructor taking only a Context.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ContainerLayout extends RelativeLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}

/*
 * Looks up the parent, clicker and lock views of one pixel art card once, when the holder is
 * built, so that binding can reuse them without searching again.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class PixelArtCardViewHolder extends BaseViewHolder {

  public final LinearLayout parentLayout;
  public final LinearLayout clickerLayout;
  public final ImageView lockView;
  public PixelArtCardViewHolder(View view) {
    super(view);

    this.parentLayout = view.findViewById(R.id.parent);

    this.clickerLayout = view.findViewById(R.id.clicker);

    this.lockView = view.findViewById(R.id.lock);


  }
}

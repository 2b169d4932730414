/*
 * Opens a preview of a gallery image on the SDGallery screen when its item is tapped. It uses the
 * bitmap and list position captured when the listener was built.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daltelio.game_learning_kids.scene_design.SDGallery;

public final class GalleryClickListener implements View.OnClickListener {
    public final GalleryImageAdapter holder;
    public final Bitmap image;
    public final int position;

    public GalleryClickListener(GalleryImageAdapter holder, Bitmap image, int i) {
        this.holder = holder;
        this.image = image;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        GalleryImageAdapter adapterHolder = this.holder;

        String imagePath = (String) adapterHolder.imagePaths.get(this.position);
        ActivityActions controller = adapterHolder.helper;
        // With no helper attached the tap does nothing, although the path has already been looked
        // up.
        if (controller != null) {
            SDGallery sdGallery = (SDGallery) controller.target;
            // The touch sound plays only while the screen is resumed; the preview opens either
            // way.
            if (sdGallery.resumed) {
                sdGallery.soundPlayer.playSound(R.raw.colortouch10);
            }
            sdGallery.imagePath = imagePath;
            // The preview is made visible before its scale animation starts.
            sdGallery.imageParent.setVisibility(View.VISIBLE);
            sdGallery.imageOne.setImageBitmap(this.image);
            View view2 = sdGallery.imageParent;
            // Grows the preview from 0 to full size on both axes, pivoting on its centre (type 1
            // is relative to self, 0.5 is half its size).
            Animation scaleAnim = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f
            );
            scaleAnim.setDuration(500L);
            view2.startAnimation(scaleAnim);
        }
    }
}

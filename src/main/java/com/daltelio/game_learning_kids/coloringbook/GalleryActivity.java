/*
 * Full-screen screen that lists the images saved in the app's private "gallery" directory as a
 * horizontal list, with a back button that plays a click sound and bounces before leaving.
 * onCreate reads the directory once, fills imagePaths in reverse listing order and hands that list
 * to ImageGridAdapter. The empty message is made visible when the listing is null or empty.
 * onResume and onWindowFocusChanged both reapply immersive mode, so the system bars are hidden
 * again after they reappear.
 */
package com.daltelio.game_learning_kids.coloringbook;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImageGridAdapter;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    public TextView emptyMessage;
    public SoundPlayer soundPlayer;
    public final ArrayList imagePaths = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public void onClick(View v) {
        // The click sound plays for any view routed here, not only the back button.
        soundPlayer.play(R.raw.click);
        if (v.getId() == R.id.back) {
            Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            // Overrides the animation's own duration so the bounce takes 100 ms before leaving.
            bounceAnim.setDuration(100);
            v.startAnimation(bounceAnim);
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The title feature must be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_gallery);
        soundPlayer = SoundPlayer.getInstance(this);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        emptyMessage = findViewById(R.id.msg);

        recyclerView = findViewById(R.id.recyclerview);
        // reverseLayout true starts the horizontal list at the far end instead of the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayout.HORIZONTAL, true));

        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir("gallery", Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                emptyMessage.setVisibility(View.GONE);
                // Walks from the last entry down to index 0. For three files, the paths are added
                // as 2, 1, 0.
                for (int i = files.length; --i >= 0; ) {
                    imagePaths.add(files[i].getAbsolutePath());
                }
            } else {
                emptyMessage.setVisibility(View.VISIBLE);
            }
        }

        recyclerView.setAdapter(new ImageGridAdapter(this, imagePaths));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        // Passes 0 for the enter animation and slides this screen out to the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}

/*
 * Lists one fixed set of number-tracing items in a horizontal RecyclerView, with buttons for back
 * and for the gallery. onCreate points IntentHolder's active base and items at the plain number
 * set before creating the TracingGridAdapter. The tracing clip plays in onStart and is stopped in
 * onPause, so it plays again each time the screen becomes visible, such as on return from the
 * gallery.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.coloringbook.GalleryActivity;
import com.daltelio.game_learning_kids.TracingGridAdapter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.ActivityUtils;

public class ListNumberTracingActivity extends BaseActivity implements View.OnClickListener {
    public SoundPlayer soundPlayer;
    public ImageView backButton;
    public ImageView galleryButton;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_number_tracing);
        soundPlayer = SoundPlayer.getInstance(this);
        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.horizontal_recycler_view);
        galleryButton = findViewById(R.id.gallery);
        backButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        // Written before the adapter is created, so those static fields already point at the plain
        // number set when it is built.
        IntentHolder.activeTraceBase = IntentHolder.numberTraceBase;
        IntentHolder.activeTraceItems = IntentHolder.plainNumberTraceItems;
        recyclerView.setAdapter(new TracingGridAdapter(this, false));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the shared player so the tracing clip does not keep playing on the next screen.
        this.soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public void onClick(final View view) {
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        loadAnimation.setDuration(100L);
        view.startAnimation(loadAnimation);
        this.soundPlayer.play(R.raw.click);
        int id = view.getId();
        // Any id other than back or gallery gets the bounce and click and nothing more.
        if (id != R.id.back) {
            if (id == R.id.gallery) {
                startActivity(new Intent(this, GalleryActivity.class));
                // The gallery slides in from the right, and this screen gets no exit animation.
                overridePendingTransition(R.anim.slide_in_right, 0);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the clip also plays again after returning to
        // this screen.
        this.soundPlayer.play(R.raw.tracing);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }
}

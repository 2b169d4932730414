/*
 * Lists number-tracing items in a horizontal RecyclerView and lets a button switch between two
 * number sets. The choice lives in static fields: IntentHolder.primaryNumberTrace selects the set,
 * and updateTraceType writes the button image, GameConfig2.letterSet and the active items and
 * extras before each new AlphabetGridAdapter is created. onCreate always starts on the primary
 * set, and each toggle flips the flag and rebuilds the list.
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
import com.daltelio.game_learning_kids.AlphabetGridAdapter;
import com.daltelio.game_learning_kids.coloringbook.GalleryActivity;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ItemMapper;

public class ListNumberTracing2Activity extends BaseActivity implements View.OnClickListener {
    public SoundPlayer soundPlayer;
    public ImageView backButton;
    public ImageView traceTypeButton;
    public ImageView galleryButton;
    public RecyclerView recyclerView;
    public ItemMapper subscriptionStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_list_number_tracing2);
        soundPlayer = SoundPlayer.getInstance(this);

        // Made with its two key names only when the field is still null.
        if (subscriptionStore == null) subscriptionStore = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        backButton = findViewById(R.id.back);
        traceTypeButton = findViewById(R.id.trace_type_id);
        galleryButton = findViewById(R.id.gallery);
        recyclerView = findViewById(R.id.horizontal_recycler_view);
        backButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        traceTypeButton.setOnClickListener(this);
        // Forces the primary set on every launch, whatever the toggle showed last time.
        IntentHolder.primaryNumberTrace = true;
        IntentHolder.activeTraceBase = IntentHolder.numberTraceBase;
        updateTraceType();
        soundPlayer.play(R.raw.tracing);
    }

    /**
     * Example: when primaryNumberTrace is true the button shows btn_num_en, letterSet becomes
     * "Numbers" and numberTraceItems become active; when false, btn_num_ar, "En_numbers" and the
     * enNumber lists are used.
     */
    public final void updateTraceType() {
        if (IntentHolder.primaryNumberTrace) {
            traceTypeButton.setImageResource(R.drawable.btn_num_en);
            GameConfig2.letterSet = "Numbers";
            IntentHolder.activeTraceItems = IntentHolder.numberTraceItems;
            IntentHolder.activeTraceExtras = IntentHolder.numberTraceExtras;
        } else {

            traceTypeButton.setImageResource(R.drawable.btn_num_ar);
            GameConfig2.letterSet = "En_numbers";
            IntentHolder.activeTraceItems = IntentHolder.enNumberTraceItems;
            IntentHolder.activeTraceExtras = IntentHolder.enNumberTraceExtras;
        }
        // A new adapter replaces the old one on every call, so the list always shows the set just
        // chosen.
        recyclerView.setAdapter(new AlphabetGridAdapter(this, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public void onClick(final View view) {
        // Every button bounces and clicks before acting, the trace toggle included.
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        loadAnimation.setDuration(100L);
        view.startAnimation(loadAnimation);
        soundPlayer.play(R.raw.click);
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.gallery) {
            startActivity(new Intent(this, GalleryActivity.class));
            overridePendingTransition(R.anim.slide_in_right, 0);
        } else if (id == R.id.trace_type_id) {
            // Flipping the shared flag and then calling updateTraceType keeps the button,
            // letterSet and list in step.
            IntentHolder.primaryNumberTrace = ! IntentHolder.primaryNumberTrace;
            updateTraceType();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        // Only the exit transition is set: this screen slides out to the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }
}

/*
 * Shows a scrollable grid for choosing a letter to trace. onCreate sets the shared GameConfig2
 * fields to their defaults: the letter set becomes "CapsLetter", and the sound table, selected
 * letter and mode are reset. It then hands an AlphabetGridAdapter to the recycler view. The back
 * and gallery buttons share one onClick, which bounces the view and plays a click before acting.
 */
package com.daltelio.game_learning_kids.alphabets.tracing;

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
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;

public class ListAlphabetTracing2Activity extends BaseActivity implements View.OnClickListener {

    public RecyclerView letter_list;
    public ImageView back;
    public ImageView gallery;
    public SoundPlayer soundPlayer;


    /**
     * Starts null and is created at most once, in onCreate.
     */
    public SettingsStore2 subscriptionPrefs = null;

    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_alphabet_tracing2);
        // These GameConfig2 writes run on every creation of this screen, before the adapter is
        // built. Any choices left in these shared fields by another screen are overwritten here.
        GameConfig2.letterSet = "CapsLetter";
        soundPlayer = SoundPlayer.getInstance(this);
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        back = findViewById(R.id.back);
        gallery = findViewById(R.id.gallery);
        letter_list = findViewById(R.id.horizontal_recycler_view);

        back.setOnClickListener(this);
        gallery.setOnClickListener(this);

        GameConfig2.letterSounds = GameConfig2.defaultLetterSounds;
        GameConfig2.selectedLetter = GameConfig2.defaultLetterCode;


        GameConfig2.mode = GameConfig2.defaultMode;

        // The adapter gets this activity and true; the grid itself is built by
        // AlphabetGridAdapter.
        letter_list.setAdapter(new AlphabetGridAdapter(ListAlphabetTracing2Activity.this, true));
    }

    /**
     * overridePendingTransition is called right after finish, so the close uses no enter animation
     * and slides this screen out to the left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Any click first plays a 100 ms bounce, overriding the resource's own duration, and the click
     * sound. Only back and gallery then do anything further; other ids return right after the
     * sound.
     */
    @Override
    public void onClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        view.startAnimation(myAnim);
        soundPlayer.play(R.raw.click);
        int id = view.getId();
        if (id != R.id.back) {
            if (id == R.id.gallery) {
                // Opens GalleryActivity and slides it in from the right, while this screen stays
                // open beneath it.
                startActivity(new Intent(ListAlphabetTracing2Activity.this, GalleryActivity.class));
                overridePendingTransition(R.anim.slide_in_right, 0);
                return;
            }
            return;
        }
        onBackPressed();
    }

    /**
     * Immersive mode is reapplied on every resume and on every window focus change below.
     */
    public void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}

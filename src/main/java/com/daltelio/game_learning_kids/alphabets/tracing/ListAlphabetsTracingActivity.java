/*
 * Shows the grid of letters to trace through a TracingGridAdapter on the activity_list_tracing
 * layout. Before building the adapter, onCreate puts R.raw.z at index 28 of the shared
 * letter-sound array and sets the selected letter to GameConfig2.defaultLetterIndex. Back and
 * gallery share one click handler that bounces the view and plays a click first. Playback is
 * stopped whenever the screen pauses.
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
import com.daltelio.game_learning_kids.coloringbook.GalleryActivity;
import com.daltelio.game_learning_kids.TracingGridAdapter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;

public class ListAlphabetsTracingActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView letter_list;
    public ImageView back, gallery;
    public SoundPlayer soundPlayer;
    /**
     * Starts null and is created at most once, in onCreate.
     */
    public SettingsStore2 subscriptionPrefs = null;
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_tracing);
        soundPlayer = SoundPlayer.getInstance(this);
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        back = findViewById(R.id.back);
        gallery = findViewById(R.id.gallery);
        letter_list = findViewById(R.id.horizontal_recycler_view);

        back.setOnClickListener(this);
        gallery.setOnClickListener(this);
        // No copy is made here. letterSounds and GameConfig2.defaultLetterSounds name one array,
        // so after the write both show R.raw.z at index 28. The array needs at least 29 entries,
        // or this line throws ArrayIndexOutOfBoundsException.
        int[] letterSounds = GameConfig2.defaultLetterSounds;
        letterSounds[28]= R.raw.z;
        GameConfig2.letterSounds = letterSounds;
        // Sets the selection to defaultLetterIndex, whereas the other tracing list uses
        // defaultLetterCode.
        GameConfig2.selectedLetter =  GameConfig2.defaultLetterIndex;
        letter_list.setAdapter(new TracingGridAdapter(ListAlphabetsTracingActivity.this, true));
    }



    @Override
    public void onBackPressed() {
        // finish is followed directly by overridePendingTransition, so the exit slides out to the
        // left with no enter animation.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Same flow as the other list screen: a 100 ms bounce and a click sound for any view, then
     * back closes the screen and gallery opens GalleryActivity sliding in from the right. Other
     * ids do nothing further.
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
                startActivity(new Intent(ListAlphabetsTracingActivity.this, GalleryActivity.class));
                overridePendingTransition(R.anim.slide_in_right, 0);
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Stopping the player here ends any sound started on this screen once it leaves the
     * foreground, including when the gallery opens.
     */
    public void onPause() {
        super.onPause();
        this.soundPlayer.stop();
    }

    /**
     * Immersive mode is reapplied on resume and again on each window focus change.
     */
    public void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    public void onStart() {
        super.onStart();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}

/*
 * Shows an animal menu as a grid filled by AnimalAdapter, with AnimalMenuClickListener handling
 * taps on its items. The on-screen back button and the system back key both stop any playing
 * sound, play a click and pass leaving the screen to the interstitial ad call, each with its own
 * AnimalPlayExitAction mode.
 */
package com.daltelio.game_learning_kids.animals;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.AnimalAdapter;
import com.daltelio.game_learning_kids.AnimalMenuClickListener;
import com.daltelio.game_learning_kids.AnimalPlayExitAction;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

public class AnimalPlayActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public SoundPlayer soundPlayer;

    @Override
    public final void onBackPressed() {
        // stop runs before play so that the click is not mixed with a sound still playing; the
        // action is built with mode 1 for the system back key.
        this.soundPlayer.stop();
        this.soundPlayer.play(R.raw.click);
        AppUtils.showInterstitialAd(this, new AnimalPlayExitAction(this, 1));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it uses mode 0, which sets it apart from the system
        // back key.
        if (view.getId() == R.id.backBtn1) {
            this.soundPlayer.stop();
            this.soundPlayer.play(R.raw.click);
            AppUtils.showInterstitialAd(this, new AnimalPlayExitAction(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_animal_play);
        ((ImageView) findViewById(R.id.backBtn1)).setOnClickListener(this);
        this.soundPlayer = SoundPlayer.getInstance(this);
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new AnimalAdapter(this));
        gridView.setOnItemClickListener(new AnimalMenuClickListener());
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onResume() {
        // Unlike the match screen, resuming does not hide the system bars here; that happens only
        // when window focus changes.
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}

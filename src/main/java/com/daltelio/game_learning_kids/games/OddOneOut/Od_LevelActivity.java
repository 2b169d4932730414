/*
 * Shows the Odd One Out level picker: a five-column grid of level cells fed by
 * OddOneOutListAdapter, a back button, and a gem counter drawn in the bundled english.ttf font.
 * onCreate builds the views, sound and settings once, and onResume refreshes the grid and the
 * counter each time the screen comes back to the front.
 */
package com.daltelio.game_learning_kids.games.OddOneOut;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.OddOneOutListAdapter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class Od_LevelActivity extends BaseActivity {

    public ImageView backButton;
    public TextView jemsCount;
    public RecyclerView levelsList;
    public OddOneOutListAdapter levelAdapter;
    public ArrayList levels;
    public SettingsStore2 prefs;
    public SoundPlayer soundPlayer;
    public Typeface typeface;
    public static final int initialValue = 0;


    @Override
    public final void onBackPressed() {
        // The parent's back handling runs first, then the interstitial is requested with an
        // ActivityExitTask as its follow-up.
        super.onBackPressed();

        Analytics.showInterstitialAd(Od_LevelActivity.this, new ActivityExitTask(Od_LevelActivity.this, 23));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_level);
        // The font is loaded from the app assets once and applied only to the gem counter.
        typeface = Typeface.createFromAsset(this.getAssets(), "english.ttf");
        levelsList = findViewById(R.id.levels_rv);
        backButton = findViewById(R.id.iv_back);
        jemsCount = findViewById(R.id.tv_jems_count);
        jemsCount.setTypeface(typeface);
        soundPlayer = new SoundPlayer(Od_LevelActivity.this);
        levels = new ArrayList();
        final int TOTAL_LEVELS = 112;
        // Boxed Integers 1..112 inclusive, one for each level config of the game: 112 entries, so
        // 23 rows in the 5-column grid.
        for (int i = 1; i <= TOTAL_LEVELS; i++) levels.add(i);
        if (prefs == null) prefs = new SettingsStore2("pref_name", "pref_key");
        // The stored sound setting is copied into the shared static flag in GameConfig2, so other
        // code reading that flag follows this preference.
        GameConfig2.soundOn = SettingsStore2.isSoundOn(this);
        levelsList.setLayoutManager(new GridLayoutManager(this, 5));
        levelAdapter = new OddOneOutListAdapter(this, initialValue);
        levelsList.setAdapter(levelAdapter);
        backButton.setOnClickListener(new ClickRouter(Od_LevelActivity.this, 15));
        // The ad is loaded here so it can be ready by the time onBackPressed asks to show it.
        Analytics.loadInterstitial(Od_LevelActivity.this);
        new AppHelper().updateSubscriptionUi(Od_LevelActivity.this, 17);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(3590);
        // Every cell is bound again on each resume.
        levelAdapter.notifyDataSetChanged();
        // The counter is read again here, so gems earned on another screen show on return.
        jemsCount.setText(String.valueOf(SettingsStore2.getDiamondCount(this)));

    }

    /**
     * Plays the bounce_low animation on the given view, shortened to 100 ms, as tap feedback; it
     * changes no game state.
     */
    public void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(Od_LevelActivity.this, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

}

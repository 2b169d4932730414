/*
 * Shows the items in GameConfig2.sharedItems as a horizontal list: onCreate creates the settings,
 * notification, screen and sound helpers, then hands the list to a GamePresenter whose callbacks
 * go through ActionCallback code 19, and wires the back button to a GameHintClickListener.
 * onResume reapplies immersive mode each time the screen returns.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShowAndHideGame extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    public SettingsStore2 settings;
    public NotificationHelper messageSource;
    public ScreenHelper hostWindow;
    public SoundPlayer soundUtil;
    public GamePresenter mgAdapter;
    public RecyclerView mgRecyclerView;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_show_and_hide_game);

        settings = new SettingsStore2("", "");
        messageSource = NotificationHelper.getInstance();
        hostWindow = ScreenHelper.create(this);
        soundUtil = SoundPlayer.create(this);

        mgRecyclerView = findViewById(R.id.mainRecyclerview);
        // With reverseLayout true, a horizontal list starts from the right edge in left-to-right
        // layouts, so the first item sits at the right end.
        mgRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        mgAdapter = new GamePresenter(this, GameConfig2.sharedItems, new ActionCallback(this, 19), 0);
        mgRecyclerView.setAdapter(mgAdapter);
        findViewById(R.id.backBtn).setOnClickListener(new GameHintClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        soundUtil.release();
        // Clears the static list when this screen is destroyed, so a later instance sees null
        // unless something sets it again.
        GameConfig2.sharedItems = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.apply(this);
        Log.d("MySelectedProfile", "onResume running");
    }
}

/*
 * Builds a ten-card menu from the parallel GameConfig2 section0 arrays and shows it in a
 * RecyclerView driven by CenterZoomLayoutManager. The adapter's click task and the scroll listener
 * receive the same card list and layout manager, so list index i stays tied to section0 index i.
 * At startup the list jumps to position twenty and is nudged so the scrolling logic runs at once.
 * The sound player is stopped on back and on destroy.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.CenterZoomLayoutManager;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.EventDispatchTask;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ScrollCenterListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.DialogCloseListener;
import com.daltelio.game_learning_kids.CardAdapter;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.GameCardItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Menu screen showing ten cards in a centre-zooming list; card i launches
 * GameConfig2.section0Activities[i] with icon, title and lock flag taken from the same index.
 */
public class MainAlphaBetActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and is replaced with a new ItemMapper on each
     * onCreate.
     */
    public static ItemMapper subscriptionHelper;
    public SoundPlayer soundPlayer;
    public int pageDelay = 1000;
    public RecyclerView alphabetList;

    /**
     * Takes the base back path without stopping the sound player, finishes, then replaces the
     * transition with no enter animation and slide_out_left as the exit animation.
     */
    public  static void finishWithSlideOut(MainAlphaBetActivity MainAlphaBetActivity) {
        MainAlphaBetActivity.superOnBackPressed();
        MainAlphaBetActivity.finish();
        MainAlphaBetActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_alpha_bet);
        subscriptionHelper = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        soundPlayer = SoundPlayer.create(this);

        if (subscriptionHelper == null) {
            subscriptionHelper = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        this.alphabetList = findViewById(R.id.mainRecyclerview);
        final CenterZoomLayoutManager centerZoomLayoutManager = new CenterZoomLayoutManager();
        this.alphabetList.setLayoutManager(centerZoomLayoutManager);
        final ArrayList<GameCardItem> arrayList = new ArrayList<>();
        // The GameConfig2 page 0 arrays need at least ten entries each, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 10; i++) {
            arrayList.add(new GameCardItem(GameConfig2.section0Images[i], new Intent(this, GameConfig2.section0Activities[i]), getString(GameConfig2.section0Titles[i]), GameConfig2.section0Flags[i]));
        }
        // With ten cards, addingValue is 10*3-1 = 29 and endIndex is 10-3-1 = 6, and both values
        // change if the card count changes.
        final int addingValue = arrayList.size() * 3 - 1;
        final int endIndex = arrayList.size() - (int) 3.0 - 1;
        final CardAdapter nl = new CardAdapter(this, arrayList, new EventDispatchTask(this, arrayList, centerZoomLayoutManager, 7),0);
        this.alphabetList.setAdapter(nl);
        this.alphabetList.addOnScrollListener(new ScrollCenterListener(centerZoomLayoutManager, arrayList, addingValue, endIndex));
        RecyclerView.LayoutManager layoutManager = this.alphabetList.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        // Starts at position 20, twice the card count, rather than at 0.
        layoutManager.scrollToPosition(arrayList.size() * 2);
        // A one-pixel smooth scroll makes the list actually scroll once, so the listener added
        // above gets a callback right after the jump.
        this.alphabetList.smoothScrollBy(1, 0);
        findViewById(R.id.back).setOnClickListener(new DialogCloseListener(this,4));
    }
    

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The sound is stopped only after the base back handling has run.
        soundPlayer.stop();
    }
    @Override
    public final void onDestroy() {
        // The sound is stopped before the base teardown.
        soundPlayer.stop();
        super.onDestroy();
    }

    @Override

    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
        getWindow().getDecorView().setSystemUiVisibility(7686);
    }

    // Base back handling without stopping the sound player
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Hosts one randomly chosen puzzle fragment above a full-screen balloon layer. onCreate fills and
 * shuffles a list of 17 drawables and picks one of three fragments. It registers itself as that
 * fragment's GameCallback, then adds a BalloonView. The fragment reports back through onStart2,
 * onPause2, onResume2 and onStop2. These record answerState, and all except onStop2 start the
 * balloons once the balloon view says it is finished. Back navigation and onDestroy both clear the
 * handler and release the shared sound player.
 */
package com.daltelio.game_learning_kids.puzzles.sequence;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CardRevealController;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DuckPuzzleFragment;
import com.daltelio.game_learning_kids.FragmentManagerCompat;
import com.daltelio.game_learning_kids.FragmentTransactionRecord;
import com.daltelio.game_learning_kids.GameCallback;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LionFragment;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;

import java.util.ArrayList;
import java.util.Collections;

public class CompleteSequenceActivity extends BaseActivity implements GameCallback {

    public final Handler uiHandler = new Handler();
    public SoundPlayer soundManager;
    public RelativeLayout balloonContainer;
    public BalloonView balloonView;


    /**
     * onCreate fills this with 17 entries and shuffles it. buildShuffledSubset reads the first
     * nine, so the list must hold at least nine.
     */
    public final ArrayList<Integer> imageResIds = new ArrayList<>();   // Drawables

    public int answerState;
    public SettingsStore2 prefsStore;


    // ACTIVITY ENTRY
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_complete_sequence);
        getFragmentManagerCompat();
        soundManager = SoundPlayer.getInstance(this);

        if (prefsStore == null) {
            prefsStore = new SettingsStore2("pref_name", "pref_key");
        }

        balloonContainer = findViewById(R.id.balloonContainer);
        imageResIds.clear();

        imageResIds.add(R.drawable.hforhat);
        imageResIds.add(R.drawable.iforigloo);
        imageResIds.add(R.drawable.wforwhale);
        imageResIds.add(R.drawable.toy_1);
        imageResIds.add(R.drawable.toy_6);
        imageResIds.add(R.drawable.toy_8);
        imageResIds.add(R.drawable.toy_11);
        imageResIds.add(R.drawable.toy_12);
        imageResIds.add(R.drawable.toy_13);
        imageResIds.add(R.drawable.toy_14);
        imageResIds.add(R.drawable.toy_15);

        imageResIds.add(R.drawable.f_orange);
        imageResIds.add(R.drawable.f_kiwi);
        imageResIds.add(R.drawable.f_lemon);
        imageResIds.add(R.drawable.f_peaches);


        imageResIds.add(R.drawable.brown_donut);
        imageResIds.add(R.drawable.fish2);

        // Because of this shuffle, the nine drawables returned by buildShuffledSubset differ from
        // launch to launch.
        Collections.shuffle(imageResIds);
        // Sets the shared GameConfig2.selectedMode to 0 before any fragment is created.
        GameConfig2.selectedMode = defaultValue;
        // The values 1, 2 and 3 pick LionFragment, DuckPuzzleFragment and CardRevealController in
        // that order. Any other value adds no fragment.
        int difficulty = RandomUtil.nextInt(3, 1);

        if (difficulty == 1) {
            showChoiceFragmentC();
        } else if (difficulty == 2) {
            showChoiceFragmentA();
        } else if (difficulty == 3) {
            showChoiceFragmentB();
        }

        // The balloon layer uses the application context and is sized to fill balloonContainer. It
        // is created after the fragment, so balloonView is still null if the fragment calls back
        // during onCreate.
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.addFullSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,balloonView);
        balloonContainer.addView(balloonView);
       balloonView.listener = new ActivityDispatcher(this,7);

        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new ClickRouter(this,29));

        AppUtils.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this,13);
    }

    /**
     * Each showChoiceFragment method adds its fragment to fragmentContainer and sets the
     * fragment's callback field to this activity before commit(false). That lets the fragment
     * report progress through the GameCallback methods below.
     */
    public final void showChoiceFragmentA() {
        FragmentManagerCompat fm = getFragmentManagerCompat();
        FragmentTransactionRecord ft = new FragmentTransactionRecord(fm);
        DuckPuzzleFragment choiceA = new DuckPuzzleFragment();
        ft.add(R.id.fragmentContainer, choiceA);
        choiceA.prefsCallbacks = this;
        ft.commit(false);
    }

    public final void showChoiceFragmentB() {
        FragmentManagerCompat fm = getFragmentManagerCompat();
        FragmentTransactionRecord ft = new FragmentTransactionRecord(fm);
        CardRevealController choiceB = new CardRevealController();
        ft.add(R.id.fragmentContainer, choiceB);
        choiceB.gameCallback = this;
        ft.commit(false);
    }

    public final void showChoiceFragmentC() {
        FragmentManagerCompat fm = getFragmentManagerCompat();
        FragmentTransactionRecord ft = new FragmentTransactionRecord(fm);
        LionFragment choiceC = new LionFragment();
        // Unlike the other two, this fragment is added through addWithTag with a null tag.
        ft.addWithTag(R.id.fragmentContainer, choiceC, null, 1);
        choiceC.helper = this;
        ft.commit(false);
    }

    /**
     * answerState takes the codes 2 here, 0 in onPause2, 1 in onResume2 and 3 in onStop2.
     */
    @Override
    public final void onStart2() {
        answerState = 2;
        showBalloonIfReady();
    }

    @Override
    public final void onPause2() {
        answerState = 0;
        showBalloonIfReady();
    }

    @Override
    public final void onResume2() {
        answerState = 1;
        showBalloonIfReady();
    }

    @Override
    public final void onStop2() {
        answerState = 3;
    }

    /**
     * Does nothing while balloonView is null or isFinished returns false. Otherwise it reveals the
     * container and calls begin(10).
     */
    public final void showBalloonIfReady() {
        if (balloonView != null && balloonView.isFinished()) {
            String tag = "dsds";
            AnimationHelper2.logValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth,tag);
            balloonContainer.setVisibility(View.VISIBLE);
            balloonView.begin(10);
        }
    }



    // Returns the first nine drawables in shuffled order
    public final ArrayList buildShuffledSubset() {
        // Copies slots 0–8 of the already shuffled imageResIds and shuffles the copy. Which
        // drawables appear changes per launch, and their order changes per call. A list with fewer
        // than nine entries would throw IndexOutOfBoundsException.
        ArrayList subsetIds = new ArrayList();
        subsetIds.clear();
        subsetIds.add(imageResIds.get(0));
        subsetIds.add(imageResIds.get(1));
        subsetIds.add(imageResIds.get(2));
        subsetIds.add(imageResIds.get(3));
        subsetIds.add(imageResIds.get(4));
        subsetIds.add(imageResIds.get(5));
        subsetIds.add(imageResIds.get(6));
        subsetIds.add(imageResIds.get(7));
        subsetIds.add(imageResIds.get(8));
        Collections.shuffle(subsetIds);
        return subsetIds;
    }

    /**
     * Stops pending handler work and releases sound before the interstitial step. This method does
     * not call super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        soundManager.release();

        AppUtils.showInterstitialAd(this, new ActivityCallback(this,2));

    }

    @Override
    public final void onDestroy() {
        // Clears the handler and releases sound again here, which covers exits that never pass
        // through onBackPressed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        soundManager.release();
        super.onDestroy();
    }

    // LIFECYCLE
    @Override
    public final void onPause() {
        super.onPause();
        uiHandler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        uiHandler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    /**
     * onCreate writes this value to GameConfig2.selectedMode.
     */
    public static final int defaultValue = 0;

}

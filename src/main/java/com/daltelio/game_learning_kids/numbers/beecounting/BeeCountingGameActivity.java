/*
 * Runs one counting round on a fullscreen screen. On creation it sets up a balloon celebration
 * view over its container and adds one of three counting fragments, picked at random, into the
 * fragment container. Each fragment is handed this activity as its callback or activity. The
 * shared handler and isPaused flag tie the lifecycle together: pause and stop set the flag and
 * drop pending callbacks, resume clears it, and back and destroy stop the sound player.
 */
package com.daltelio.game_learning_kids.numbers.beecounting;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.AntCountingFragment;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BeeClickListener;
import com.daltelio.game_learning_kids.BeeCountingFragment;
import com.daltelio.game_learning_kids.BeeCountingHost;
import com.daltelio.game_learning_kids.FishCountingFragment;
import com.daltelio.game_learning_kids.FragmentManager;
import com.daltelio.game_learning_kids.FragmentTransaction;
import com.daltelio.game_learning_kids.NavigationListener;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;

public class BeeCountingGameActivity extends BaseActivity implements BeeCountingHost {
    /**
     * Shared by the lifecycle methods, which clear every pending callback and message on back,
     * pause, stop and destroy.
     */
    public final Handler handler = new Handler();
    /**
     * True from onPause or onStop until onResume; onBackPressed reads it to decide between playing
     * the click sound and only stopping playback.
     */
    public boolean isPaused = false;
    public LinearLayout lockLayout;

    public SettingsStore2 prefs;

    public RelativeLayout balloonContainer;
    public BalloonCelebrationView balloonView;

    public SoundPlayer soundPlayer;
    public static final int initialMode;

    static {
        initialMode=0;
    }


    public final void showChoiceFragment() {
        FragmentManager fm=getSupportFragmentManager();
        // Calling getClass() on a null manager throws NullPointerException here, before any
        // transaction is built.
        fm.getClass();
        FragmentTransaction ft = new FragmentTransaction(fm);
          BeeCountingFragment b= new BeeCountingFragment();
        ft.doAddOp(R.id.fragmentContainer, b,null, 1);
        // The callback is assigned before commitInternal, so the fragment holds this host by the
        // time the transaction is committed.
        b.callback=this;
        ft.commitInternal(false);
    }

    public final void showCountFragment() {
        FragmentManager fm=getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction ft = new FragmentTransaction(fm);
        AntCountingFragment countingFragment= new AntCountingFragment();
        ft.doAddOp(R.id.fragmentContainer, countingFragment,null, 1);
        countingFragment.activity=this;
        ft.commitInternal(false);
    }

    public final void showGameFragment() {
        FragmentManager fm=getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction ft = new FragmentTransaction(fm);
        FishCountingFragment dd=new FishCountingFragment();
        ft.doAddOp(R.id.fragmentContainer, dd,null, 1);
        // As in the other two show methods, the activity reference is set after the add op is
        // queued and before the commit.
        dd.activity=this;
        ft.commitInternal(false);
    }


    public final void showRandomFragment() {
        // Only the results 3 and 2 are mapped explicitly; any other value RandomUtil returns falls
        // to the default and shows the choice fragment.
        int randomNumber = RandomUtil.randomInt(3, 1);
        switch (randomNumber) {
            case 3: showGameFragment();
                break;
            case 2: showCountFragment();
                break;

            default: showChoiceFragment();


        }

    }
    public final void showBalloon() {
        // Does nothing until the balloon view exists and isFrameFinished returns true, so a call
        // during a running celebration starts nothing new.
        if (balloonView!=null && balloonView.isFrameFinished()) {
            Log.d("dsds", "TempData.BALLOON_WIDTH: "+TempData.BALLOON_WIDTH);
            balloonContainer.setVisibility(View.VISIBLE);
            balloonView.start(15);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bee_counting_game);
        // Created only when absent, so a store that is already set is kept.
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        balloonContainer=findViewById(R.id.balloonContainer);
        lockLayout=findViewById(R.id.lock);
        FragmentManager fragmentManager = getSupportFragmentManager();
        soundPlayer=SoundPlayer.getInstance(this);
        // Built on the application context and sized to fill balloonContainer, so the celebration
        // covers the whole container.
        balloonView=new BalloonCelebrationView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        balloonView.setLayoutParams(layoutParams);
        balloonContainer.addView(balloonView);
        balloonView.listener=new NavigationListener(this);
        // The round's fragment is added once per creation, after the balloon view and its listener
        // are in place.
        showRandomFragment();
        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new BeeClickListener(this, 0));
        lockLayout.setOnClickListener(new BeeClickListener(this, 1));

        Analytics.init(this);
        AppHelper appHelper = new AppHelper();
         appHelper.updateSubscriptionUi(this, 1);





    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The click plays only while the screen is active; when paused, the player is only stopped
        // further down.
        if (!isPaused) {
            soundPlayer.stop();
            soundPlayer.play(R.raw.button_click);
        }
        // Pending callbacks are dropped before exit handling so none of them run against a leaving
        // activity.
        if(handler!=null)
            handler.removeCallbacksAndMessages(null);
        if (isPaused)
            soundPlayer.stop();
        // Exit handling gets a fresh NavigationListener for this activity, the same kind attached
        // to the balloon view.
        AppUtils.handleExit(this, new NavigationListener(this));

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(handler!=null)
            handler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onStop repeats both steps, so the flag and the cleared queue hold whichever of the two
        // runs.
        isPaused = true;

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared only here, and the system UI is hidden again on every return.
        isPaused = false;

        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isPaused = true;
        handler.removeCallbacksAndMessages(null);
    }


}

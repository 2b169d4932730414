/*
 * Runs a two-player fishing duel screen. onCreate builds a full-screen layout, tints the boats and
 * shuffles three fish animation ids. It also hides and disables both boat buttons, posts a
 * FishingStepTask on the shared handler after 2 s, and loads the current profile's avatar for
 * player one. The static shuffleFish and showWinner work on the activity's public fields:
 * slotViews must hold the slot views before shuffleFish runs, and player counts of exactly 3
 * decide the winner. paused is set in onPause and onStop and cleared in onResume, and it gates
 * every sound the code plays.
 */
package com.daltelio.game_learning_kids.games.duel_fish;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.FishingStepTask;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class DuelFishingGameActivity extends BaseActivity implements View.OnClickListener {
    public static final int ZERO = 0;
    /**
     * Stays null until onCreate, which creates it only if it is still unset.
     */
    public SettingsStore2 prefsManager = null;
    public ScreenHelper database;
    public int avatarResId;
    public FrameLayout boat1, boat2;
    public ImageView boatLeft1, boatLeft2, boatRight1, boatRight2;
    public ImageView fishSlot1, fishSlot2, fishSlot3, fishSlot4, fishSlot5, fishSlot6;
    public ConstraintLayout winnerLayout;
    /**
     * The no-argument Handler binds to the thread that builds the activity, which is the main
     * thread, so posted steps run on the UI thread.
     */
    public final Handler handler = new Handler();
    public ImageView raysImage;
    public ConstraintLayout boatButton1;
    public ConstraintLayout boatButton2;
    public ImageView hintHand;
    /**
     * Shuffled in place by shuffleFish, where positions 0 to 2, 3 to 5 and the rest each get a
     * different entry of fishAnimations.
     */
    public ArrayList<ImageView> slotViews;
    /**
     * Raw list of three anim resource ids, read back with an Integer cast. Their order is shuffled
     * once in onCreate.
     */
    public ArrayList fishAnimations;
    public ConstraintLayout fishLayout;
    public ImageView winnerImage;
    public ImageView replayButton;
    public ImageView player1;
    public ImageView player2;
    public ImageView fish1, fish2, fish3, fish5, fish4, fish6, fish7, fish9, fish8, fish10;
    public int tapCount1;
    /**
     * showWinner treats a count of exactly 3 as a win, and checks player one first.
     */
    public int player1Count;
    public int tapCount2;
    public int player2Count;
    public ImageView timeCounter1, timeCounter2;
    /**
     * Slot ids split into the left three and the right three.
     */
    public final int[] leftSlotIds = new int[]{R.id.s1, R.id.s2, R.id.s3};
    public final int[] rightSlotIds = new int[]{R.id.s4, R.id.s5, R.id.s6};

    /**
     * Sounds play only while this is false.
     */
    public boolean paused = false;
    public SoundPlayer soundPlayer;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes after super.onCreate but still before setContentView, which is the point
        // after which requesting a window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar here, and onResume applies immersive mode again each time the
        // activity returns.
        int actionBarHidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(actionBarHidden);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_duel_fishing_game);

        soundPlayer = SoundPlayer.create(this);
        if (prefsManager == null) {
            prefsManager = new SettingsStore2("pref_name", "pref_key");
        }

        database = ScreenHelper.getInstance(this);
        boat1 = findViewById(R.id.boat1);
        boat2 = findViewById(R.id.boat2);
        boatLeft1 = findViewById(R.id.boatLeft1);
        boatLeft2 = findViewById(R.id.boatLeft2);
        ImageView boatLeft3 = findViewById(R.id.boatLeft3);
        boatRight1 = findViewById(R.id.boatRight1);
        boatRight2 = findViewById(R.id.boatRight2);
        ImageView boatRight3 = findViewById(R.id.boatRight3);
        timeCounter1 = findViewById(R.id.time_counter1);
        timeCounter2 = findViewById(R.id.time_counter2);
        fishLayout = findViewById(R.id.fishLayout);
        fishSlot1 = findViewById(R.id.s1);
        fishSlot2 = findViewById(R.id.s2);
        fishSlot3 = findViewById(R.id.s3);
        fishSlot4 = findViewById(R.id.s4);
        fishSlot5 = findViewById(R.id.s5);
        fishSlot6 = findViewById(R.id.s6);
        hintHand = findViewById(R.id.hintHand);
        player1 = findViewById(R.id.player1);
        player2 = findViewById(R.id.player2);
        winnerLayout = findViewById(R.id.winner);
        winnerImage = findViewById(R.id.winnerImg);
        replayButton = findViewById(R.id.replayBtn);
        TextView restartGame = findViewById(R.id.restart_game);
        raysImage = findViewById(R.id.rays_2);
        boatButton1 = findViewById(R.id.cBoat1);
        boatButton2 = findViewById(R.id.cBoat2);
        fish1 = findViewById(R.id.fish1);
        fish2 = findViewById(R.id.fish2);
        fish3 = findViewById(R.id.fish3);
        fish4 = findViewById(R.id.fish4);
        fish5 = findViewById(R.id.fish5);
        fish6 = findViewById(R.id.fish6);
        fish7 = findViewById(R.id.fish7);
        fish8 = findViewById(R.id.fish8);
        fish9 = findViewById(R.id.fish9);
        fish10 = findViewById(R.id.fish10);
        hintHand.setVisibility(View.INVISIBLE);
        // Each boat's first image gets its own colour, and its second image gets the shared
        // colour25.
        boatLeft1.setColorFilter(getResources().getColor(R.color.boatcolor1));
        boatLeft2.setColorFilter(getResources().getColor(R.color.color25));
        boatRight1.setColorFilter(getResources().getColor(R.color.boatcolor2));
        boatRight2.setColorFilter(getResources().getColor(R.color.color25));
        fishAnimations = new ArrayList<>();
        fishAnimations.clear();
        fishAnimations.add(R.anim.move_fish);
        fishAnimations.add(R.anim.move_fish2);
        fishAnimations.add(R.anim.move_fish3);
        // The shuffle decides which anim id sits at positions 0, 1 and 2, and every later lookup
        // goes by position.
        Collections.shuffle(fishAnimations);

        boatButton1.setOnClickListener(this);
        boatButton2.setOnClickListener(this);

        // The listener is attached now, but the buttons start hidden and disabled, so taps reach
        // onClick only after something enables them.
        boatButton1.setEnabled(false);
        boatButton2.setEnabled(false);
        boatButton1.setVisibility(View.INVISIBLE);
        boatButton2.setVisibility(View.INVISIBLE);


        // Every step goes through handler. onDestroy drops all pending steps.
        handler.postDelayed(new FishingStepTask(this, 5), 2000);


        // Column 0 is matched against the stored profile id, and column 3 indexes
        // GameConfig2.avatarResIds. If several rows match, the last one wins, and if none match,
        // avatarResId stays 0.
        Cursor cursor = database.queryProfiles();
        while (cursor.moveToNext()) {
            int cellId = cursor.getInt(0);
            if (cellId == prefsManager.getProfile(this)) {
                int avatarIndex = cursor.getInt(3);
                avatarResId = GameConfig2.avatarResIds[avatarIndex];

            }
        }
        cursor.close();
        player1.setImageResource(avatarResId);

        AppUtils.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this, 17);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed normally finishes the activity, but the sound, stop and ad steps
        // below still run within this call.
        super.onBackPressed();
        if (!paused) {
            soundPlayer.playSound(R.raw.button_click);
        }
        soundPlayer.stop();

        Intent intent = new Intent(DuelFishingGameActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        AppUtils.showInterstitialAd(this, () -> startActivity(intent));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // Playback stops on every pause, not only when the activity is destroyed.
        soundPlayer.stop();

    }

    @Override
    public final void onStop() {
        super.onStop();
        paused = true;
        // The step chain stays queued, so a duel stopped before its boats and fish are ready still
        // goes on; paused keeps its sounds quiet, and onDestroy drops it.
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // Passing null as the token removes every pending callback and message on this
            // handler, whatever token it was posted with.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cBoat1) {
            if (!paused) {
                soundPlayer.playSound(R.raw.color_green);
            }

        } else {
            if (v.getId() == R.id.cBoat2) {
                if (!paused) {
                    soundPlayer.playSound(R.raw.color_red);
                }

            }
        }

    }

    /**
     * Values 1, 2 and 3 from RandomUtil.nextInt(3, 1) map to positions 0, 1 and 2 of the shuffled
     * fishAnimations list, and any other value starts no animation.
     */
    public final void animateFishView(View view) {
        int choice = RandomUtil.nextInt(3, 1);
        if (choice == 1) {
            view.startAnimation(AnimationUtils.loadAnimation(this, (Integer) fishAnimations.get(0)));
        } else if (choice == 2) {
            view.startAnimation(AnimationUtils.loadAnimation(this, (Integer) fishAnimations.get(1)));
        } else if (choice == 3) {
            view.startAnimation(AnimationUtils.loadAnimation(this, (Integer) fishAnimations.get(2)));
        }

    }

    /**
     * Reorders slotViews in place, then gives the first three views the anim at position 0, the
     * next three the one at position 1, and any views beyond six the one at position 2. For
     * example, with six slots each group of three moves together, but which slots are grouped
     * changes on every call.
     */
    public static void shuffleFish(DuelFishingGameActivity activity) {
        Collections.shuffle(activity.slotViews);
        for (int i = 0; i < activity.slotViews.size(); i++) {
            ImageView fishView = (ImageView) activity.slotViews.get(i);
            if (i < 3) {
                fishView.startAnimation(AnimationUtils.loadAnimation(activity, (Integer) activity.fishAnimations.get(0)));
            } else if (i < 6) {
                fishView.startAnimation(AnimationUtils.loadAnimation(activity, (Integer) activity.fishAnimations.get(1)));
            } else {
                fishView.startAnimation(AnimationUtils.loadAnimation(activity, (Integer) activity.fishAnimations.get(2)));
            }
        }
    }

    public static void showWinner(DuelFishingGameActivity activity) {
        Log.d("gjhfjkykf", " :" + 10);
        activity.winnerLayout.setVisibility(View.VISIBLE);
        // Current playback stops first, and the clap then plays only when not paused.
        activity.soundPlayer.stop();
        if (!activity.paused) {
            activity.soundPlayer.playSound(R.raw.clap);
        }
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
        activity.raysImage.startAnimation(rotateAnimation);
        activity.startFishAnimations();
        // A player-one win clears fish6 to fish10, since resource id 0 leaves no drawable, and a
        // player-two win clears fish1 to fish5. If neither count is exactly 3, every fish stays
        // and the winner image is left unchanged.
        if (activity.player1Count == 3) {
            activity.fish6.setImageResource(ZERO);
            activity.fish7.setImageResource(ZERO);
            activity.fish8.setImageResource(ZERO);
            activity.fish9.setImageResource(ZERO);
            activity.fish10.setImageResource(ZERO);
            activity.winnerImage.setImageResource(R.drawable.avatar_6);
        } else if (activity.player2Count == 3) {
            activity.fish1.setImageResource(ZERO);
            activity.fish2.setImageResource(ZERO);
            activity.fish3.setImageResource(ZERO);
            activity.fish4.setImageResource(ZERO);
            activity.fish5.setImageResource(ZERO);
            activity.winnerImage.setImageResource(R.drawable.duel_av1);
        }
        // The replay tap is handed to ClickRouter2 with code 17.
        activity.replayButton.setOnClickListener(new ClickRouter2(activity, 17));
    }

    /**
     * Each index returned by RandomUtil.advance becomes the next start, and the loop returns once
     * that index reaches fishLayout's child count. It returns at once with no children, and it
     * ends only if advance keeps returning larger indices.
     */
    public final void startFishAnimations() {
        int i = 0;
        while (true) {

            if (i >= fishLayout.getChildCount()) {
                return;
            }

            i = RandomUtil.advance(fishLayout, i, false, i, 1);
        }
    }
}

/*
 * Runs a hide-and-seek flow in which the player picks one of three animals in a popup, then sees a
 * scene fragment drawn at random, then gets a found popup that offers another scene or a new pick.
 * onClick drives the flow. Each pick or button tap sets inputLocked through lockInput, so a second
 * tap within the delay is ignored. The chosen animal goes into GameConfig2's static fields, which
 * showFoundAnimal later reads to choose its image. isPaused is set in onPause and cleared in
 * onResume, and it mutes some sounds; startCountdown schedules its steps on the shared handler.
 */
package com.daltelio.game_learning_kids.games.hide_n_seek;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnalyticsHelper;
import com.daltelio.game_learning_kids.ActionListener2;
import com.daltelio.game_learning_kids.ActivityAnimationListener;
import com.daltelio.game_learning_kids.ActivityHelper;
import com.daltelio.game_learning_kids.AdImagePreloader;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BaseFragment;
import com.daltelio.game_learning_kids.CacheStrategy;
import com.daltelio.game_learning_kids.FragmentManager;
import com.daltelio.game_learning_kids.FragmentTransaction;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.HideAndSeekDelayedUpdate;
import com.daltelio.game_learning_kids.HideAndSeekSceneFragment;
import com.daltelio.game_learning_kids.ParkRoomAndSnowSceneFragment;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.IcySceneFragment;
import com.daltelio.game_learning_kids.SceneFragment;
import com.daltelio.game_learning_kids.BeachAndRoomSceneFragment;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ViewActionRunnable;

import java.util.Random;

/**
 * Handles clicks on the three animal buttons, the two found-popup buttons and the back button in
 * one onClick, which tells them apart by view id.
 */
public class HideandSeekActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Eye and hand images for the countdown staging; startCountdown and startRandomGame switch
     * their visibility.
     */
    public ImageView closeEye11, closeEye21, closeEye12, closeEye22, closeEye13, closeEye23, tapHand,
            foundAnimalView;
    public ImageView closeEye1;
    public ImageView closeEye2;
    public ConstraintLayout animalChoosePopup, animalFoundPopup;
    public FrameLayout fragmentContainer;
    public FragmentManager fragmentManager;
    /**
     * inputLocked gates the animal and popup buttons but not back. isPaused is true between
     * onPause and onResume, and while it is true some sound cues are skipped.
     */
    public boolean inputLocked, isPaused;
    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity;
     * startCountdown posts its timed steps here.
     */
    public final Handler handler = new Handler();
    /**
     * Created only when still null, so an instance already set before onCreate runs is kept.
     */
    public ItemMapper preferences = null;
    public SoundPlayer soundPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_hideand_seek);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (preferences == null) {
            preferences = new ItemMapper("pref_name", "pref_key");
        }
        // Fetched once here; onDestroy, onPause and onBackPressed still null-check it in case they
        // run before this line.
        soundPlayer = SoundPlayer.getInstance(this);


        fragmentManager = getSupportFragmentManager();

        closeEye11 = findViewById(R.id.close_eye11);
        closeEye12 = findViewById(R.id.close_eye12);
        closeEye21 = findViewById(R.id.close_eye21);
        closeEye22 = findViewById(R.id.close_eye22);
        closeEye13 = findViewById(R.id.close_eye13);
        closeEye23 = findViewById(R.id.close_eye23);
        tapHand = findViewById(R.id.tap_hand);

        // All three animal buttons share the activity as listener and are told apart by id in
        // onClick.
        findViewById(R.id.animal1).setOnClickListener(this);
        findViewById(R.id.animal2).setOnClickListener(this);
        findViewById(R.id.animal3).setOnClickListener(this);
        closeEye1 = findViewById(R.id.close_eye1);
        closeEye2 = findViewById(R.id.close_eye2);

        findViewById(R.id.btn_chose_animal).setOnClickListener(this);
        findViewById(R.id.btn_continue).setOnClickListener(this);
        foundAnimalView = findViewById(R.id.found_animal);

        fragmentContainer = findViewById(R.id.fragment_container);
        animalChoosePopup = findViewById(R.id.animal_choose_pop);
        animalFoundPopup = findViewById(R.id.animal_found_pop);

        findViewById(R.id.back).setOnClickListener(this);

        // The countdown eyes and the hand stay hidden until later steps show them, so the first
        // screen holds only the choose popup.
        closeEye1.setVisibility(View.GONE);
        closeEye2.setVisibility(View.GONE);
        tapHand.setVisibility(View.GONE);

        // On first creation isPaused still holds its default of false, so the pop sound plays
        // here.
        if (!isPaused) {
            soundPlayer.play(R.raw.wordpop);
        }

        // The animal choose popup is the first interactive screen; nothing else becomes visible
        // until a pick is made in onClick.
        animalChoosePopup.setVisibility(View.VISIBLE);
        soundPlayer.play(R.raw.lets_play_hideand_seek);
        AppUtils.loadInterstitial(HideandSeekActivity.this);

        System.gc();
        DiskCacheEditor diskCacheEditor = new DiskCacheEditor(HideandSeekActivity.this);


    }

    // Ignores further taps until the delayed update unlocks input
    public final void lockInput() {
        inputLocked = true;
        // Each call makes a fresh Handler on the calling thread and posts variant 0 of the delayed
        // update after 1000 ms; a gated tap inside that second returns early in onClick.
        new Handler().postDelayed(new HideAndSeekDelayedUpdate(this, 0), 1000);
    }

    /**
     * Static, and takes the activity explicitly, so every field access goes through that
     * reference. Timeline: at 0 ms the count sound plays (unless paused) and the first eye pair
     * shows; variant 1 of the delayed update runs at 2000 ms, variant 2 at 3000 ms, and the
     * move-out runnable at 3500 ms.
     */
    public static void startCountdown(HideandSeekActivity activity) {

        if (!activity.isPaused) {
            activity.soundPlayer.play(R.raw.count_3_2_1);
        }
        activity.closeEye11.setVisibility(View.VISIBLE);
        activity.closeEye21.setVisibility(View.VISIBLE);

        // The y offset goes from 100 to 0, so the view slides 100 pixels up into place over 300
        // ms; upAnimation mirrors it from -100.
        TranslateAnimation downAnimation = new TranslateAnimation(0, 0, 100, 0);
        TranslateAnimation upAnimation = new TranslateAnimation(0, 0, -100, 0);
        downAnimation.setDuration(300);
        upAnimation.setDuration(300);

        // Both move-out animations move on the y axis only: this one shifts the view 1000 pixels
        // up and moveOutRight shifts it 1000 pixels down, each over 500 ms.
        TranslateAnimation moveOutLeft = new TranslateAnimation(0, 0, 0, -1000);
        TranslateAnimation moveOutRight = new TranslateAnimation(0, 0, 0, 1000);
        moveOutLeft.setDuration(500);
        moveOutRight.setDuration(500);

        activity.handler.postDelayed(new HideAndSeekDelayedUpdate(activity, 1), 2000);
        activity.handler.postDelayed(new HideAndSeekDelayedUpdate(activity, 2), 3000);
        activity.handler.postDelayed(new ViewActionRunnable(activity, moveOutLeft, moveOutRight, 0), 3500);
        // Listeners are attached after the posts, which is fine because none of the posted steps
        // runs before this method returns on the same thread.
        downAnimation.setAnimationListener(new AnimationEndStartListener(activity, moveOutRight, moveOutLeft, 3));
        moveOutLeft.setAnimationListener(new ActivityAnimationListener(activity, 15));
    }

    /**
     * Each call replaces whatever fragment sits in fragment_container with the given one.
     */
    public final void showFragment(BaseFragment fragment) {
        FragmentManager fm = this.fragmentManager;

        FragmentTransaction transaction = new FragmentTransaction(fm);
        transaction.replace(R.id.fragment_container, fragment);

        transaction.commitInternal(true);
    }

    /**
     * Hides the countdown eyes before the scene appears. Each call may pick a different scene for
     * the same selected animal. The scene played before goes first, which clears its cached
     * instance, so a scene drawn again is a new one and starts as the first round does.
     */
    public final void startRandomGame() {
        // Clearing comes first, so the scene drawn below never lands on top of the previous one.
        fragmentManager.clearContainer(R.id.fragment_container);
        closeEye11.setVisibility(View.INVISIBLE);
        closeEye21.setVisibility(View.INVISIBLE);
        closeEye12.setVisibility(View.INVISIBLE);
        closeEye22.setVisibility(View.INVISIBLE);
        // showFoundAnimal sets the container to GONE, so it must be made visible again on every
        // new round.
        fragmentContainer.setVisibility(View.VISIBLE);
        BaseFragment targetFragment;

        // nextInt(10) returns 0 to 9. A 0 falls to default, which shows the park scene, as case 4
        // does, but with a different callback.
        switch (new Random().nextInt(10)) {
            case 1:
                // Scene fragments are cached in static fields until their view goes. The
                // callback is reassigned every time, so it points at the current activity and not
                // one that was destroyed.
                if (BeachAndRoomSceneFragment.beachInstance == null) {
                    BeachAndRoomSceneFragment.beachInstance = new BeachAndRoomSceneFragment(0);
                }
                targetFragment = BeachAndRoomSceneFragment.beachInstance;
                BeachAndRoomSceneFragment.beachInstance.callback =
                        new MusicPlayer(HideandSeekActivity.this, (BeachAndRoomSceneFragment) targetFragment, 28);
                break;
            // The farm and room variants of HideAndSeekSceneFragment take their callback through
            // rewardController, not callback.
            case 2:
                if (HideAndSeekSceneFragment.farmInstance == null) {
                    HideAndSeekSceneFragment.farmInstance = new HideAndSeekSceneFragment(0);
                }
                targetFragment = HideAndSeekSceneFragment.farmInstance;
                HideAndSeekSceneFragment.farmInstance.rewardController =
                        new AdImagePreloader(HideandSeekActivity.this, (HideAndSeekSceneFragment) targetFragment);
                break;
            case 3:
                if (IcySceneFragment.currentInstance == null) {
                    IcySceneFragment.currentInstance = new IcySceneFragment();
                }
                targetFragment = IcySceneFragment.currentInstance;
                IcySceneFragment.currentInstance.gameCallback =
                        new CacheStrategy(HideandSeekActivity.this, (IcySceneFragment) targetFragment);
                break;
            case 4:
                if (ParkRoomAndSnowSceneFragment.instancePark == null) {
                    ParkRoomAndSnowSceneFragment.instancePark = new ParkRoomAndSnowSceneFragment(0);
                }
                targetFragment = ParkRoomAndSnowSceneFragment.instancePark;
                ParkRoomAndSnowSceneFragment.instancePark.progressTracker =
                        new MusicPlayer(HideandSeekActivity.this, (ParkRoomAndSnowSceneFragment) targetFragment, 26);
                break;
            case 5:
                // Same class as case 1, but variant 1 with its own static slot, so the beach and
                // room instances are cached apart.
                if (BeachAndRoomSceneFragment.roomInstance == null) {
                    BeachAndRoomSceneFragment.roomInstance = new BeachAndRoomSceneFragment(1);
                }
                targetFragment = BeachAndRoomSceneFragment.roomInstance;
                BeachAndRoomSceneFragment.roomInstance.callback =
                        new ActionListener2(HideandSeekActivity.this, (BeachAndRoomSceneFragment) targetFragment, 27);
                break;
            case 6:
                // Variant 2 of ParkRoomAndSnowSceneFragment; cases 4, 8 and default share the
                // class but use the instancePark and instanceRoom slots.
                if (ParkRoomAndSnowSceneFragment.instanceSnow == null) {
                    ParkRoomAndSnowSceneFragment.instanceSnow = new ParkRoomAndSnowSceneFragment(2);
                }
                targetFragment = ParkRoomAndSnowSceneFragment.instanceSnow;
                ParkRoomAndSnowSceneFragment.instanceSnow.progressTracker =
                        new ActivityHelper(HideandSeekActivity.this, (ParkRoomAndSnowSceneFragment) targetFragment, 27);
                break;
            case 7:
                if (HideAndSeekSceneFragment.roomInstance == null) {
                    HideAndSeekSceneFragment.roomInstance = new HideAndSeekSceneFragment(1);
                }
                targetFragment = HideAndSeekSceneFragment.roomInstance;
                HideAndSeekSceneFragment.roomInstance.rewardController =
                        new AnalyticsHelper(HideandSeekActivity.this, (HideAndSeekSceneFragment) targetFragment, 27);
                break;
            case 8:
                if (ParkRoomAndSnowSceneFragment.instanceRoom == null) {
                    ParkRoomAndSnowSceneFragment.instanceRoom = new ParkRoomAndSnowSceneFragment(1);
                }
                targetFragment = ParkRoomAndSnowSceneFragment.instanceRoom;
                ParkRoomAndSnowSceneFragment.instanceRoom.progressTracker =
                        new MusicPlayer(HideandSeekActivity.this, (ParkRoomAndSnowSceneFragment) targetFragment, 27);
                break;
            case 9:
                // SceneFragment keeps one static slot, current, and is wired through
                // answerTracker.
                if (SceneFragment.current == null) {
                    SceneFragment.current = new SceneFragment();
                }
                targetFragment = SceneFragment.current;
                SceneFragment.current.answerTracker =
                        new ActionListener2(HideandSeekActivity.this, (SceneFragment) targetFragment, 28);
                break;
            default:
                if (ParkRoomAndSnowSceneFragment.instancePark == null) {
                    ParkRoomAndSnowSceneFragment.instancePark = new ParkRoomAndSnowSceneFragment(0);
                }
                targetFragment = ParkRoomAndSnowSceneFragment.instancePark;
                ParkRoomAndSnowSceneFragment.instancePark.progressTracker =
                        new ActivityHelper(HideandSeekActivity.this, (ParkRoomAndSnowSceneFragment) targetFragment, 28);
                break;
        }

        // Reached on every branch, since each case and the default assign targetFragment before
        // break.
        showFragment(targetFragment);
    }

    public final void showFoundAnimal() {

        // 1 shows the bunny, 2 the puppy, and any other value, including 3 or an unset 0, falls to
        // the kitten.
        if (GameConfig2.selectedAnimal == 1) foundAnimalView.setImageResource(R.drawable.hns_bunny_pop);
        else if (GameConfig2.selectedAnimal == 2) foundAnimalView.setImageResource(R.drawable.hns_puppy_pop);
        else foundAnimalView.setImageResource(R.drawable.hns_kitten_pop);

        if (!isPaused) {
            soundPlayer.play(R.raw.yayy);
        }

        // The scene container and the choose popup are hidden, so the found popup is the only
        // panel left on screen.
        fragmentContainer.setVisibility(View.GONE);
        animalChoosePopup.setVisibility(View.GONE);
        animalFoundPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Sounds still playing are stopped first, so the click never layers over a voice line. The
        // bounce and click run before the inputLocked checks, so a locked tap still animates and
        // clicks.
        soundPlayer.stopAll();
        Animation bounceAnim = AnimationUtils.loadAnimation(HideandSeekActivity.this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        v.startAnimation(bounceAnim);
        soundPlayer.play(R.raw.click);
        int id = v.getId();
        if (id == R.id.animal1) {
            if (inputLocked) return;
            lockInput();
            // The chained assignment sets both static fields to the same value, 1.
            GameConfig2.selectedAnimal = GameConfig2.animalType = 1;
            animalChoosePopup.setVisibility(View.GONE);
            // The popup is hidden before the scene starts, so the two never show together.
            startRandomGame();
        } else if (id == R.id.animal2) {
            if (inputLocked) return;
            lockInput();
            GameConfig2.selectedAnimal = GameConfig2.animalType = 2;
            animalChoosePopup.setVisibility(View.GONE);
            startRandomGame();
        } else if (id == R.id.animal3) {
            if (inputLocked) return;
            lockInput();
            GameConfig2.selectedAnimal = GameConfig2.animalType = 3;
            animalChoosePopup.setVisibility(View.GONE);
            startRandomGame();
        } else if (id == R.id.back) {
            // Not gated by inputLocked, so back works even during the one-second lock.
            onBackPressed();
            soundPlayer.play(R.raw.click);
        } else if (id == R.id.btn_chose_animal) {
            if (inputLocked) return;
            lockInput();
            animalFoundPopup.setVisibility(View.GONE);
            if (!isPaused) {
                soundPlayer.play(R.raw.wordpop);
            }
            animalChoosePopup.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_continue) {
            if (inputLocked) return;
            lockInput();
            animalFoundPopup.setVisibility(View.GONE);
            startRandomGame();
        }
    }

    @Override
    public final void onBackPressed() {
        if (soundPlayer != null) soundPlayer.stopAll();
        Intent intent = new Intent(HideandSeekActivity.this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // cleared when it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AnalyticsHelper callback = new AnalyticsHelper(HideandSeekActivity.this, intent, 28);
        AppUtils.showInterstitialAd(HideandSeekActivity.this, callback);
    }

    @Override
    public final void onDestroy() {
        if (soundPlayer != null) soundPlayer.stopAll();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set before stopping sounds, so any check of isPaused from here on already skips its
        // sound cue.
        isPaused = true; // App background
        if (soundPlayer != null) {
            soundPlayer.stopAll(); // 🔥 Stop all sounds
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every resume so that sound cues play again.
        isPaused = false;
        // Reapplied on every resume, not only at creation, so the system bars are hidden again
        // after returning to the app.
        ImmersiveModeHelper.hideSystemBars(this);
    }

}

/*
 * Shows a reward screen: a closed box with a hand animation that is tapped to open it, then a
 * collect button that pays out diamonds. Collecting adds rewardCount to the diamond total kept
 * through SettingsStore2's static methods, then shows the new total. The back and close buttons
 * play a click and finish the screen. On creation it either shows a subscription prompt or hides
 * the lock and back views and counts one more sticker shown.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public class DiamonRewardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Diamonds paid on collect; set to 3 in onCreate.
     */
    public int rewardCount;
    /**
     * Frame animation taken from the hand image's drawable; it only casts if that drawable is an
     * AnimationDrawable.
     */
    public AnimationDrawable boxAnimation;
    public ImageView emptyBoxImage;
    public TextView countText;
    public ConstraintLayout closeButton;
    public LottieAnimationView boxAnimationView;
    public SoundPlayer soundPlayer;
    /**
     * Created in onCreate only when null; the stored count itself is read and written by static
     * SettingsStore2 calls that take this activity.
     */
    public SettingsStore2 diamondPrefs;
    public ImageView diamondBoxImage;
    public TextView totalDiamondText;
    public ConstraintLayout collectButton;
    public ImageView diamondMoveImage;
    public ImageView handImage;
    public ImageView sparkImage;
    public ImageView openBoxLidImage;
    public final Handler handler = new Handler();
    /**
     * Set to true only by onBackPressed; onCreate resets it.
     */
    public boolean exitRequested = false;

    @Override
    public void onClick(View view) {
        // Back and close behave the same: bounce the button, cut any playing sound, click, finish.
        switch (view.getId()) {
            case R.id.back:
                {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                    animation.setDuration(100L);
                    view.startAnimation(animation);
                    soundPlayer.stop();
                    soundPlayer.play(R.raw.click);
                    finish();
                    return;
                }
            case R.id.btn_close:
                {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                    animation.setDuration(100L);
                    view.startAnimation(animation);
                    soundPlayer.stop();
                    soundPlayer.play(R.raw.click);
                    finish();
                    return;
                }
            // Collect swaps the box for the empty one and pays out the reward.
            case R.id.btn_collect:
                {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                    animation.setDuration(100L);
                    view.startAnimation(animation);
                    soundPlayer.play(R.raw.click);
                    boxAnimationView.setVisibility(View.INVISIBLE);
                    emptyBoxImage.setImageResource(R.drawable.rewoard_empty_box);
                    int reward = rewardCount;
                    // Disabling the button stops a second tap from adding the reward again.
                    collectButton.setEnabled(false);
                    collectButton.setClickable(false);
                    // Moves the diamond image from an offset of (80, 200) pixels to (400, 0) in
                    // 200 ms; the listener, given this activity, handles what follows.
                    Animation animation1 = new TranslateAnimation(80.0F, 400.0F, 200.0F, 0.0F);
                    animation1.setDuration(200L);
                    diamondMoveImage.startAnimation(animation1);
                    animation1.setAnimationListener(new ActivityAnimationListener(this, 0));
                    diamondPrefs.getClass();
                    // Read, add, write: a stored 10 plus reward 3 writes 13, and the text below
                    // then shows "13".
                    SettingsStore2.setDiamondCount(this, SettingsStore2.getDiamondCount(this) + reward);
                    TextView totalView = totalDiamondText;
                    diamondPrefs.getClass();
                    totalView.setText("" + SettingsStore2.getDiamondCount(this));
                    Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                    animation2.setDuration(100L);
                    totalDiamondText.startAnimation(animation2);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // onCreate must run before setContentView, and the window feature request must come before
        // both.
        super.onCreate(bundle);
        // The fullscreen flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_diamon_reward);
        // Reset on each creation, so a recreated screen does not keep an earlier back press.
        exitRequested = false;
        if (diamondPrefs == null) {
            diamondPrefs = new SettingsStore2("pref_name", "pref_key");
        }
        // Sounds go through the shared player that SoundPlayer.getInstance returns for this
        // context.
        soundPlayer = SoundPlayer.getInstance(this);
        handImage = findViewById(R.id.iv_hand);
        ((ConstraintLayout) findViewById(R.id.boxlay)).setOnClickListener(new ClickRouter2(this, 5));
        (collectButton = findViewById(R.id.btn_collect)).setOnClickListener(new ClickRouter2(this, 5));
        diamondBoxImage = findViewById(R.id.iv_box_diamond);
        ImageView boxLidImage = findViewById(R.id.iv_box_lid);
        sparkImage = findViewById(R.id.iv_spark);
        openBoxLidImage = findViewById(R.id.iv_open_box_lid);
        totalDiamondText = findViewById(R.id.tv_total_diamond);
        countText = findViewById(R.id.tv_count);
        diamondMoveImage = findViewById(R.id.iv_diamond_move);
        emptyBoxImage = findViewById(R.id.empty_box);
        boxAnimationView = findViewById(R.id.lot_box);
        (closeButton = findViewById(R.id.btn_close)).setOnClickListener(new ClickRouter2(this, 5));
        // Initial state: the hand, the total and the closed box are visible. Everything else is
        // INVISIBLE, so it still holds its place in the layout.
        handImage.setVisibility(View.VISIBLE);
        totalDiamondText.setVisibility(View.VISIBLE);
        diamondPrefs.getClass();
        String countString = "" + SettingsStore2.getDiamondCount(this);
        // Shows the stored total before any reward is added.
        totalDiamondText.setText(countString);
        openBoxLidImage.setVisibility(View.INVISIBLE);
        diamondBoxImage.setVisibility(View.INVISIBLE);
        sparkImage.setVisibility(View.INVISIBLE);
        collectButton.setVisibility(View.INVISIBLE);
        countText.setVisibility(View.INVISIBLE);
        diamondMoveImage.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        emptyBoxImage.setVisibility(View.VISIBLE);
        // The box starts closed and pulses; a tap on it goes to ClickRouter with tag 0.
        emptyBoxImage.setImageResource(R.drawable.rewoard_closed_box);
        emptyBoxImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
        emptyBoxImage.setOnClickListener(new ClickRouter(this, 0));
        // The close button is both hidden and disabled here, so it cannot be used until other code
        // turns it on again.
        closeButton.setEnabled(false);
        sparkImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_out));
        (boxAnimation = (AnimationDrawable) handImage.getDrawable()).start();
        rewardCount = 3;
        diamondPrefs.getClass();
        // The subscription prompt appears only when a sticker cannot be shown today and there is
        // no network; if either one is true, the reward screen runs with lock and back hidden.
        if (!SettingsStore2.canShowStickerToday(this) && !AppHelper.isNetworkAvailable(this)) {
            new AppHelper().updateSubscriptionUi(this, 11);
        } else {
            findViewById(R.id.lock).setVisibility(View.GONE);
            findViewById(R.id.back).setVisibility(View.GONE);
            diamondPrefs.getClass();
            // Increments the count of stickers shown: a stored 4 becomes 5, and 0 is used when
            // nothing is stored yet.
            int shownCount = getSharedPreferences("pref_name_num_stick_shown", 0).getInt("pref_key__num_stick_shown", 0) + 1;
            SharedPreferences.Editor editor = getSharedPreferences("pref_name_num_stick_shown", 0).edit();
            editor.putInt("pref_key__num_stick_shown", shownCount);
            // apply writes the preference in the background without blocking this method.
            editor.apply();
        }
        // Registered in both branches, though in the second the back view is GONE and cannot be
        // tapped.
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public final void onBackPressed() {
        // The base handler already finishes; the steps after it still stop the sound and set the
        // slide-out transition.
        super.onBackPressed();
        soundPlayer.stop();
        exitRequested = true;
        finish();
        // No enter animation for the screen below; this one slides out to the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports each resume to ActivityUtils.onActivityResumed.
        ActivityUtils.onActivityResumed(this);
    }
}
